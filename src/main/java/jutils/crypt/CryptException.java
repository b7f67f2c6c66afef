/*
 * Checked exception for cipher failures that also carries a public static counter, which the
 * cipher classes read and KeyXorCipher sets.
 */
package jutils.crypt;

public class CryptException extends Exception {
    public static int counter = 0;

    public CryptException(String message) {
        super(message);
    }

    public CryptException(String message, Throwable cause) {
        super(message, cause);
    }

    public CryptException(Throwable cause) {
        super(cause);
    }

}
