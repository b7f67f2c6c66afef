package jclient.page;

/**
 * The pages of page mode's two layouts, the primary and the secondary page.
 */
public class LayoutPages {
    private final LayoutPage m_primaryPage = new LayoutPage("Primary Page");
    private final LayoutPage m_secondaryPage = new LayoutPage("Secondary Page");

    public LayoutPage primaryPage() {
        return m_primaryPage;
    }

    public LayoutPage secondaryPage() {
        return m_secondaryPage;
    }
}
