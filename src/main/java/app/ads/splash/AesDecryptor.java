/*
 * Turns a hex string into bytes, decrypts them with AES under a fixed key and returns the
 * plaintext as a String. Each call rewrites the static key fields before decrypting.
 */
package app.ads.splash;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    public static byte[] key;
    public static String keyString = "";

    public static String decrypt(String encryptedHex) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        keyString = "PLACEHOLDER_KEY_";
        key = "PLACEHOLDER_KEY_".getBytes();
        int len = encryptedHex.length();
        // Two hex digits make one byte, and the integer division drops an odd trailing digit. For
        // example, "0aff" gives two bytes: 10, and -1, because 255 wraps when cast to byte.
        byte[] inputBytes = new byte[(len / 2)];
        for (int i = 0; i < inputBytes.length; i++) {
            inputBytes[i] = (byte) Integer.valueOf(encryptedHex.substring(i * 2, (i * 2) + 2), 16).intValue();
        }
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, new SecretKeySpec(key, "AES"));
        byte[] decryptedBytes = cipher.doFinal(inputBytes);
        return new String(decryptedBytes);
    }
}
