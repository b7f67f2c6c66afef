/*
 * Shows an activity indicator panel with one trades item, whose action gathers the panel's active
 * quotes into an orders sidecar. The panel holds at most one sidecar at a time: opening a new one
 * first disposes the window of the previous one, then attaches the new one to the panel's window.
 */
package feature.portfoliobuilder.ui;

import feature.activityindicator.ActivityIndicatorPanel;
import feature.font.FontType;
import feature.pb.ui.sidecar.OrdersSnapshot;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.Quote;

import veldaren.ActivityIndicatorButtonUI;
import veldaren.CountIndicator;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.WindowSidecarController;

import jutils.Placement;

import trader.action.TaggedActionHandler;
import trader.common.tag.TimeTagLabels;

public class BacktestingToolPanel extends ActivityIndicatorPanel
{

    /**
     * Action of the trades item; when run, it calls back into openSidecar with a snapshot of the
     * current quotes.
     */
    private TaggedActionHandler tradeAction;
    /**
     * Controller of the open orders sidecar, or null when none is open; closeSidecar resets it to
     * null.
     */
    private WindowSidecarController sidecar;

    public BacktestingToolPanel(FontType type)
    {
        super(type);
        tradeAction = new BuildOrdersAction(this, TimeTagLabels.CREATE_ORDERS);
        addTradesItem(tradeAction, Placement.DEFAULT, ActivityIndicatorPanel.rejectAll);
        setOpaque(false);
    }

    @Override
    protected void onTradesItemAdded(CountIndicator item)
    {
        super.onTradesItemAdded(item);
        // The indicator colour line casts the button's UI to ActivityIndicatorButtonUI, so the
        // trades item's button must use that UI or a ClassCastException is thrown.
        item.getButton().setToolTipText(TimeTagLabels.ORDERS_TOOLTIP.text());
        ((ActivityIndicatorButtonUI) item.getButton().getUI()).setIndicatorColor(Color.DARK_GRAY);
        item.setHandler(new OrdersItemListener(this));
    }

    public void openSidecar(OrdersSnapshot snapshot, Component component)
    {
        // Closing first disposes the earlier sidecar's window before the field is overwritten by
        // the new controller.
        closeSidecar();
        Window window = SwingUtilities.getWindowAncestor(this);
        sidecar = new SidecarFactory(this, component, snapshot);
        sidecar.attach(SidecarType.PORTFOLIO_BUILDER_ORDERS, window, new feature.tabs.SidecarHolder());
        sidecar.show();
    }

    public void closeSidecar()
    {
        if (sidecar == null)
        {
            return;
        }
        // The controller may have no window yet, so disposal only happens when one exists; the
        // field is cleared either way.
        SidecarWindow window = sidecar.getSidecar();
        if (window != null)
        {
            window.dispose();
        }
        sidecar = null;
    }

    /**
     * The orders of the panel's trades item.
     */
    List<Quote> getQuotes()
    {
        return getActiveItems();
    }

    /**
     * These static accessors are what BuildOrdersAction and SidecarFactory call; getOrders returns
     * the raw list, which callers cast to List<Quote>.
     */
    static List getOrders(BacktestingToolPanel panel)
    {
        return panel.getQuotes();
    }

    /**
     * Each of the font accessors below returns the same panel font type.
     */
    static FontType getChartFontType(BacktestingToolPanel panel)
    {
        return panel.getFontType();
    }

    static FontType getOrdersFontType(BacktestingToolPanel panel)
    {
        return panel.getFontType();
    }

    static FontType getDialogFontType(BacktestingToolPanel panel)
    {
        return panel.getFontType();
    }

    static FontType getFrameFontType(BacktestingToolPanel panel)
    {
        return panel.getFontType();
    }

    static FontType getDefaultFontType(BacktestingToolPanel panel)
    {
        return panel.getFontType();
    }
}
