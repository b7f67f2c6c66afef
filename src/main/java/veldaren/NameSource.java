package veldaren;

/**
 * Gives a name when asked; the name may be null.
 */
public interface NameSource
{
    String getName();
}
