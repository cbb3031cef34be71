package unnamed;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Background writes chosen by kind. Kind 1 stores BleDeviceRepository's change: the updated
 * device's row (when there is one) and the removal of a deleted id (when there is one). Kind 3 is
 * DeviceSync's emoji metadata load on its loader pool (value DeviceSync, owner the callback, extra
 * the pool): the default font-provider config's own loader does the work on that pool, and the
 * pool shuts down once an outcome reached the callback.
 */
public final class PostRunnable implements Runnable {
   public final Object value;
   public final Object owner;
   public final Object extra;
   public final byte kind;

   public PostRunnable(Object value, Object owner, Object extra, byte kind) {
      this.value = value;
      this.owner = owner;
      this.extra = extra;
      this.kind = kind;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 1: {
            DeviceDao dao = ((BleDeviceRepository)this.owner).database;
            if (this.value != null) {
               dao.upsert((DeviceEntity)this.value);
            }
            if (this.extra != null) {
               dao.deleteById((String)this.extra);
            }
            return;
         }
         case 3: {
            final EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback)this.owner;
            final ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extra;
            try {
               FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(((DeviceSync)this.value).context);
               if (config == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }
               config.setLoadingExecutor(executor);
               // The config's loader is reachable only through its protected getter.
               Method getter = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
               getter.setAccessible(true);
               ((EmojiCompat.MetadataRepoLoader)getter.invoke(config)).load(new ExecutorCallback(callback, executor));
            } catch (Throwable error) {
               callback.onFailed(error);
               executor.shutdown();
            }
            return;
         }
         default:
            throw new IllegalStateException("PostRunnable kind " + this.kind + " belongs to another area");
      }
   }
}
