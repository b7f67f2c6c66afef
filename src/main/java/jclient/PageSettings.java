package jclient;

/**
 * The settings of a page that its columns draw by.
 */
public class PageSettings {
    private final boolean m_quoteMatrix;

    public PageSettings(boolean quoteMatrix) {
        m_quoteMatrix = quoteMatrix;
    }

    /** True when the page is a quote matrix, whose compact rows still show their decorations. */
    public boolean isQuoteMatrix() {
        return m_quoteMatrix;
    }
}
