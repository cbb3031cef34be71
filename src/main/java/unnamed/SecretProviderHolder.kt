package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Seals small secrets (the scale's bind key, the watch's pairing secret) for SharedPreferences:
 * AES-GCM under the key [keySource] gives (SecretProvider's AndroidKeyStore key in the app; a
 * software key where there is no keystore). The stored text is Base64 of IV then ciphertext+tag.
 */
class SecretProviderHolder(private val keySource: Function0<Any?>) {
    private fun key(): SecretKey = keySource.invoke() as? SecretKey
        ?: throw IllegalStateException("No secret key")

    fun encrypt(plain: ByteArray): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The provider picks the IV (the keystore refuses caller IVs for encryption).
        cipher.init(Cipher.ENCRYPT_MODE, key())
        val sealed = cipher.iv + cipher.doFinal(plain)
        return Base64.encodeToString(sealed, Base64.NO_WRAP)
    }

    /** The plain bytes, or null when [sealed] is not readable under the current key. */
    fun decrypt(sealed: String): ByteArray? =
        try {
            val bytes = Base64.decode(sealed, Base64.NO_WRAP)
            if (bytes.size <= IV_SIZE) {
                null
            } else {
                val cipher = Cipher.getInstance(TRANSFORMATION)
                cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(128, bytes, 0, IV_SIZE))
                cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE)
            }
        } catch (e: java.security.GeneralSecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
    }
}
