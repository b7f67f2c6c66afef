package veldaren;

/**
 * The rules that the text entered in an input dialog must keep.
 */
public interface EntryConstraints
{
    /**
     * Returns true when the character may be typed at all.
     */
    boolean accepts(char c);

    /**
     * Returns the reason why the text is not valid, or null when it is.
     */
    String validate(String text);
}
