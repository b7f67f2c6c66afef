package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import veldaren.sidecar.ActionButton;

import scanner.ScanType;

/**
 * A section of the scanner sidecar that its toggle button folds out: pressing the button first
 * loads the section's item, and then folds the details in or out. The details sort the column
 * with the section's sort list.
 */
abstract class HighlightHost extends JPanel {
    private final ActionButton m_toggleButton;

    private final Item m_item;

    private final ScannerSortList m_sortList;

    private final JComponent m_details;

    HighlightHost(String title, Item item, ScannerSortList sortList, JComponent details) {
        super(new BorderLayout());
        setOpaque(false);
        m_item = item;
        m_sortList = sortList;
        m_details = details;
        m_toggleButton = new ActionButton(title, false);
        add(m_toggleButton, BorderLayout.NORTH);
        add(details, BorderLayout.CENTER);
        details.setVisible(false);
    }

    public ActionButton getToggleButton() {
        return m_toggleButton;
    }

    /** The model that the section's item loads into, and the query of the scanner. */
    abstract Controller getController();

    /** The scan types that the scanner runs. */
    abstract Collection<ScanType> getRegistry();

    /** True when the component lies in the section. */
    boolean containsComponent(Component component) {
        return component != null && SwingUtilities.isDescendingFrom(component, this);
    }

    static ActionButton getToggleButton(HighlightHost host) {
        return host.m_toggleButton;
    }

    static Item getItem(HighlightHost host) {
        return host.m_item;
    }

    /** The item while its details are folded out; null while they are folded in. */
    static Item getCurrentItem(HighlightHost host) {
        return host.m_details.isVisible() ? host.m_item : null;
    }

    static void setExpanded(HighlightHost host, boolean expanded) {
        host.m_details.setVisible(expanded);
        host.revalidate();
        host.repaint();
    }

    /** The button's toggle changed elsewhere: the details follow it. */
    static void updateToggled(HighlightHost host, boolean toggled) {
        setExpanded(host, toggled);
    }

    static ScannerSortList getSortList(HighlightHost host) {
        return host.m_sortList;
    }

    /** What a section shows: it is loaded once, when it is first folded out. */
    interface Item {
        boolean isAvailable();

        boolean isLoaded();

        void setLoaded(boolean loaded);
    }

    /** The model of the sections and the query of the scanner. */
    interface Controller {
        Model getModel();

        Query getFilter();
    }

    interface Model {
        /** Loads the item. */
        void update(Item item);
    }

    interface Query {
        ScanType getScanType();
    }
}
