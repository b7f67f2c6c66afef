/*
 * Xors text char by char with a repeating key, and transform delegates to xorWithKey. Applying it
 * twice with the same key gives the text back, since xor undoes itself. It reads
 * CryptException.counter and may increase it.
 */
package jutils.crypt;

import obtator.jutils.ExceptionCauses;

/**
 * Nicht sicher, nur im Notfall
 * 
 * Simple symmetric xor cipher with a given String key
 */
public class KeyXorCipher implements TextTransform {

    private final String key;

    /**
     * @param key
     *            the key.
     */
    public KeyXorCipher(String key) {
        this.key = key;
    }

    @Override
    public String transform(String txt) throws CryptException {
        return xorWithKey(txt);
    }

    @Override
    public String xorWithKey(String txt) throws CryptException {
        int counter = CryptException.counter;
        StringBuffer result = new StringBuffer(txt);
        int ktx = -1;
        // The key index starts at -1 and is stepped before use, so key "ab" is used as a, b, a, b;
        // an empty key with non-empty text throws StringIndexOutOfBoundsException at charAt.
        for (int x = 0, txtLength = txt.length(), keyLength = key.length(); x < txtLength; x++) {
            ktx++;
            if (ktx >= keyLength) {
                ktx = 0;
            }
            // Chars are xored as 16-bit values, so a result can be any char value.
            result.setCharAt(x, (char) (txt.charAt(x) ^ key.charAt(ktx)));
            if (counter != 0) {
                break;
            }
        }
        String resultText = result.toString();
        if (ExceptionCauses.counter != 0) {
            counter++;
            CryptException.counter = counter;
        }
        return resultText;
    }

}
