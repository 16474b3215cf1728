package com.cytavio.paipaizu.common.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Hex digest used to sign requests.
 */
public class HashUtils {

    /**
     * MD5 of the UTF-8 text as lower-case hex; "" if the digest is unavailable.
     */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
