/*
 * Builds the bottom order row of a spread builder: an order line bound to the builder's order
 * context, a submit button, and a status panel that previews the order. Builder events arrive
 * through PanelWintabCallback. On a new combo it reloads the order line; on every event it
 * re-adjusts the spread through the controller, enables the button when the combo is tradable and
 * triggers the debounced refresh. Edits in the order line reach the same refresh through
 * PanelFlowlineListener. destroy unregisters these listeners and locks the status so late results
 * are dropped.
 */
package feature.spreadbuilder.ui;

import feature.font.FontType;
import feature.probabilitylab.LabColors;
import feature.spreadbuilder.OptionSpreadEvent;
import feature.spreadbuilder.SpreadBuilder;
import feature.spreadbuilder.SpreadBuilderEvent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Quote;

import veldaren.layout.RowLayout;
import veldaren.plaf.buttons.ActionButton;
import veldaren.table.sparse.SparseTable;
import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabColorSchemaStyle;

import jutils.thread.Debouncer;

import trader.common.FontUtil;
import trader.common.quote.QuoteListener;
import trader.common.tag.Tag;
import trader.common.tag.TagLabel;
import trader.permticket.OrderEntryMode;
import trader.permticket.flowline.AllocationEntryMode;
import trader.permticket.flowline.FlowLineOrderEditorEvent;
import trader.permticket.flowline.FlowlineListener;
import trader.permticket.flowline.FlowlineModel;
import trader.permticket.flowline.FlowlinePanel;

import obtator.jutils.AbstractBasePanel;

/**
 * Spread Builder panel with an order entry row and a status label.
 */
public class SpreadBuilderOrderPanel extends SpreadBuilderPanel {

    private final JPanel contentPanel;
    private final JLabel titleLabel;
    private final FlowlinePanel orderEntry;
    private ActionButton actionButton;
    private SpreadBuilderController controller;
    private FlowlineModel flowline;
    private SpreadDataModel dataModel;
    private boolean embedded;

    protected ActionButton getActionButton() {
        return actionButton;
    }

    protected SpreadBuilderController getController() {
        return controller;
    }

    protected FlowlineModel getFlowline() {
        return flowline;
    }

    protected OrderEntryMode getEntryMode() {
        return OrderEntryMode.MODE_2_BUY_SELL_TOGGLE;
    }

    protected FontType getFontType() {
        return FontType.OPTION_CHAIN;
    }

    /**
     * Each call returns the shared application context; the status panel also uses it to reach
     * account settings and the order manager.
     */
    public static AppContext getClientSession() {
        return AppContext.getInstance();
    }

    /**
     * Uses the same test as the button: while the combo is not tradable, submit stays disabled.
     */
    private boolean isTradingEnabled() {
        return getSpreadBuilder().getCombo().isTradable();
    }

    private static final int COLUMNS = 16;

    public SpreadBuilderOrderPanel(AbstractWintabTab tab, SpreadBuilder spreadBuilder, boolean embedded) {
        super(spreadBuilder);
        // Financial advisor accounts get the FA allocation mode and its layout in the order line;
        // every other account gets NONE.
        AllocationEntryMode entryAlloc = getClientSession().getAccountSettings().isFinancialAdvisor() ? AllocationEntryMode.FA : AllocationEntryMode.NONE;
        flowline = new FlowlineModel(spreadBuilder.getSpreadConfig().getOrderContext(), entryAlloc, entryAlloc.layout(), true, true);

        final WintabColorSchemaStyle style = WintabColorSchemaStyle.IBIS_BLACK;
        final FontType fontType = getFontType();
        final Font font = fontType.font();
        this.embedded = embedded;

        // The data model is tied to the builder's tab and may already hold a table, which is
        // reused below.
        dataModel = new SpreadDataModel(getSpreadBuilder().getTab());

        {
            orderEntry = new SpreadFlowlinePanel(this, flowline, getFontType(), style, COLUMNS,
                    getEntryMode(), dataModel, null, fontType);
            // Only the FA mode listens for allocation changes; otherwise allocationListener stays
            // null, and destroy checks for that.
            if (entryAlloc == AllocationEntryMode.FA) {
                allocationListener = new AllocationFlowlineListener(this);
                flowline.addListener(allocationListener);
            } else {
                allocationListener = null;
            }
        }
        orderEntry.setVisible(true);

        // reuse the sparse table of the data model if it already has one
        Object table = dataModel.getTable();
        SparseTable sr;
        // When no sparse table is stored, a new one is built over the order line's table and
        // stored, so SpreadFlowlinePanel.refresh can push order values into it.
        if (table instanceof SparseTable) {
            sr = dataModel.getTable();
        } else {
            sr = new SparseTable(orderEntry.getTable(), dataModel, null);
            sr.getRenderer().setFontType(getFontType());
            dataModel.setTable(sr);
        }

        // update one-time
        sr.update(getSpreadBuilder().getSpread());

        //
        // create panel for title/ order entry
        //
        final JPanel orderRowPanel = new JPanel(new RowLayout(2));
        orderRowPanel.setOpaque(false);
        {
            // The title uses the order row tag, bold in the panel font, with 6 pixels of room on
            // its right before the order line.
            titleLabel = new TagLabel(Tag.ORDER_ROW_LABEL);
            titleLabel.setForeground(LabColors.TITLE_FOREGROUND);
            titleLabel.setOpaque(false);
            titleLabel.setFont(font.deriveFont(Font.BOLD));
            titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 6));
            orderRowPanel.add(titleLabel);
            orderRowPanel.add(orderEntry);
            orderRowPanel.setBorder(BorderFactory.createEmptyBorder(4, 0, 4, 0));
        }

        // action button
        actionButton = createActionButton();
        // The controller must exist before updateSelection at the end of the constructor, which
        // calls it.
        controller = createController(actionButton);
        // Stays disabled until the first builder event sets it from the combo's tradable state.
        actionButton.setEnabled(false);
        FontUtil.toJComponent((Component) actionButton).setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));

        // status label panel
        rightPanel = new StatusLabelPanel(fontType, null);
        // The prefix copy gives the status its preferred width in ButtonRowLayout.
        rightPanel.addPrefixPanel(fontType);

        contentPanel = wrapWithButton(orderRowPanel, actionButton);
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(contentPanel);
        panel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
        add(panel, BorderLayout.SOUTH);

        // The listener fields are already set here because instance initializers run before the
        // constructor body; builder events reach the panel from this point on.
        getSpreadBuilder().addListener(wintabListener);
        // Adjusts the builder's current spread once at start-up, before the flowline listener is
        // added.
        updateSelection();
        getFlowline().addListener(flowlineListener);
    }

    /**
     * Gives the room the order line can take: the size of the title label's parent less the
     * label's width. For example, a 400-wide row with an 80-wide label leaves 320. Returns null
     * while the label has no parent.
     */
    public Dimension getAvailableSize() {
        Container p = titleLabel.getParent();
        if (p == null) {
            return null;
        }

        Dimension d = p.getSize();
        // getSize returns a new Dimension, so narrowing it leaves the parent's size untouched.
        d.width -= titleLabel.getWidth();

        return d;
    }

    /**
     * Puts the action button in its own transparent row panel and joins it with the order row and
     * the status through wrapPanels, with margins of 2, 0, 3 and 6 around the whole.
     */
    protected JPanel wrapWithButton(JPanel panel, ActionButton actionButton) {
        JPanel layoutPanel = FontUtil.createPanel(new RowLayout(5), new Component[]{actionButton});
        layoutPanel.setOpaque(false);
        final JPanel wrapPanel = wrapPanels(panel, layoutPanel);
        wrapPanel.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 6));
        return wrapPanel;
    }

    /** A builder that a view shows; the view is reached through the builder's tab. */
    public SpreadBuilderOrderPanel(SpreadBuilderView view, SpreadBuilder spreadBuilder, boolean embedded) {
        this((AbstractWintabTab) null, spreadBuilder, embedded);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        // The layout task is queued rather than run here; when it runs, it returns early if the
        // title label still has no parent.
        AbstractBasePanel.invokeLater(new OrderLineLayoutTask(this));
    }

    private void updateSelection() {
        // The controller may replace the spread; an empty result leaves the builder's spread as it
        // was.
        Quote q = controller.adjust(getSpreadBuilder().getSpread());
        if (!Quote.isEmpty(q)) {
            getSpreadBuilder().setSpread(q);
        }
    }

    /**
     * An overridable factory: the default button runs ConfirmAction, labelled with the upper-cased
     * submit text.
     */
    protected ActionButton createActionButton() {
        return new ActionButton(new ConfirmAction(this,
                Tag.SUBMIT_ACTION.getText().toUpperCase()), getFontType());
    }

    /**
     * An overridable factory; the constructor calls it right after createActionButton and hands it
     * that button.
     */
    protected SpreadBuilderController createController(ActionButton actionButton) {
        return new SpreadBuilderController(getSpreadBuilder(), actionButton);
    }

    @Override
    public void destroy() {
        // Only FA panels registered an allocation listener; it is removed before the order line is
        // torn down.
        if (allocationListener != null) {
            if (orderEntry.getModel() != null) {
                orderEntry.getModel().removeListener(allocationListener);
            }
        }

        super.destroy();

        if (controller != null) {
            controller.destroy();
            controller = null;
        }

        orderEntry.destroy();
        // With flowline nulled, PanelWintabCallback returns early for any builder event that still
        // arrives.
        if (flowline != null) {
            flowline.removeListener(flowlineListener);
            flowline.dispose();
            flowline = null;
        }

        if (dataModel != null) {
            dataModel.destroy();
            dataModel = null;
        }

        // After this the builder sends no more events here. The debouncer is stopped and the
        // status is locked, so a preview reply arriving later does not change it.
        getSpreadBuilder().removeListener(wintabListener);
        refreshDebouncer.destroy();
        rightPanel.lock();
    }

    @Override
    public void setPanelFont(Font font) {
        // The order line gets the new font both through updateFont and as its own font; the title
        // keeps its bold style.
        super.setPanelFont(font);
        orderEntry.updateFont(font);
        orderEntry.setFont(font);
        actionButton.setFont(font);
        titleLabel.setFont(font.deriveFont(Font.BOLD));
    }

    public void reloadEntries() {
        orderEntry.reloadEntries();
    }

    @Override
    public void setQuoteListener(QuoteListener l) {
        super.setQuoteListener(l);
        orderEntry.setQuoteListener(l);
    }

    @Override
    public void refresh() {
        orderEntry.refresh();
    }

    //
    // private components
    //

    private final FlowlineListener allocationListener;

    /**
     * The status shown to the right of the order line; the refresh task and the allocation
     * listener both update it.
     */
    protected StatusLabelPanel rightPanel;

    /**
     * Every trigger from the builder and order line listeners goes through this debouncer, which
     * is created with 1000 and runs PanelRefreshTask.
     */
    private final Debouncer refreshDebouncer
            = Debouncer.create(1000, new PanelRefreshTask(this));

    private final WintabCallback wintabListener = new PanelWintabCallback(this);

    /**
     * Adds the buttons, the order row and the status to one panel. ButtonRowLayout places each by
     * its reference, so the add order does not decide their positions.
     */
    protected JPanel wrapPanels(JPanel innerPanel, JPanel outerPanel) {
        JPanel p = new JPanel();
        p.add(outerPanel);
        p.add(innerPanel);
        p.add(rightPanel);
        p.setLayout(new ButtonRowLayout(innerPanel, rightPanel, outerPanel));
        p.setOpaque(false);
        return p;
    }

    /**
     * Added at the end of the constructor and removed in destroy.
     */
    private FlowlineListener flowlineListener = new PanelFlowlineListener(this);

    /**
     * These static accessors let the nested listeners and tasks reach private state.
     */
    static void updateSelectionOf(SpreadBuilderOrderPanel panel) {
        panel.updateSelection();
    }

    /** The view of the builder's tab, whose state tells whether the tab is locked. */
    public SpreadBuilderView getOwnerWindow() {
        return getSpreadBuilder().getTab().getView();
    }

    /** The order of the panel's order line. */
    static FlowlineModel getOrder(SpreadBuilderOrderPanel panel) {
        return panel.flowline;
    }

    static FlowlinePanel orderEntryOf(SpreadBuilderOrderPanel panel) {
        return panel.orderEntry;
    }

    static FlowlineModel flowlineOf(SpreadBuilderOrderPanel panel) {
        return panel.flowline;
    }

    static Debouncer refreshTimerOf(SpreadBuilderOrderPanel panel) {
        return panel.refreshDebouncer;
    }

    static boolean isTradingEnabledOf(SpreadBuilderOrderPanel panel) {
        return panel.isTradingEnabled();
    }

    static SpreadBuilderController controllerOf(SpreadBuilderOrderPanel panel) {
        return panel.controller;
    }

    /**
     * The order line of a builder panel: it edits the builder's spread, and its labels take the
     * label font of the panel.
     */
    @SuppressWarnings("serial")
    static class SpreadFlowlinePanel extends FlowlinePanel {
        private final SpreadDataModel dataModel;

        SpreadFlowlinePanel(SpreadBuilderOrderPanel owner, FlowlineModel model, FontType fontType,
                WintabColorSchemaStyle style, int columns, OrderEntryMode mode, SpreadDataModel dataModel,
                JComponent bottomRow, FontType labelFontType) {
            super(model, fontType, style, columns, mode, bottomRow);
            this.dataModel = dataModel;
            // The outer constructor passes the same font type for the labels as for the entries.
            setFont(labelFontType.font());
        }

        /** The row of the spread shows the values entered too. */
        @Override
        public void refresh() {
            super.refresh();
            // Until a table is stored, the order values are not pushed anywhere.
            if (dataModel.getTable() != null) {
                dataModel.getTable().update(getModel().getOrder());
            }
        }
    }

    /**
     * Hears the order line of an advisor's panel: a changed allocation changes the preview at once.
     */
    static class AllocationFlowlineListener implements FlowlineListener {
        final SpreadBuilderOrderPanel panel;

        AllocationFlowlineListener(SpreadBuilderOrderPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onEvent(FlowLineOrderEditorEvent event) {
            // This listener is registered before rightPanel is built, so an event that arrives
            // earlier finds rightPanel null and is skipped.
            if (panel.rightPanel != null) {
                panel.rightPanel.updateFromModel(panel.getSpreadBuilder());
            }
        }
    }

    /**
     * Lays the order line of a panel out in the room that its title row leaves, once the panel is
     * shown.
     */
    static class OrderLineLayoutTask implements Runnable {
        final SpreadBuilderOrderPanel panel;

        OrderLineLayoutTask(SpreadBuilderOrderPanel panel) {
            this.panel = panel;
        }

        @Override
        public void run() {
            Dimension available = panel.getAvailableSize();
            if (available == null) {
                return;
            }
            FlowlinePanel line = SpreadBuilderOrderPanel.orderEntryOf(panel);
            Dimension preferred = line.getPreferredSize();
            // The width is capped at the free room and never goes below 0. The height is at least
            // the line's preferred height, so the line is never squeezed shorter: free room of
            // 320x20 with a preferred height of 24 gives a maximum of 320x24.
            line.setMaximumSize(new Dimension(Math.max(0, available.width), Math.max(preferred.height, available.height)));
            line.revalidate();
            line.repaint();
        }
    }

    /**
     * The task of a panel's refresh timer: the status follows the builder's spread and the order line
     * is drawn again.
     */
    static class PanelRefreshTask implements Runnable {
        final SpreadBuilderOrderPanel panel;

        PanelRefreshTask(SpreadBuilderOrderPanel panel) {
            this.panel = panel;
        }

        @Override
        public void run() {
            // After destroy, rightPanel is locked and ignores the update.
            panel.rightPanel.updateFromModel(panel.getSpreadBuilder());
            panel.refresh();
        }
    }

    /**
     * Hears the builder of a panel: a new spread goes into the panel's order line, and every change
     * updates the order controls and, a little later, the status.
     */
    static class PanelWintabCallback implements WintabCallback {
        final SpreadBuilderOrderPanel panel;

        PanelWintabCallback(SpreadBuilderOrderPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onEvent(ModelEvent event) {
            // Events that are not builder events are ignored, and so is every event after destroy,
            // once flowline is null.
            if (!(event instanceof SpreadBuilderEvent) || SpreadBuilderOrderPanel.flowlineOf(panel) == null) {
                return;
            }
            OptionSpreadEvent.Type type = ((SpreadBuilderEvent) event).getType();
            // Only a new combo replaces the order and reloads the entries; every builder event
            // still runs the steps below.
            if (type == OptionSpreadEvent.Type.NEW_COMBO) {
                SpreadBuilderOrderPanel.flowlineOf(panel).setOrder(panel.getSpreadBuilder().getSpread());
                SpreadBuilderOrderPanel.orderEntryOf(panel).reloadEntries();
            }
            SpreadBuilderOrderPanel.updateSelectionOf(panel);
            panel.getActionButton().setEnabled(SpreadBuilderOrderPanel.isTradingEnabledOf(panel));
            SpreadBuilderOrderPanel.orderEntryOf(panel).refresh();
            SpreadBuilderOrderPanel.refreshTimerOf(panel).trigger();
        }
    }

    /**
     * Lays out the bottom row of a builder panel: the order panel at the left, the status after it
     * taking the room left, and the button row at the right. Each takes the row's height.
     */
    static class ButtonRowLayout implements LayoutManager {
        private static final int GAP = 6;

        private final JPanel orderPanel;
        private final StatusLabelPanel statusPanel;
        private final JPanel buttonPanel;

        ButtonRowLayout(JPanel orderPanel, StatusLabelPanel statusPanel, JPanel buttonPanel) {
            this.orderPanel = orderPanel;
            this.statusPanel = statusPanel;
            this.buttonPanel = buttonPanel;
        }

        @Override
        public void addLayoutComponent(String name, Component comp) {
        }

        @Override
        public void removeLayoutComponent(Component comp) {
        }

        @Override
        public Dimension preferredLayoutSize(Container parent) {
            // The status counts with its prefix copy's size, which is the width it needs with the
            // status prefix shown.
            Dimension order = orderPanel.getPreferredSize();
            Dimension status = statusPanel.getPrefixPreferredSize();
            Dimension buttons = buttonPanel.getPreferredSize();
            Insets in = parent.getInsets();
            // Example: order 300, status 100, buttons 80 and zero insets give a width of
            // 300+100+80+12 = 492.
            return new Dimension(order.width + status.width + buttons.width + 2 * GAP + in.left + in.right,
                    Math.max(order.height, Math.max(status.height, buttons.height)) + in.top + in.bottom);
        }

        @Override
        public Dimension minimumLayoutSize(Container parent) {
            // The minimum leaves out the status and one gap, because the status width may shrink
            // to zero.
            Dimension order = orderPanel.getMinimumSize();
            Dimension buttons = buttonPanel.getMinimumSize();
            Insets in = parent.getInsets();
            return new Dimension(order.width + buttons.width + GAP + in.left + in.right,
                    Math.max(order.height, buttons.height) + in.top + in.bottom);
        }

        @Override
        public void layoutContainer(Container parent) {
            Insets in = parent.getInsets();
            int height = parent.getHeight() - in.top - in.bottom;
            int right = parent.getWidth() - in.right;
            int buttonsWidth = buttonPanel.getPreferredSize().width;
            // The order panel gets its preferred width unless that would crowd the buttons. With
            // parent 500, no insets, buttons 80 and order 300, it gets min(300, 414) = 300, and
            // the status starts at 306 with width 108. With parent 350 the order panel gets 264
            // and the status gets 0.
            int orderWidth = Math.min(orderPanel.getPreferredSize().width, Math.max(0, right - in.left - buttonsWidth - GAP));
            orderPanel.setBounds(in.left, in.top, orderWidth, height);
            buttonPanel.setBounds(right - buttonsWidth, in.top, buttonsWidth, height);
            int statusLeft = in.left + orderWidth + GAP;
            statusPanel.setBounds(statusLeft, in.top, Math.max(0, right - buttonsWidth - GAP - statusLeft), height);
        }
    }

    /**
     * Hears the order line of a panel: a value entered shows in the order row and, once the typing
     * stops, in the status.
     */
    static class PanelFlowlineListener implements FlowlineListener {
        final SpreadBuilderOrderPanel panel;

        PanelFlowlineListener(SpreadBuilderOrderPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onEvent(FlowLineOrderEditorEvent event) {
            // Only VALUE_CHANGED events act; all other editor events are ignored.
            if (event.getType() == FlowLineOrderEditorEvent.Type.VALUE_CHANGED) {
                SpreadBuilderOrderPanel.orderEntryOf(panel).refresh();
                SpreadBuilderOrderPanel.refreshTimerOf(panel).trigger();
            }
        }
    }
}
