/*
 * Wraps the descriptor kotlinx.serialization builds from a serial name, kind, element count, type
 * parameters and a DescriptorBuilder's element collection. Every SerialDescriptor query is
 * answered by that wrapped instance.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * The descriptor kotlinx.serialization builds from a DescriptorBuilder (its SerialDescriptorImpl):
 * every member forwards to it.
 */
public final class ElementDescriptor implements SerialDescriptor {
   private final SerialDescriptor descriptor;

   public ElementDescriptor(String serialName, SerialKind kind, int elementsCount, List<? extends SerialDescriptor> typeParameters, DescriptorBuilder builder) {
      // The descriptor takes its element names, descriptors, annotations and optional flags from
      // builder.builder, so that builder should be complete before this runs.
      this.descriptor = new SerialDescriptorImpl(serialName, kind, elementsCount, typeParameters, builder.builder);
   }

   @Override public String getSerialName() { return descriptor.getSerialName(); }
   @Override public SerialKind getKind() { return descriptor.getKind(); }
   @Override public boolean isNullable() { return descriptor.isNullable(); }
   @Override public boolean isInline() { return descriptor.isInline(); }
   @Override public int getElementsCount() { return descriptor.getElementsCount(); }
   @Override public List<Annotation> getAnnotations() { return descriptor.getAnnotations(); }
   /**
    * Index-based queries go by element position, from 0 to getElementsCount() minus 1.
    */
   @Override public String getElementName(int index) { return descriptor.getElementName(index); }
   /**
    * An unknown name gives kotlinx.serialization's unknown-name marker rather than throwing.
    */
   @Override public int getElementIndex(String name) { return descriptor.getElementIndex(name); }
   @Override public List<Annotation> getElementAnnotations(int index) { return descriptor.getElementAnnotations(index); }
   @Override public SerialDescriptor getElementDescriptor(int index) { return descriptor.getElementDescriptor(index); }
   @Override public boolean isElementOptional(int index) { return descriptor.isElementOptional(index); }
}
