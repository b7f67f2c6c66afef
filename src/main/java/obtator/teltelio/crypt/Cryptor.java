package obtator.teltelio.crypt;

/**
 * Encrypts and decrypts the payload of secure NS messages; the text form is base64.
 */
public interface Cryptor {
    boolean isValid();

    String encode(byte[] data) throws Exception;

    byte[] decode(String text) throws Exception;
}
