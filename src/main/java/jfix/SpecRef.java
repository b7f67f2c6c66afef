package jfix;

/**
 * A reference from an entry of an answer to the group of entries nested in it.
 */
public interface SpecRef
{
}
