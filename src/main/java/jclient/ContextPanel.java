package jclient;

import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import belvalio.IContentProvider;

import jcolumn.Layout;

import obtator.trader.common.SettingsTable;

import portfolio.view.ViewPresenter;

import trader.tab.PageTab;

/**
 * A panel that shows the page model of a window: it keeps the model, the tables it registered for
 * their settings and the order panel that the page may show below its rows.
 */
public abstract class ContextPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final ViewPresenter m_view;
    private PageModel m_context;
    private final List<SettingsTable> m_tables = new ArrayList<SettingsTable>();

    /** Repaints the page's table; queued after the table's content changed. */
    protected final Runnable tableRefresher = new Runnable() {
        @Override
        public void run() {
            PageModel context = m_context;
            if (context != null && context.getTable() != null) {
                context.getTable().repaint();
            }
        }
    };

    protected ContextPanel(ViewPresenter view) {
        m_view = view;
        m_context = view.getAccountInfo();
    }

    protected static AppContext appContext() {
        return AppContext.getInstance();
    }

    public PageModel getContext() {
        return m_context;
    }

    /** Makes the model the page of this panel, with a table that shows it. */
    protected void attachModel(PageModel context) {
        m_context = context;
        context.setComponent(this);
        if (context.getTable() == null) {
            context.createTable();
        }
    }

    /** The panel that shows the page's orders; null while the page shows none. */
    protected abstract JComponent getOrderPanel();

    /** The object whose class names the settings of this panel's tables and splits. */
    protected Object getSettingsOwner() {
        return m_view;
    }

    /** Keeps the table so that its layout is saved with the panel's settings. */
    protected void registerTable(SettingsTable table) {
        m_tables.add(table);
    }

    /** The columns of the page; null while the page has no layout. */
    public ColumnLayout getColumnLayout() {
        Layout layout = m_context == null ? null : m_context.getColumnLayout();
        return layout == null ? null : new ColumnLayout(layout);
    }

    /** The window of its own that shows this panel, or null while it sits in a tab. */
    public PopOutWindow getPopOutWindow() {
        Window window = SwingUtilities.getWindowAncestor(this);
        return window instanceof PopOutWindow ? (PopOutWindow) window : null;
    }

    /** Brings the toolbar of the tab that shows the page up to date. */
    protected void updateToolbar() {
        PageTab tab = appContext().getTabManager().findTab(m_context);
        if (tab != null) {
            tab.getToolbar().refresh();
        }
    }

    /** Shows or hides the page's order panel. */
    public void onToggleOrdersPanel() {
        JComponent orders = getOrderPanel();
        if (orders != null) {
            orders.setVisible(!orders.isVisible());
            revalidate();
        }
    }

    /** Shows the page's columns as the layout has them. */
    public abstract void applyLayout(Layout layout);

    public abstract void saveSettings(IContentProvider contentProvider);

    /** The components that take the focus in turn. */
    public abstract List<Component> getFocusComponents();

    /** Called when the panel's window is shown. */
    public abstract void onShow();

    public abstract void setPanelFont(Font font);

    public void dispose() {
        m_tables.clear();
        m_view.close();
    }
}
