package trader.common.hotkey;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import feature.integratedticket.IntegratedTicketFrame;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.HotkeyDestination;
import jclient.PageModel;
import jclient.PriceSnapshot;
import jclient.Quote;

import jcolumn.Columns;

import jfix.OrderSide;

import norrivio.attribs.orderdef.ConfigureOrdersLmtPriceOffset;
import norrivio.attribs.orderdef.ConfigureOrdersLmtPriceType;
import norrivio.attribs.orderdef.ConfigureOrdersLmtPriceUnit;

import pelbetec.ActionException;
import pelbetec.CreateOrderAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.HotkeySelection;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionListener;

import trader.common.OrderList;
import trader.order.OrderFormat;
import trader.order.OrderManager;
import trader.order.OrderSource;
import trader.order.Unit;
import trader.order.UpdatePricesParameters;
import trader.permticket.OrderEntryMode;

/**
 * The hotkey target of a window: hotkey actions find the handler of the window that has the
 * focus and let it act on that window's selection and orders. The order operations act on the
 * session's orders; a window that shows orders of its own overrides getOrders.
 */
public abstract class HotkeyHandler
{
    /** The client property of a root pane whose window routes its hotkeys to its own handler. */
    public static final String ROOT_PANE_KEY = "HotkeyHandler.rootPane";

    /** The handler of a window that takes no hotkeys. */
    public static final HotkeyHandler NONE = new WindowHotkeyHandler(false);

    /** The handler of a window without hotkeys of its own: hotkeys act on the active frame. */
    public static final HotkeyHandler DEFAULT = new WindowHotkeyHandler(true);

    private final OrderSource m_orderSource;

    protected HotkeyHandler(OrderSource orderSource)
    {
        m_orderSource = orderSource;
    }

    /** The source that orders created through this handler are marked with. */
    protected OrderSource getOrderSource()
    {
        return m_orderSource;
    }

    /** The frame that holds the window, or null. */
    public abstract JFrame getFrame();

    /** The manager of the window's own hotkeys, or null when it has none. */
    public abstract HotkeyMgr getHotkeyMgr();

    /** The columns of the window's table. */
    public abstract Columns getColumns();

    /** Whether hotkeys act on this window. */
    public boolean isEnabled()
    {
        return true;
    }

    /** The kind of window, which decides the actions that apply. */
    public Context getContext()
    {
        return getDefaultContext();
    }

    public Context getDefaultContext()
    {
        return Context.UNKNOWN;
    }

    /** The context of the window's selection. */
    public Context getSelectionContext()
    {
        return getContext();
    }

    /** The context of the component that has the focus. */
    public Context getFocusContext()
    {
        return getContext();
    }

    /** The page that the window shows, or null when it shows none. */
    public PageModel getPageModel()
    {
        return null;
    }

    /** Shows the window's data again. */
    public void refresh()
    {
    }

    /** Returns the window to its state before any hotkey acted on it. */
    public void reset()
    {
    }

    /**
     * Runs an order hotkey action on the selected items: each item's contract gets the order that
     * the action describes, as the action makes it for the selection of its own window.
     */
    public void handle(HotkeyAction action, SelectedItem[] items) throws ActionException
    {
        if (!(action instanceof CreateOrderAction))
        {
            throw new ActionException(action.getDisplayName() + " creates no orders");
        }
        CreateOrderAction orderAction = (CreateOrderAction)action;
        for (SelectedItem item : items)
        {
            if (item.hasContract())
            {
                OrderManager.getInstance().placeOrder(item.getContract(), orderAction.prepareOrder(orderAction.getOrderCreator(), item), null);
            }
        }
    }

    /** Sends the contract to the destination that a hotkey names. */
    public void handle(MarketDataContract contract, boolean transmit, HotkeyDestination destination)
    {
    }

    /**
     * Opens the contract's order entry window for the selection: the order ticket on the contract,
     * laid out with its side choice (as the sell ticket is), where the order has no side until the
     * user picks one. A placeholder contract has no ticket.
     */
    public void handleWindow(MarketDataContract contract, HotkeySelection selection)
    {
        if (contract != null && !MarketDataContract.isPlaceholder(contract))
        {
            IntegratedTicketFrame.open(contract, OrderSide.NONE.getCode(), m_orderSource, OrderEntryMode.MODE_2_SELL);
        }
    }

    /**
     * Applies the selection to the contract, in a window that holds a selection of its own (such
     * as an accumulate and distribute or a cross entry window); a window without one keeps none.
     */
    public void applySelection(MarketDataContract contract, SelectionContext selection)
    {
    }

    /**
     * Runs the scale or cross entry step of a ticket action on the contract, in a window that
     * holds one of its own; a window without one leaves the ticket to the action's order entry
     * step (handleWindow), which runs on the same selection.
     */
    public void execute(MarketDataContract contract, SelectionListener listener)
    {
    }

    /** Opens an order ticket for the selection on the given side ('1' buy, '2' sell). */
    public void createTicket(Selection selection, char side)
    {
        MarketDataContract contract = SelectionGroups.findContract(selection.getItems());
        if (contract != null)
        {
            IntegratedTicketFrame.open(contract, side, m_orderSource, side == '1' ? OrderEntryMode.MODE_1_BUY : OrderEntryMode.MODE_2_SELL);
        }
    }

    /** Asks the server to cancel the order. */
    public void cancelOrder(Quote order)
    {
        OrderManager.getInstance().cancelOrder(order);
    }

    /**
     * Deletes the order: a working order is cancelled at the server, one that the server is done
     * with or never got leaves the window's orders.
     */
    public void deleteOrder(Quote order)
    {
        if (order.isActive())
        {
            cancelOrder(order);
        }
        else
        {
            removeOrder(order);
        }
    }

    /**
     * Takes the order out of the session's orders, unless it is working at the server, which
     * only a cancel ends.
     */
    public void removeOrder(Quote order)
    {
        if (order.isActive())
        {
            return;
        }
        AppContext.getInstance().getOrders().remove(order);
        OrderManager.getInstance().getOrders().remove(order);
        refresh();
    }

    /** The orders that the window shows: those of its page's rows, none without a page. */
    public List<Quote> getOrders()
    {
        List<Quote> orders = new ArrayList<Quote>();
        PageModel page = getPageModel();
        if (page != null)
        {
            for (ClientContext row : page.rows())
            {
                if (row.getQuote() != null)
                {
                    orders.add(row.getQuote());
                }
            }
        }
        return orders;
    }

    /**
     * Gives the session's working orders for the listed contracts new limit prices by the
     * parameters: a buy the price that the buy settings name in the contract's quote (0 the bid,
     * 1 the ask, else the last) with their offset, a sell that of the sell settings. An order
     * whose quote lacks that price keeps its own.
     */
    public void updatePrices(OrderList orders, UpdatePricesParameters params)
    {
        for (Quote order : OrderManager.getInstance().getOrders())
        {
            if (!order.isActive() || !orders.contains(order.getContract()))
            {
                continue;
            }
            UpdatePricesParameters.Attribs attribs = order.isBuy() ? params.getBuyAttribs() : params.getSellAttribs();
            double amount = order.isBuy() ? params.getBuyOffsetAmount() : params.getSellOffsetAmount();
            double offset = amount != Double.MAX_VALUE ? amount : attribs.getDouble(ConfigureOrdersLmtPriceOffset.class);
            Unit unit = amount == Double.MAX_VALUE && attribs.getInt(ConfigureOrdersLmtPriceUnit.class) == Unit.PERCENT.ordinal()
                ? Unit.PERCENT : Unit.AMOUNT;
            PriceSnapshot quote = order.getContract().getQuote();
            int type = attribs.getInt(ConfigureOrdersLmtPriceType.class);
            double base = type == 0 ? quote.bidPrice() : type == 1 ? quote.askPrice() : quote.lastPrice();
            double price = OrderFormat.computePrice(base, offset, unit, null, order.getContract());
            if (PriceSnapshot.isValidPrice(price) && price != order.getPrice())
            {
                order.setPrice(price);
                OrderManager.getInstance().modifyOrder(order);
            }
        }
    }

    /** Moves the focus to the window's search field. */
    public void onActivateSearchControl()
    {
    }

    /**
     * The handler of a window without hotkeys of its own. Its frame is the active frame of the
     * application.
     */
    private static final class WindowHotkeyHandler extends HotkeyHandler
    {
        private final boolean m_enabled;

        WindowHotkeyHandler(boolean enabled)
        {
            super(OrderSource.OTHER_WINDOW);
            m_enabled = enabled;
        }

        @Override
        public JFrame getFrame()
        {
            Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
            return window instanceof JFrame ? (JFrame) window : null;
        }

        @Override
        public HotkeyMgr getHotkeyMgr()
        {
            return null;
        }

        @Override
        public Columns getColumns()
        {
            return new Columns();
        }

        @Override
        public boolean isEnabled()
        {
            return m_enabled;
        }
    }
}
