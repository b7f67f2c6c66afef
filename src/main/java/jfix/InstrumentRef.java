package jfix;

/**
 * What a security definition request asks about: an instrument that the client keys by itself.
 */
public interface InstrumentRef
{
}
