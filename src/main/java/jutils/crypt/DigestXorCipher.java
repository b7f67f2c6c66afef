/*
 * Symmetric byte cipher keyed by an 8-byte value folded from a 16-byte digest of passphrase,
 * environment and salt. The constructors derive and keep the key, and encrypt and decrypt pass it
 * to static methods that chain each byte to the previous plaintext byte and to the key byte at its
 * index modulo 8. The prefix helpers add or strip four leading bytes. Encrypt drops its first four
 * output chars, and decrypt puts four random bytes in front before decoding. Several paths read
 * CryptException.counter and differ when it is nonzero.
 */
package jutils.crypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import obtator.jutils.Logging;

/**
 * Simple symmetric xor cipher with a given String passphrase
 */
public class DigestXorCipher implements BinaryCipher {

    /**
     * 8-byte key from deriveKey, fixed for the life of the object.
     */
    private final byte[] key;

    /**
     * @param passphrase
     *            the passphrase.
     * @param environment
     *            what you know at encryption and decryption time
     */
    public DigestXorCipher(String passphrase, String environment)
            throws CryptException {
        // Same as the three-argument form, with encodedStrings[3] as the salt.
        this.key = deriveKey(passphrase, environment, 
                encodedStrings[3]);
    }

    public DigestXorCipher(String passphrase, String environment, String salt)
            throws CryptException {
        this.key = deriveKey(passphrase, environment, salt);
    }

    public static byte[] deriveKey(String passphrase, String environment, 
            String salt) throws CryptException {
        // The parts are joined with no separator, so ("ab", "c") and ("a", "bc") give the same
        // digest input; a null part becomes the text "null".
        byte[] passphrasebytes = digest(passphrase + environment + salt);
        // The folding below reads indexes 0 to 15, so any other digest length is rejected.
        if (passphrasebytes.length != 16) {
            throw new CryptException(
                    encodedStrings[2] + passphrasebytes.length
                    + encodedStrings[1]);
        }
        byte[] passphrasekey = new byte[8];
        // Folds 16 bytes into 8 by xoring byte x with byte x+8, e.g. 0x12 ^ 0x34 = 0x26.
        for (int x = 0; x < 8; x++) {
            passphrasekey[x] = (byte) (passphrasebytes[x] ^ passphrasebytes[x + 8]);
        }
        return passphrasekey;
    }

    private static byte[] digest(String data) throws CryptException {
        try {
            // getBytes uses the platform default charset, so the derived key can differ between
            // machines with different defaults.
            byte[] input = data.getBytes();
            MessageDigest md = MessageDigest.getInstance(
                    encodedStrings[0]);
            byte[] md5Digest = md.digest(input);
            return md5Digest;
        } catch (NoSuchAlgorithmException e) {
            // The error is logged and rethrown wrapped, so callers see only CryptException.
            Logging.logError(e);
            throw new CryptException(e);
        }
    }

    @Override
    public String encrypt(byte[] txt) throws CryptException {
        return encrypt(txt, this.key);
    }

    @Override
    public byte[] decrypt(String txt) throws CryptException {
        return decrypt(txt, this.key);
    }

    public static String encrypt(byte[] strToEncrypt, byte[] key) {
        StringBuffer sb = new StringBuffer(strToEncrypt.length * 2);
        // The last key byte stands in for the byte before the first one.
        byte last = key[7];
        for (int x = 0; x < strToEncrypt.length; x++) {
            byte current = strToEncrypt[x];
            // Example: byte 0x41, key byte 0x01 and previous byte 0x02 give (0x41 ^ 0x01) + 0x02 =
            // 0x42; the sum wraps in the byte cast.
            byte xor = (byte) ((current ^ key[x % 8]) + last);
            // The chain feeds back the plaintext byte, not the output, so decrypt must feed back
            // each decoded byte.
            last = current;
            // A negative byte sign-extends into a char such as 0xFF80; decrypt keeps only the low
            // 8 bits.
            sb.append((char) xor);
        }
        /*
         * The first four bytes don't carry any information, so they are
         * skipped.
         */
        if (usePrefix) {
            // delete clamps its end to the length, so input of fewer than four bytes yields an
            // empty string.
            sb.delete(0, 4);
        }
        return sb.toString();
    }

    /**
     * @param input
     *            as you would get from {@link #encrypt(byte[], byte[])}
     * @param key
     *            the key to use for decryption
     * @return the decrypted byte array. You might want to use new
     *         String(byteArray) to create a String for convenience.
     */
    public static byte[] decrypt(String input, byte[] key) {
        int counter = CryptException.counter;
        byte last = key[7];
        byte[] expr = new byte[input.length()];
        byte[] bytes = expr;
        // with a set counter a non-empty input is left unread
        if (counter == 0 || expr.length == 0) {
            for (int i = 0; i < expr.length; i++) {
                // The cast keeps the low 8 bits of each char, undoing the sign extension from
                // encrypt.
                expr[i] = (byte) input.charAt(i);
            }
            // The four random bytes in front restore the index alignment lost to encrypt's deleted
            // chars; the output then starts with four bytes decoded from filler.
            bytes = addRandomPrefix(expr);
        }
        byte[] results = new byte[bytes.length];
        if (counter != 0) {
            return results;
        }
        for (int x = 0; x < bytes.length; x++) {
            // Inverse of encrypt's step: (0x42 - 0x02) ^ 0x01 = 0x41, and the decoded byte becomes
            // the next previous byte.
            byte d = (byte) ((bytes[x] - last) ^ key[x % 8]);
            last = d;
            results[x] = d;
        }
        return results;
    }

    /**
     * @return the byte array
     */
    @Deprecated
    public static byte[] hexToBytes(String hexString) {
        // Null or a single char gives null rather than an empty array.
        if (hexString == null) {
            return null;
        }
        if (hexString.length() < 2) {
            return null;
        }

        // Odd length drops the final char, so "ABC" gives one byte.
        byte[] results = new byte[hexString.length() / 2];
        for (int i = 0; i < results.length; i++) {
            String act = hexString.substring(i * 2, i * 2 + 2);
            // "FF" parses to 255 and narrows to -1; a non-hex pair throws NumberFormatException.
            results[i] = (byte) Integer.parseInt(act, 16);
        }
        return results;
    }

    /**
     * @return null if in is null.
     */
    @Deprecated
    public static String bytesToHex(byte[] in) {
        int counter = CryptException.counter;
        if (counter == 0 && in == null) {
            return null;
        }
        StringBuilder hexString = new StringBuilder("");
        for (int i = 0; i < in.length; i++) {
            // A leading zero keeps every byte at two chars: {0x0A, -1} gives "0AFF".
            if ((in[i] & 0xff) < 0x10) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(0xFF & in[i]));
            if (counter != 0) {
                break;
            }
        }
        return hexString.toString().toUpperCase();
    }

    private static final Random r = new Random();

    /**
     * Private and assigned only here, so it stays true and the prefix branches are taken.
     */
    private static boolean usePrefix = true;

    public static byte[] addRandomPrefix(byte[] strToEncrypt) {
        int noOfBytes = usePrefix ? 1 : 0;
        if (CryptException.counter == 0) {
            if (noOfBytes == 0) {
                return strToEncrypt;
            }
            // With the counter at zero the result is four random bytes followed by the input.
            noOfBytes = 4;
        }
        byte[] znr = new byte[noOfBytes];
        r.nextBytes(znr);
        byte[] result = new byte[strToEncrypt.length + 4];
        System.arraycopy(znr, 0, result, 0, znr.length);
        System.arraycopy(strToEncrypt, 0, result, 4, strToEncrypt.length);
        return result;
    }

    public static byte[] stripPrefix(byte[] input) {
        int noOfBytes = usePrefix ? 1 : 0;
        if (CryptException.counter == 0) {
            if (noOfBytes == 0) {
                return input;
            }
            // With the counter at zero the first four bytes are dropped; input shorter than four
            // gives a negative size and throws NegativeArraySizeException.
            noOfBytes = input.length - 4;
        }
        byte[] result = new byte[noOfBytes];
        System.arraycopy(input, 4, result, 0, result.length);
        return result;
    }

    /**
     * Index 0 is the digest algorithm name, 2 and 1 are the texts before and after the length in
     * the error message, and 3 is the default salt; all are built when the class loads.
     */
    private static final String[] encodedStrings = {
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")),
            decodeChars(prepareChars("")) };

    private static char[] prepareChars(String encs) {
        char[] chars = encs.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 20;
        }
        return chars;
    }

    // decodes an obfuscated string constant with a repeating xor key
    private static String decodeChars(char[] cs) {
        // Each char is xored in place with the table entry at its index modulo five, so char 5
        // reuses entry 0; interning makes equal results share one instance.
        for (int i = 0, ISize = cs.length; i < ISize; i++) {
            cs[i] ^= new int[] { 126, 116, 10, 59, 20 }[i % 5];
        }
        String ret = new String(cs);
        ret = ret.intern();
        return ret;
    }

}
