// Stands in for Android's keystore (the "AndroidKeyStore" provider, absent under Robolectric): an in-memory key
// store whose AES key generator keeps each generated key under its KeyGenParameterSpec alias.
package unnamed

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStandIn {
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, SecretKey>())

    /** Registers the provider, replacing one a test run in another class loader left behind. */
    @JvmStatic
    fun install() {
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(KeystoreProvider())
    }

    /** Takes the provider away again, so later tests see a host without a keystore. */
    @JvmStatic
    fun uninstall() {
        Security.removeProvider("AndroidKeyStore")
    }

    private class KeystoreProvider : Provider("AndroidKeyStore", "1.0", "In-memory stand-in for the Android keystore") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Storing does nothing in this stub, whereas the real AndroidKeyStore throws
         * UnsupportedOperationException.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private val random = SecureRandom()

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec)
            // Only the spec's alias and key size are used here, and the key is a SecretKeySpec
            // whose getEncoded gives its bytes. The real AndroidKeyStore returns null from
            // getEncoded and enforces the spec's purposes, block modes and paddings.
            val key = SecretKeySpec(ByteArray(spec.keySize / 8).also(random::nextBytes), "AES")
            keys[spec.keystoreAlias] = key
            return key
        }
    }
}
