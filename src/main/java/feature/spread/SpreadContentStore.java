package feature.spread;

import belvalio.SpreadContent;

/**
 * Keeps the content that a spread tab last saved, to be written with the layout.
 */
public class SpreadContentStore {

    private SpreadContent m_content;

    public synchronized void store(SpreadContent content) {
        m_content = content;
    }
}
