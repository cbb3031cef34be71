package unnamed;

import kotlin.jvm.internal.Reflection;

import androidx.health.connect.client.records.RespiratoryRateRecord;

import java.util.Map;

/**
 * Holds the write permission name for RespiratoryRateRecord, computed once when the class loads.
 */
public final class RespiratoryRateRecordNames {
    public static final RespiratoryRateRecordNames INSTANCE = new RespiratoryRateRecordNames();
    public static final String recordTypeName;

    static {
        // reads the shared record type table before the name is built
        Map recordTypes = RecordTypeTable.TYPES;
        recordTypeName = Utils.writePermissionFor(Reflection.getOrCreateKotlinClass(RespiratoryRateRecord.class));
    }
}
