package jtable.layout;

/**
 * A provider of texts by index.
 */
public interface IndexedTextProvider {

    /**
     * Returns the text for the given index.
     * <p>
     * 
     * @param arg
     *            the index.
     * @return the text as a {@code String}.
     */
    String getText(int arg);
}
