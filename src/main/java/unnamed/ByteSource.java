package unnamed;

import androidx.health.platform.client.proto.GeneratedMessageLite;

/**
 * The Health Connect client's (shaded) protobuf GeneratedMessageLite under the name its message
 * copies use.
 */
public abstract class ByteSource extends GeneratedMessageLite {
}
