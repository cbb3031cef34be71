/*
 * Encodes and decodes nested protobuf-style field messages for a sync exchange. parseStatus digs a
 * status code out of field 12, and buildTimeRequest nests a time value inside field 1 within field
 * 12, so both use field 12 as the outer envelope.
 */
package unnamed;

import kotlin.time.DurationUnit;
import kotlin.time.Duration;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class ResponseCodec {
    public static final int FLAG_NONE = 0;

    /**
     * Set to 60 seconds at class initialization.
     */
    public static final long TIMEOUT;

    static {
        Duration.Companion companion = DurationValue.COMPANION;
        TIMEOUT = DurationMath.toDuration(60, DurationUnit.SECONDS);
    }

    /** Reads the status code from field 1 of the first present field 2 or 4 inside field 12. */
    public static SyncStatus2 parseStatus(byte[] bArr) {
        SyncStatus2 syncStatus = SyncStatus2.UNKNOWN;
        // Null or empty input, a missing envelope and a missing inner payload all fall through to
        // UNKNOWN.
        if (bArr != null && bArr.length != 0) {
            ProtoField envelope = CodecHelpers.findField(12, CodecHelpers.parseFields(bArr));
            if (envelope != null) {
                byte[] envelopeBytes = envelope.payload;
                if (envelopeBytes != null) {
                    ArrayList fields = CodecHelpers.parseFields(envelopeBytes);
                    int[] tags = {2, 4};
                    // Tag 2 is tried before tag 4. The first tag found with a payload decides the
                    // result, and the other is not examined.
                    for (int i = 0; i < 2; i++) {
                        ProtoField inner = CodecHelpers.findField(tags[i], fields);
                        if (inner != null) {
                            byte[] innerBytes = inner.payload;
                            if (innerBytes != null) {
                                ProtoField status = CodecHelpers.findField(1, CodecHelpers.parseFields(innerBytes));
                                Long statusCode = status != null ? status.varint : null;
                                // A missing status field or code 100 gives OK, code 200 gives
                                // ERROR, and any other code gives UNKNOWN.
                                if (statusCode != null && statusCode.longValue() != 100L) {
                                    if (statusCode.longValue() == 200L) {
                                        return SyncStatus2.ERROR;
                                    }
                                    return syncStatus;
                                }
                                return SyncStatus2.OK;
                            }
                        }
                    }
                }
            }
        }
        return syncStatus;
    }

    public static final byte[] buildTimeRequest(long unixTimeSeconds) {
        PathBuilder timeBuilder = new PathBuilder((byte) 1);
        Duration.Companion companion = DurationValue.COMPANION;
        // Field 1 carries the value DurationValue.inWholeUnits returns for unixTimeSeconds taken
        // in seconds.
        timeBuilder.writeVarint(1, DurationValue.inWholeUnits(unixTimeSeconds, DurationUnit.SECONDS));
        byte[] unixTimeBytes = CollectionsKt.toByteArray(timeBuilder.bytes);
        byte[] envelope = CollectionsKt.toByteArray(MessageFraming.wrap(1, unixTimeBytes).bytes);
        // The time message is wrapped first as field 1, then that result as field 12, the same
        // envelope parseStatus opens.
        return CollectionsKt.toByteArray(MessageFraming.wrap(12, envelope).bytes);
    }
}
