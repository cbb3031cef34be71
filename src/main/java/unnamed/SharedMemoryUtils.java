/*
 * Creates Android SharedMemory regions named "ProtoParcelable" and changes their protection flags.
 */
package unnamed;

import android.os.SharedMemory;
import android.system.ErrnoException;
import android.system.OsConstants;

public abstract class SharedMemoryUtils {
    public static SharedMemory create(int size) throws ErrnoException {
        // Throws ErrnoException if the region cannot be created.
        return SharedMemory.create("ProtoParcelable", size);
    }

    public static void setReadOnly(SharedMemory memory) {
        // Restricts the mapping to PROT_READ.
        memory.setProtect(OsConstants.PROT_READ);
    }

    public static void setProtect(SharedMemory memory, int prot) {
        memory.setProtect(prot);
    }
}
