/*
 * Keeps the login's access and refresh tokens encrypted at rest. saveToken generates an AES key in
 * the Android KeyStore, encrypts both tokens and stores their IVs, ciphertexts and expiry times in
 * LocalStorage as Base64. getAuthorization decrypts the access token once and caches the Bearer
 * header in currentAccessToken until clearData empties it. needRefreshToken compares the stored
 * times with now to decide whether to decrypt and hand out the refresh token. It sets
 * isExchangingToken, which the next saveToken resets.
 */
package io.tordazo.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.model.auth.AccessTokenResponse
import java.security.KeyStore
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

object KeyStoreManager {

    private const val keyStoreAliasAccessToken = "accessToken"
    private const val transformations = "AES/CBC/NoPadding"
    const val provider = "AndroidKeyStore"
    private const val millisecond = 1000L
    var currentAccessToken = ""
    var isExchangingToken = false

    /**
     * Access-token age in milliseconds after which needRefreshToken asks for a refresh even if the
     * token has not expired yet.
     */
    private const val tokenRefreshIn = 86400000   // 24 hours.

    fun saveToken(response: AccessTokenResponse, localStorage: LocalStorage) {
        // Cleared so getAuthorization falls back to decrypting the token stored below instead of
        // the in-memory login token.
        DataManager.loggingAccessToken = null

        val keyGenerator: KeyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, provider)

        // A new key is generated under the fixed alias on every save, and both tokens are
        // encrypted with it right after.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            keyStoreAliasAccessToken,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()

        keyGenerator.init(keyGenParameterSpec)
        keyGenerator.generateKey()

        val accessToken = encryptData(response.accessToken.toString())
        val refreshToken = encryptData(response.refreshToken.toString())
        // Drops the cached Bearer header so the next getAuthorization decrypts the newly saved
        // access token.
        clearData()

        localStorage.ivBytesAccessToken = Base64.encodeToString(accessToken.first, Base64.DEFAULT)
        localStorage.encryptedAccessToken =
            Base64.encodeToString(accessToken.second, Base64.DEFAULT)
        localStorage.ivBytesRefreshToken = Base64.encodeToString(refreshToken.first, Base64.DEFAULT)
        localStorage.encryptedRefreshToken =
            Base64.encodeToString(refreshToken.second, Base64.DEFAULT)

        // Lifetimes arrive in seconds; a null becomes 0, which makes the stored expiry equal
        // nowTime and isTokenExpire true at once.
        val tokenExpire = (response.expiresIn ?: 0)
        val refreshTokenExpire = response.refreshTokenExpiresIn ?: 0

        val nowTime = Date().time

        localStorage.accessTokenCreatedTime = nowTime
        // Example: expiresIn 3600 saved at time T gives T + 3,600,000 ms.
        localStorage.accessTokenExpiresIn = nowTime + (tokenExpire * millisecond)
        localStorage.refreshTokenExpiresIn = nowTime + (refreshTokenExpire * millisecond)

        // Reset
        isExchangingToken = false
    }

    /**
     * Reads the access-token pair by default; isRefresh swaps in the refresh-token IV and
     * ciphertext.
     */
    private fun getToken(localStorage: LocalStorage, isRefresh: Boolean = false): String {
        var ivBytesAccessToken = Base64.decode(localStorage.ivBytesAccessToken, Base64.DEFAULT)
        var encryptedText = Base64.decode(localStorage.encryptedAccessToken, Base64.DEFAULT)

        if (isRefresh) {
            ivBytesAccessToken = Base64.decode(localStorage.ivBytesRefreshToken, Base64.DEFAULT)
            encryptedText = Base64.decode(localStorage.encryptedRefreshToken, Base64.DEFAULT)
        }

        return decryptData(ivBytesAccessToken, encryptedText)
    }

    fun getAuthorization(localStorage: LocalStorage): String {
        // An empty cache means nothing has been decrypted since start or since clearData, so the
        // token is read again.
        if (currentAccessToken == "") {
            val accessToken = if (DataManager.loggingAccessToken != null) {
                DataManager.loggingAccessToken?.accessToken
            } else getToken(localStorage)
            // An empty token leaves the cache empty, so isUserLoggedIn reports false and the next
            // call tries again.
            currentAccessToken = if (accessToken != "") "Bearer $accessToken" else ""
        }
        return currentAccessToken
    }

    fun needRefreshToken(localStorage: LocalStorage): Pair<Boolean, String> {
        fun refreshToken(): Pair<Boolean, String> {
            isExchangingToken = true
            val token = getToken(localStorage, true)
            return Pair(true, token)
        }

        val nowTime = Date().time

        // A refresh is offered only while the refresh token has more than 30 seconds left;
        // otherwise the result is (false, "").
        if ((localStorage.refreshTokenExpiresIn - 30000) > nowTime) {
            //Refresh token is still alive
            if (isTokenExpire(localStorage)) {
                //Access token is expired --> refresh it
                return refreshToken()
            }

            //Access token is still alive
            val needRefreshToken = (localStorage.accessTokenCreatedTime + tokenRefreshIn) < Date().time
            // Example: a token created at T is refreshed once now passes T + 86,400,000, even if
            // its own expiry is later.
            if (needRefreshToken) {
                // Need to refresh access token
                return refreshToken()
            }
        }
        return Pair(false, "")
    }

    fun isTokenExpire(localStorage: LocalStorage): Boolean {
        val nowTime = Date().time
        return localStorage.accessTokenExpiresIn <= nowTime
    }

    fun isUserLoggedIn(localStorage: LocalStorage): Boolean = !TextUtils.isEmpty(getAuthorization(localStorage))

    private fun getKey(): SecretKey? {
        var key: SecretKey? = null
        try { // Get the key from Android KeyStore.
            val keyStore = KeyStore.getInstance(provider)
            keyStore.load(null)
            // A missing entry, a failed cast or a KeyStore error is swallowed and yields null.
            key = (keyStore.getEntry(keyStoreAliasAccessToken, null) as KeyStore.SecretKeyEntry).secretKey
        } catch (_: Exception) {
        }

        return key
    }

    private fun encryptData(data: String): Pair<ByteArray, ByteArray> {
        val cipher: Cipher = Cipher.getInstance(transformations)

        // Pad with spaces to the AES block size, since the cipher uses no padding
        var accessToken = data
        // Example: a 20-byte token gets 12 spaces to reach 32 bytes; decryptData's trim() removes
        // them again.
        while (accessToken.toByteArray(Charsets.UTF_8).size % 16 != 0) accessToken += " "

        getKey()?.let {
            cipher.init(Cipher.ENCRYPT_MODE, it)
        }

        // The IV is chosen when the cipher is initialised and must be stored, because decryption
        // needs the same value.
        val encryptionIv = cipher.iv
        val passwordBytes = accessToken.toByteArray(Charsets.UTF_8)
        val encryptedPassword: ByteArray = cipher.doFinal(passwordBytes)

        return Pair(encryptionIv, encryptedPassword)
    }

    private fun decryptData(
        encryptionIv: ByteArray,
        encryptedPassword: ByteArray
    ): String {
        // Returns "" when no token has been stored, instead of failing in the cipher.
        if ((encryptionIv.isEmpty()) || (encryptedPassword.isEmpty())) return ""

        val cipher: Cipher = Cipher.getInstance(transformations)
        val spec = IvParameterSpec(encryptionIv)

        getKey()?.let {
            cipher.init(Cipher.DECRYPT_MODE, it, spec)
        } ?: return ""

        val decryptedData: ByteArray = cipher.doFinal(encryptedPassword)

        return decryptedData.toString(Charsets.UTF_8).trim()
    }

    fun clearData() {
        currentAccessToken = ""
    }
}
