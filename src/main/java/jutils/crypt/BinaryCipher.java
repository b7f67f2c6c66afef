package jutils.crypt;

public interface BinaryCipher {
}
