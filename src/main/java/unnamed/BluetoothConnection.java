package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/** An open RFCOMM link to a watch: its streams, its address and the task that closes it. */
public final class BluetoothConnection {
   public final InputStream input;
   public final OutputStream output;
   public final String address;
   public final Object closer;

   public BluetoothConnection(InputStream input, OutputStream output, String address, Object closer) {
      this.input = input;
      this.output = output;
      this.address = address;
      this.closer = closer;
   }
}
