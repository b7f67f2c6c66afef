package veldaren.wintab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import feature.font.FontType;

import jclient.AppContext;

import veldaren.contract.ContractEditor;

import trader.common.HelpPage;
import trader.common.TabType;
import trader.tab.TabFrame;

/**
 * The panel of a window tab: the contract editor of the tab at the top, the content below. The
 * panel is at least as wide as its minimum width; it is the contract panel of its context.
 */
public abstract class TabPanel extends JPanel implements WintabTabable {
    private final WindowTabContext context;
    private final ContractEditor comboBox = new ContractEditor();
    private int minWidth;
    private Component mainComponent;

    protected TabPanel(WindowTabContext context) {
        super(new BorderLayout());
        this.context = context;
        add(comboBox, BorderLayout.NORTH);
    }

    @Override
    public WindowTabContext getContext() {
        return context;
    }

    /** The context of the window tab that holds this panel, as {@link #getContext()}. */
    public WindowTabContext getTabable() {
        return context;
    }

    /** The title of the tab: the name of the panel. */
    public String getTitle() {
        return getName();
    }

    /** The help page of the tab; none by default. */
    public HelpPage getHelpPage() {
        return HelpPage.DEFAULT;
    }

    /** A tab panel can be detached from its window. */
    public boolean isDetachable() {
        return true;
    }

    /** Shows the component as the content of the panel, below the contract editor. */
    public void setMainComponent(Component component) {
        if (mainComponent != null) {
            remove(mainComponent);
        }
        mainComponent = component;
        add(component, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    /** The tab was selected or left; a selected tab takes the focus. */
    public void setTabActive(boolean active) {
        if (active) {
            requestFocusInWindow();
        }
    }

    /** Called once the tab is placed in its window; the plain panel has nothing to do then. */
    public void onTabableReady() {
    }

    /** Releases the panel: its components are removed. */
    public void destroy() {
        removeAll();
        mainComponent = null;
    }

    /** The running application that the panel works in. */
    protected static AppContext getClient() {
        return AppContext.getInstance();
    }

    /** The menu of the tab. */
    public abstract TabMenu getMenu();

    /** The kind of tool that the tab shows. */
    public abstract TabType getTabType();

    /** The font setting that the panel's text follows. */
    public abstract FontType getFontType();

    /** The frame that holds the tab, or null while the panel is in none. */
    public TabFrame getTabFrame() {
        return (TabFrame) SwingUtilities.getAncestorOfClass(TabFrame.class, this);
    }

    public ContractEditor getComboBox() {
        return comboBox;
    }

    /**
     * Whether the page's market data follows the user's snapshot setting; a page that needs
     * streaming data overrides this.
     */
    public boolean isSnapshot() {
        return true;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        revalidate();
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension size = super.getMinimumSize();
        size.width = Math.max(size.width, minWidth);
        return size;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.width = Math.max(size.width, minWidth);
        return size;
    }
}
