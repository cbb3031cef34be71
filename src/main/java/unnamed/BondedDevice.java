package unnamed;

/** A watch bonded with this phone: its Bluetooth address and its name (null when unknown). */
public final class BondedDevice {
   public final String address;
   public final String name;

   public BondedDevice(String address, String name) {
      this.address = address;
      this.name = name;
   }

   @Override
   public String toString() {
      return "BondedDevice(address=" + address + ", name=" + name + ")";
   }
}
