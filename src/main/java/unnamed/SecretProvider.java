/*
 * Lazily builds and caches one of two objects in the volatile cached field, depending on which
 * constructor ran. The context constructor (kind 0) gives a Health Connect client suited to the
 * device's API level, or null when the service is unavailable. The no-argument constructor (kind
 * 1) gives an AES key held in the Android keystore under a fixed alias, loaded if present and
 * generated otherwise. A null result is never cached, so a later call tries again.
 */
package unnamed;

import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.impl.HealthConnectClientImpl;
import androidx.health.connect.client.impl.HealthConnectClientUpsideDownImpl;
import kotlin.Result.Failure;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class SecretProvider implements FlowSource {
   /**
    * Holds the client or key after the first success. It is volatile so the unlocked read in the
    * key branch sees a fully published key.
    */
   public volatile Object cached;
   public final byte kind;
   /**
    * The Context for kind 0 and the keystore alias string for kind 1.
    */
   public final Object payload;

   public SecretProvider() {
      this.kind = 1;
      this.payload = "openwatch_secrets_v1";
   }

   public SecretProvider(Context context) {
      this.kind = 0;
      this.payload = context;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Object result = null;
      switch (kind) {
         case 0: {
            HealthConnectClient client = (HealthConnectClient)this.cached;
            if (client == null) {
               Context context = (Context)this.payload;
               String packageName = "com.google.android.apps.healthdata";
               int status = UiUtils.sdkStatus(context, packageName);
               // Status 1 throws, status 2 logs an error and returns null without caching, and any
               // other status builds and caches a client.
               if (status == 1) {
                  throw new UnsupportedOperationException("SDK version too low or running in a profile");
               }

               if (status != 2) {
                  // API 34 and later use the platform client; older versions use the
                  // package-based client.
                  if (Build.VERSION.SDK_INT >= 34) {
                     result = new HealthConnectClientUpsideDownImpl(context);
                  } else {
                     result = new HealthConnectClientImpl(context, packageName);
                  }

                  this.cached = result;
               } else {
                  CoroutineLog.error("Service not available");
               }
            } else {
               result = client;
            }

            return result;
         }
         default: {
            Object key = (SecretKey)this.cached;
            if (key == null) {
               // Double-checked locking: the field is read again under the lock so that racing
               // threads do not each load or generate the key.
               synchronized (this) {
                  SecretKey existing = (SecretKey)this.cached;
                  if (existing == null) {
                     Object loaded;
                     try {
                        loaded = loadOrCreateKey();
                     } catch (Throwable e) {
                        // Any exception from the keystore is wrapped and then turned into a null
                        // result. That result is not cached, so the next call retries.
                        loaded = new Failure(e);
                     }

                     existing = (SecretKey)(loaded instanceof Failure ? null : loaded);
                     if (existing != null) {
                        this.cached = existing;
                        result = existing;
                     }
                  } else {
                     result = existing;
                  }

                  key = result;
               }
            }

            return key;
         }
      }
   }

   public SecretKey loadOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      SecretKey existingKey = null;
      // An AndroidKeyStore instance must be loaded, here with null parameters, before keys can be
      // read from it.
      keyStore.load(null);
      String alias = (String)this.payload;
      Key storedKey = keyStore.getKey(alias, null);
      // A missing alias, or one that holds something other than a SecretKey, leads to generating a
      // new key.
      if (storedKey instanceof SecretKey) {
         existingKey = (SecretKey)storedKey;
      }

      if (existingKey != null) {
         return existingKey;
      } else {
         // The new key is a 256-bit AES key for encryption and decryption, using GCM mode with no
         // padding. It is created inside the keystore under the same alias, so later calls load it
         // instead of generating another.
         KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
         KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
               alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
            )
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build();
         generator.init(spec);
         SecretKey generatedKey = generator.generateKey();
         generatedKey.getClass();
         return generatedKey;
      }
   }
}
