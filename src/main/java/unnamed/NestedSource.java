package unnamed;

import androidx.health.platform.client.proto.GeneratedMessageLite;

/**
 * The Health Connect client's (shaded) protobuf GeneratedMessageLite.Builder under the name its
 * builder copies use.
 */
public abstract class NestedSource extends GeneratedMessageLite.Builder {
    protected NestedSource(ByteSource defaultInstance) {
        super(defaultInstance);
    }
}
