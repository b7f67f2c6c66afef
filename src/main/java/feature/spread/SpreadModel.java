package feature.spread;

/**
 * The model behind a spread tab. Only a real model (one that trades, not a preview) keeps the tab's
 * content for the layout.
 */
public class SpreadModel {

    private final boolean m_real;
    private final SpreadContentStore m_contentStore = new SpreadContentStore();

    public SpreadModel(boolean real) {
        m_real = real;
    }

    public boolean isReal() {
        return m_real;
    }

    public SpreadContentStore getContentStore() {
        return m_contentStore;
    }
}
