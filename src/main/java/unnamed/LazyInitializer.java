package unnamed;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

/**
 * The lazy initializer AnnotatedSerializer builds its descriptor with (kind 6, its one caller):
 * an object descriptor under the serial name, carrying the serializer's annotations.
 */
public final class LazyInitializer implements FlowSource {
   public final String serialName;
   public final AnnotatedSerializer owner;
   public final byte kind;

   public LazyInitializer(String serialName, AnnotatedSerializer owner, byte kind) {
      this.serialName = serialName;
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return SerialDescriptorsKt.buildSerialDescriptor(serialName, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> {
         builder.setAnnotations(owner.annotations);
         return Unit.INSTANCE;
      });
   }
}
