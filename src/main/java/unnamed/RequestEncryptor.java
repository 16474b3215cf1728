/*
 * Holds one lazily built RSA/ECB/PKCS1Padding cipher, set up for encryption with a public key read
 * from an embedded Base64 X.509 string. Callers reach it through getInstance. encrypt splits the
 * UTF-8 text into 100-byte chunks, encrypts each one separately, joins the blocks and returns
 * Base64 with no line breaks.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RequestEncryptor {

  private static RequestEncryptor instance = null;

  private Cipher cipher;

  private RequestEncryptor() {
  }

  public static RequestEncryptor getInstance() {
    // Built on the first call; if key setup throws, the error is logged and the instance is still
    // returned with no cipher set.
    if (instance == null) {
      instance = new RequestEncryptor();
      try {
        instance.initCipher(null);
      } catch (Exception e) {
        Log.e("TAG", "init the cer ERROR!", e);
      }
    }

    return instance;
  }

  private void initCipher(InputStream stream) throws Exception {
    byte[] publicKeyBytes = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC8/QUiujcBVANJHxjjsug8sdB2\n/keZ/VOl+GEOlp19zjKOUszSecmD5dxJZ7x9dqRNEVX4SFNz9qcLZ4QLDRHcC03I\nu0X5lPB8OBArrgFZiGf/bNJOwxWBA6oZXAG6MMC+UGgMW8LZFpJ7PMqE9dzpTxOH\nAgDF8J9HGjrdkgQD8wIDAQAB"
        .getBytes();
    byte[] pKeyBytes = Base64.decode(new String(publicKeyBytes, "utf-8"), Base64.NO_WRAP);
    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pKeyBytes);
    KeyFactory factory = KeyFactory.getInstance("RSA");
    RSAPublicKey pubKey = (RSAPublicKey) factory.generatePublic(keySpec);

    cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    cipher.init(Cipher.ENCRYPT_MODE, pubKey);
  }

  public String encrypt(String plain) {
    byte[] cipherText = null;
    try {
      byte[] data = plain.getBytes("UTF-8");
      int i = 0;
      // Each doFinal call encrypts one chunk on its own; e.g. 250 bytes become chunks 0-100,
      // 100-200 and 200-250, the last clamped by copyRange, giving three blocks joined in order.
      while (i < data.length) {
        byte[] doFinal = cipher.doFinal(ByteUtils.copyRange(data, i, i + 100));
        // concatBytes copies the first block while cipherText is still null.
        cipherText = ByteUtils.concatBytes(cipherText, doFinal);
        i += 100;
      }
    } catch (UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
      e.printStackTrace();
    }
    String enStr = Base64.encodeToString(cipherText, Base64.NO_WRAP);
    return enStr;
  }

}
