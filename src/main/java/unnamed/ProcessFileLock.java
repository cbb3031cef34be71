/*
 * Takes a cross-process lock on the file whose path is the given path with ".lck" appended.
 * lockFile opens that file's channel, creating missing parent folders, and keeps the locked
 * channel in state; while state holds a channel, further calls do nothing.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * The database file's cross-process lock (DispatchHolder kind 20, moved here): target is the lock
 * file's path, state the locked channel while a first open configures the database.
 */
public final class ProcessFileLock {
    public Object target;
    public Object state;

    public ProcessFileLock(String str) {
        this.target = str.concat(".lck");
    }

    public void lockFile() throws IOException {
        String path = (String) this.target;
        if (((FileChannel) this.state) == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                this.state = new FileOutputStream(file).getChannel();
                FileChannel fileChannel = (FileChannel) this.state;
                if (fileChannel != null) {
                    // FileChannel.lock blocks until no other process holds the lock on this file.
                    fileChannel.lock();
                }
            } catch (Throwable th) {
                FileChannel fileChannel2 = (FileChannel) this.state;
                if (fileChannel2 != null) {
                    fileChannel2.close();
                }
                // Clearing state after closing lets a later lockFile call try again from scratch.
                this.state = null;
                throw new IllegalStateException(Messages2.join("Unable to lock file: '", path, "'."), th);
            }
        }
    }
}
