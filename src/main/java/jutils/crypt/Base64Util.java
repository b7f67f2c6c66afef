/*
 * Static helpers that turn bytes into Base64 text and back, converting between bytes and String
 * with the platform default charset.
 */
package jutils.crypt;

import com.sun.syndication.io.impl.Base64;

/**
 * Simple access to com.sun.syndication.io.impl.Base64
 */
public class Base64Util {
    private Base64Util() {
    }

    public static String encode(byte[] secret) {
        return new String(Base64.encode(secret));
    }

    public static byte[] decode(String s) {
        return Base64.decode(s.getBytes());
    }
}
