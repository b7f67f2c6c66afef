package feature.partitions.ui;

import jclient.PageModel;

/**
 * The options of the table of a partition page: whether its partition rows expand to show the
 * rows under them, and whether it shows the orders of its positions, as its page does.
 */
public class TableOptions {
    private final PageModel m_page;
    private volatile boolean m_expandable;

    public TableOptions(PageModel page) {
        m_page = page;
    }

    public void setExpandable(boolean expandable) {
        m_expandable = expandable;
    }

    public boolean showsOrders() {
        return m_page.showsOrders();
    }
}
