/*
 * Shows a main table and an optional frozen-columns table side by side, each in its own scroll
 * pane, and lets FrozenTableLayout size them by reading the panes, tables, location and horizontal
 * scroll bar through this panel's getters. The constructor registers listeners on both tables, and
 * the package-level static accessors give other classes in the package access to private state and
 * to the scroll-sync and policy helpers.
 */
package veldaren.frozentable;

import feature.activitymonitor.ui.ScrollPaneFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.TableColumnModelListener;

import jclient.CustomTable;

import veldaren.plaf.BaseColumnStyle;

import jutils.ErrorLog;

import trader.common.FontUtil;

public class FrozenTablePanel extends JPanel {

    public JScrollPane getRightScrollPane() {
        return rightScrollPane;
    }

    public JScrollPane getLeftScrollPane() {
        return leftScrollPane;
    }

    public CustomTable getMainTable() {
        return mainTable;
    }

    public CustomTable getFrozenTable() {
        return frozenTable;
    }

    public FrozenTableLocation getFrozenTableLocation() {
        return location;
    }

    public FrozenTablePanel(CustomTable main) {
        mainTable = main;
        // Only the main table's column model and properties are wired unconditionally; everything
        // touching frozenTable is guarded because frozenColumnsTable() may return null.
        mainTable.addComponentListener(new MainTableComponentListener(this));
        mainTable.getColumnModel().addColumnModelListener(columnModelListener);
        mainTable.addPropertyChangeListener(propertyListener);
        frozenTable = main.frozenColumnsTable();
        if (frozenTable != null) {
            frozenTable.getColumnModel().addColumnModelListener(columnModelListener);
            frozenTable.addPropertyChangeListener(propertyListener);
            frozenTable.addComponentListener(new FrozenTableComponentListener(this));
            frozenTable.getModel().addTableModelListener(new FrozenTableModelListener(this));
            FontUtil.syncFonts(mainTable.getTableHeader(), frozenTable.getTableHeader());
        }
        leftScrollPane = ScrollPaneFactory.createScrollPane((Component) frozenTable);
        rightScrollPane = ScrollPaneFactory.createScrollPane((Component) mainTable);
        // A zero-size left vertical bar leaves the right pane's bar as the only visible one, and
        // the layout adds just that bar's width to the total width.
        leftScrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(0, 0));
        // Location must be set before updateScrollBarPolicy runs, because that method branches on
        // it.
        location = main.frozenTableLocation();
        setLayout(new FrozenTableLayout(this));
        // From here on, any layout other than FrozenTableLayout is rejected with a logged error
        // rather than silently.
        initialized = true;
        add(leftScrollPane);
        add(rightScrollPane);
        setOpaque(false);
        updateScrollBarPolicy();
    }

    @Override
    public void setLayout(LayoutManager mgr) {
        // The JPanel constructor installs a default layout before initialized is true, so that
        // call is dropped without logging.
        if (!(mgr instanceof FrozenTableLayout)) {
            // the layout set by the JPanel constructor is ignored silently
            if (initialized) {
                ErrorLog.err("Frozen table panel layout must extend FrozenTablePanelLayout");
            }
        } else {
            super.setLayout(mgr);
        }
    }

    public void setSeparatorVisible(boolean s) {
        Border b;

        if (s) {
            // A one-pixel line on the right edge of the left pane; setFlat later replaces this
            // border, so the most recent call wins.
            b = BorderFactory.createMatteBorder(0, 0, 0, 1, BaseColumnStyle.getColor("MosaicUIColors.frozenTable.separator"));
        } else {
            b = BorderFactory.createEmptyBorder();
        }
        leftScrollPane.setBorder(b);
    }

    /**
     * A flat panel draws no borders around its scroll panes.
     */
    public void setFlat(boolean flat) {
        Border b = flat ? BorderFactory.createEmptyBorder() : UIManager.getBorder("ScrollPane.border");
        rightScrollPane.setBorder(b);
        leftScrollPane.setBorder(b);
        rightScrollPane.setViewportBorder(null);
        leftScrollPane.setViewportBorder(null);
    }

    /**
     * With as-needed scrolling, only the pane whose bar getHorizontalScrollBar returns may show
     * one; the other is set to never. For example, with location RIGHT the left bar is used, so
     * the right pane gets NEVER, and the layout shortens the other pane by that bar's height.
     */
    private void updateScrollBarPolicy() {
        if (horizontalScrollPolicy == JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED) {
            if (location == FrozenTableLocation.RIGHT) {
                rightScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            } else {
                leftScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            }
        }
    }

    public JScrollBar getRightVerticalScrollBar() {
        return rightScrollPane.getVerticalScrollBar();
    }

    /**
     * With the frozen table on the right, horizontal scrolling belongs to the left pane, which
     * then holds the main content.
     */
    public JScrollBar getHorizontalScrollBar() {
        if (location == FrozenTableLocation.RIGHT) {
            return leftScrollPane.getHorizontalScrollBar();
        }
        return rightScrollPane.getHorizontalScrollBar();
    }

    /**
     * Copies the right pane's vertical position to the left pane, so both tables show the same
     * rows.
     */
    private void syncLeftScroll() {
        leftScrollPane.getVerticalScrollBar().setValue(
            rightScrollPane.getVerticalScrollBar().getValue());
    }

    private void syncRightScroll() {
        rightScrollPane.getVerticalScrollBar().setValue(
            leftScrollPane.getVerticalScrollBar().getValue());
    }

    public void setBackgroundColor(Color c) {
        rightScrollPane.getViewport().setBackground(c);
        leftScrollPane.getViewport().setBackground(c);
    }

    public void setVerticalScrollPolicy(int policy) {
        rightScrollPane.setVerticalScrollBarPolicy(policy);
    }

    public void setHorizontalScrollPolicy(int policy) {
        // The policy is stored even for as-needed, since updateScrollBarPolicy reads this field to
        // decide whether to hide one pane's bar.
        horizontalScrollPolicy = policy;

        if (horizontalScrollPolicy == JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED) {
            // As-needed leaves both panes' current policies unchanged; a pane set to NEVER by an
            // earlier call stays so.
            return;
        }
        rightScrollPane.setHorizontalScrollBarPolicy(policy);
        leftScrollPane.setHorizontalScrollBarPolicy(policy);
    }

    public int getVerticalScrollPolicy() {
        // Reflects the right pane only, because setVerticalScrollPolicy never changes the left
        // pane.
        return rightScrollPane.getVerticalScrollBarPolicy();
    }

    final static int ONE = 1;

    /**
     * These static accessors expose private fields and helpers to other classes in the package
     * without widening the instance API.
     */
    static TableColumnModelListener getColumnModelListener(FrozenTablePanel obj) {
        return obj.columnModelListener;
    }

    static void syncLeftScroll(FrozenTablePanel obj) {
        obj.syncLeftScroll();
    }

    static void syncRightScroll(FrozenTablePanel obj) {
        obj.syncRightScroll();
    }

    static CustomTable getFrozenTable(FrozenTablePanel obj) {
        return obj.frozenTable;
    }

    static int getHorizontalScrollPolicy(FrozenTablePanel obj) {
        return obj.horizontalScrollPolicy;
    }

    static JScrollPane getRightScrollPane(FrozenTablePanel obj) {
        return obj.rightScrollPane;
    }

    static void updateScrollBarPolicy(FrozenTablePanel obj) {
        obj.updateScrollBarPolicy();
    }

    private final CustomTable mainTable;

    private JScrollPane leftScrollPane;

    private final CustomTable frozenTable;

    private JScrollPane rightScrollPane;
    private boolean initialized = false;
    private FrozenTableLocation location;
    private int horizontalScrollPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;

    /**
     * One listener instance of each kind is shared by both tables, so a single object handles
     * changes from either side.
     */
    private final TableColumnModelListener columnModelListener = new ColumnModelSyncListener(this);
    private final PropertyChangeListener propertyListener = new TablePropertyListener(this);

    public static int bypassFlag;
}
