/*
 * Encrypts and decrypts strings with one symmetric key and a fixed IV, Base64-wrapping the cipher
 * text and tagging the plain text with a prefix that is checked on the way back. The constructor
 * derives the key from three joined string parts and a salt, then calls initCiphers to build one
 * encrypt and one decrypt Cipher that both methods share. encrypt and decrypt are synchronized on
 * the instance because the two Cipher objects hold state, and after most cipher failures
 * initCiphers rebuilds them so the next call starts clean.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipherHelper {
    public static final String CHARSET;
    public static final String TRANSFORMATION;
    public static final String PREFIX;
    /**
     * The same 16-byte IV is used for every call, so equal inputs under the same key always give
     * equal outputs.
     */
    public static final byte[] IV;
    /**
     * Set by initCiphers, which the constructor runs before returning, so both ciphers exist
     * before the first encrypt or decrypt call.
     */
    public Cipher encryptCipher;
    public Cipher decryptCipher;
    public final SecretKeySpec secretKey;

    static {
        StringFog.decrypt("", "");
        CHARSET = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        TRANSFORMATION = StringFog.decrypt("", "");
        PREFIX = StringFog.decrypt("", "");
        IV = new byte[]{16, 74, 71, -80, 32, 101, -47, 72, 117, -14, 0, -29, 70, 65, -12, 74};
    }

    public AesCipherHelper(String part1, String part2, String part3, byte[] salt) {
        byte[] keyBytes;
        try {
            // Password-based derivation: the three parts are joined into one char array and
            // stretched with the salt over 1024 iterations into a 256-bit key.
            keyBytes = SecretKeyFactory.getInstance(StringFog.decrypt("", "")).generateSecret(new PBEKeySpec((part1 + part2 + part3).toCharArray(), salt, 1024, 256)).getEncoded();
        } catch (GeneralSecurityException unused) {
            // This path runs when the key factory or derivation fails: the failure is reported,
            // then the key bytes come from a plain message digest instead.
            String tag = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            String unusedValue = Defaults.VALUE;
            Reporter.report(tag, message);
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(StringFog.decrypt("", ""));
                char[] charArray = (part1 + part2 + part3).toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    // Each char is cast to byte, so only its low 8 bits reach the digest, and
                    // characters above 255 hash the same as their truncated value.
                    messageDigest.update((byte) charArray[i]);
                }
                keyBytes = messageDigest.digest();
            } catch (NoSuchAlgorithmException e2) {
                Logger.logError(StringFog.decrypt("", ""), e2);
                throw null;
            }
        }
        // The key length is whatever the derivation or the digest produced.
        this.secretKey = new SecretKeySpec(keyBytes, StringFog.decrypt("", ""));
        initCiphers();
    }

    public final String decrypt(String input) throws CryptoException {
        synchronized (this) {
            // Null or empty input skips all work and returns null.
            if (!TextUtils.isEmpty(input)) {
                try {
                    String plain = new String(this.decryptCipher.doFinal(Base64Utils.decode(input)), CHARSET);
                    // The decrypted text must start with PREFIX, otherwise CryptoException is
                    // thrown carrying the input.
                    if (plain.indexOf(PREFIX) == 0) {
                        return plain.substring(PREFIX.length(), plain.length());
                    }
                    throw new CryptoException(StringFog.decrypt("", "") + input);
                } catch (CipherException e2) {
                    // Both ciphers are rebuilt after a failed doFinal, before the error is
                    // reported, so a broken cipher state does not carry into the next call.
                    initCiphers();
                    throw new CryptoException(MessageFormatter.format("uQ==\n", "g7AbSgpZ0YU=\n", input, new StringBuilder().append(e2.getMessage())));
                } catch (IllegalBlockSizeException e2) {
                    initCiphers();
                    throw new CryptoException(MessageFormatter.format("0Q==\n", "63fdqRQYj7M=\n", input, new StringBuilder().append(e2.getMessage())));
                } catch (BadPaddingException e2) {
                    initCiphers();
                    throw new CryptoException(MessageFormatter.format("MQ==\n", "C25OkCFTrgw=\n", input, new StringBuilder().append(e2.getMessage())));
                } catch (UnsupportedEncodingException e2) {
                    // A missing CHARSET is a platform setup error rather than bad input, so it
                    // becomes unchecked and the ciphers are left as they are.
                    throw new RuntimeException(StringFog.decrypt("", ""), e2);
                }
            }
        }
        return null;
    }

    public final synchronized String encrypt(String str) {
        // Null or empty input is returned as is, not encrypted, while decrypt maps empty input to
        // null.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            // PREFIX is prepended before encryption so decrypt can check it and strip it.
            return Base64Utils.encode(this.encryptCipher.doFinal((PREFIX + str).getBytes(CHARSET)));
        } catch (UnsupportedEncodingException e2) {
            initCiphers();
            throw new RuntimeException(StringFog.decrypt("", ""), e2);
        } catch (GeneralSecurityException e3) {
            initCiphers();
            throw new RuntimeException(StringFog.decrypt("", ""), e3);
        }
    }

    public final void initCiphers() {
        SecretKeySpec secretKeySpec = this.secretKey;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            this.encryptCipher = cipher;
            byte[] iv = IV;
            // Mode 1 is Cipher.ENCRYPT_MODE and mode 2 below is DECRYPT_MODE, and both use the
            // same key and IV.
            cipher.init(1, secretKeySpec, new IvParameterSpec(iv));
            Cipher cipher2 = Cipher.getInstance(TRANSFORMATION);
            this.decryptCipher = cipher2;
            cipher2.init(2, secretKeySpec, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e2) {
            // The error is only logged, so a cipher field can stay at its previous value or hold a
            // Cipher whose init did not finish.
            Logger.logError(StringFog.decrypt("", ""), e2);
        }
    }
}
