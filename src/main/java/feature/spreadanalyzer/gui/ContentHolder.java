package feature.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerContent;

/**
 * Holds the content that a spread analyzer shows.
 */
public class ContentHolder<T extends SpreadAnalyzerContent> {
    private volatile T m_content;

    public ContentHolder(T content) {
        m_content = content;
    }

    public T getContent() {
        return m_content;
    }

    public void setContent(T content) {
        m_content = content;
    }
}
