package unnamed;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric cipher of the session: AES/CBC/PKCS5Padding keyed by the first 16 bytes of SHA-256(skey), a random
 * 16-byte IV in front of the cipher text, Base64 (NO_WRAP) of both. Request bodies go out and responses come back
 * in this form.
 */
public class ResponseDecryptor {

  private static final SecureRandom RANDOM = new SecureRandom();

  public static String encrypt(String skey, String plain) {
    try {
      byte[] iv = new byte[16];
      RANDOM.nextBytes(iv);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, key(skey), new IvParameterSpec(iv));
      byte[] cipherText = cipher.doFinal(plain.getBytes("UTF-8"));
      return Base64.encodeToString(ByteUtils.concatBytes(iv, cipherText), Base64.NO_WRAP);
    } catch (Exception e) {
      throw new IllegalStateException("encrypt failed", e);
    }
  }

  public static String decrypt(String skey, String content) {
    try {
      byte[] data = Base64.decode(content.trim(), Base64.NO_WRAP);
      if (data.length < 32) {
        throw new IllegalArgumentException("content too short");
      }
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, key(skey), new IvParameterSpec(ByteUtils.copyRange(data, 0, 16)));
      return new String(cipher.doFinal(ByteUtils.copyRange(data, 16, data.length)), "UTF-8");
    } catch (Exception e) {
      throw new IllegalStateException("decrypt failed", e);
    }
  }

  private static SecretKeySpec key(String skey) throws Exception {
    byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(skey).getBytes("UTF-8"));
    return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
  }
}
