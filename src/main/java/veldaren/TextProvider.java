package veldaren;

/**
 * Gives a text that may change from one call to the next.
 */
public interface TextProvider
{
    String getText();
}
