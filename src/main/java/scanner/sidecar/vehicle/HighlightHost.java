package scanner.sidecar.vehicle;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import veldaren.sidecar.ActionButton;

import scanner.ScanType;

/**
 * A section of the scanner sidecar that its toggle button folds out: pressing the button first
 * loads the section's item, and then folds the details in or out; a click outside the folded
 * out section folds it in unless the scanner runs the query's scan type. The details sort the
 * column with the section's sort list.
 */
abstract class HighlightHost extends JPanel {
    private final ActionButton m_toggleButton;

    private final Item m_item;

    private final ScannerSortList m_sortList;

    private final JComponent m_details;

    private final AWTEventListener m_outsideClicks = new OutsideClickListener(this);

    HighlightHost(String title, Item item, ScannerSortList sortList, JComponent details) {
        super(new BorderLayout());
        setOpaque(false);
        m_item = item;
        m_sortList = sortList;
        m_details = details;
        m_toggleButton = new ActionButton(title, (ActionListener) null);
        m_toggleButton.setUI(new GradientHighlightPaint(this, m_toggleButton));
        m_toggleButton.addActionListener(new ToggleStateListener(this));
        add(m_toggleButton, BorderLayout.NORTH);
        add(details, BorderLayout.CENTER);
        details.setVisible(false);
    }

    /** While the section is shown, a click outside it while it is folded out folds it in. */
    @Override
    public void addNotify() {
        super.addNotify();
        Toolkit.getDefaultToolkit().addAWTEventListener(m_outsideClicks, AWTEvent.MOUSE_EVENT_MASK);
    }

    @Override
    public void removeNotify() {
        Toolkit.getDefaultToolkit().removeAWTEventListener(m_outsideClicks);
        super.removeNotify();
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
        host.m_toggleButton.setToggled(expanded);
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
