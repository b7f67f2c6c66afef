package veldaren;

/**
 * Tells what hint a table shows over itself, and when.
 */
public interface TableHintProvider
{
    String getHintText();

    boolean isHintVisible();
}
