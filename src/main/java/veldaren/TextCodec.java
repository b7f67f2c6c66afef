package veldaren;

/**
 * Turns the values of a slider into text and back.
 */
public interface TextCodec
{
    String toText(int value);

    int fromText(String text);
}
