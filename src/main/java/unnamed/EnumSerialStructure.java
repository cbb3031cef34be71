package unnamed;

/**
 * An enum's serial structure as SerialDescriptorBuilder kind 0 reads it: the constants' serial
 * names in declaration order (kotlinx.serialization's enum descriptor keeps its own private).
 */
public final class EnumSerialStructure {
   public final String[] names;

   public EnumSerialStructure(String[] names) {
      this.names = names;
   }
}
