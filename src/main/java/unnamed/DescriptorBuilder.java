package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * kotlinx.serialization's ClassSerialDescriptorBuilder for one serial name; elements are the
 * element names added to it so far.
 */
public final class DescriptorBuilder {
   public final ClassSerialDescriptorBuilder builder;
   public final List<String> elements;

   public DescriptorBuilder(String serialName) {
      this.builder = new ClassSerialDescriptorBuilder(serialName);
      this.elements = this.builder.getElementNames$kotlinx_serialization_core();
   }
}
