package jutils.crypt;

/**
 * Turns text into other text with a key.
 */
public interface TextTransform {

	String transform(String text) throws CryptException;

	String xorWithKey(String text) throws CryptException;
}
