package jutils.crypt;

/**
 * Turns bytes into text and back.
 */
public interface BinaryCipher {

	String encrypt(byte[] data) throws CryptException;

	byte[] decrypt(String text) throws CryptException;
}
