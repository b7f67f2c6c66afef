package jclient;

import java.awt.Window;

import belvalio.OrderSettings;

import jalrotor.def.AccountSpec;

import jutils.ErrorLog;

import portfolio.ClosePositionOrderDialog;
import portfolio.ClosePositionOrderDialog.ClosePositionOrderType;
import portfolio.ClosePositionSide;
import portfolio.CloseOrderListener;

import talrenex.ContractTrades;
import talrenex.PositionCalculator;

import trader.common.tag.TimeTagLabels;
import trader.order.OrderSource;

/**
 * Closes the positions of the session's selected account: the close-position dialog asks how, then
 * an order against each position that the choice takes in goes to the order manager.
 */
public class PositionService {
    private final AppContext m_context;

    PositionService(AppContext context) {
        m_context = context;
    }

    /**
     * Asks in the close-position dialog how to close the share of the positions, then places the
     * closing orders, marked with the source.
     *
     * @param parent the window that asked, or null
     * @param percent the share of each position offered to close, in percent
     */
    public void closePositions(Window parent, final OrderSource source, int percent) {
        final AccountSpec account = m_context.getSelectedAccount();
        ClosePositionOrderDialog.showDialog(TimeTagLabels.CLOSE_POSITION, new CloseOrderListener() {
            @Override
            public void onAccepted(OrderSettings settings) {
                placeClosingOrders(account, source, settings);
            }

            @Override
            public void onAborted() {
            }
        }, null, percent, account);
    }

    /**
     * Places an order against the share of each position of the account on the chosen sides: a
     * limit order at the position's mid price moved by the chosen offset, else a market order.
     *
     * @return the number of orders placed
     */
    int placeClosingOrders(AccountSpec account, OrderSource source, OrderSettings settings) {
        PositionCalculator calculator = m_context.getAccountModel().forSpec(account);
        int count = 0;
        for (Integer conid : calculator.getConids()) {
            double position = calculator.quantity(conid.intValue());
            if (!ErrorLog.isValid(position) || position == 0 || !isClosed(settings.getClosePositionSide(), position)) {
                continue;
            }
            long quantity = Math.round(Math.abs(position) * settings.getClosePercent() / 100.0);
            if (quantity == 0) {
                continue;
            }
            Quote order = new Quote(MarketDataContract.forConid(conid.intValue()), source);
            order.setAccountSpec(account);
            order.setSide(position > 0 ? '2' : '1');
            order.setQuantity(quantity);
            ContractTrades trades = calculator.getContractTrades(conid.intValue());
            double price = limitPrice(settings, trades == null ? Double.NaN : trades.midPrice(), position > 0);
            if (!Double.isNaN(price)) {
                order.setPrice(order.getContract().getPriceRules().roundPrice(price));
            }
            m_context.getOrderManager().placeOrder(order, account);
            count++;
        }
        return count;
    }

    private static boolean isClosed(ClosePositionSide side, double position) {
        return side == null || side == ClosePositionSide.SHORT_LONG
                || (side == ClosePositionSide.LONG) == (position > 0);
    }

    /**
     * The limit price of a closing order, NaN for a market order: a relative order goes as its
     * alternative type; the offset of a sell is the opposite of the stored buy offset.
     */
    private static double limitPrice(OrderSettings settings, double midPrice, boolean sell) {
        ClosePositionOrderType type = settings.getCloseOrderType() == ClosePositionOrderType.REL
                ? settings.getAltOrderType() : settings.getCloseOrderType();
        if (type != ClosePositionOrderType.LMT || !ErrorLog.isValid(midPrice)) {
            return Double.NaN;
        }
        if (settings.getClosingLimitPrice() == null) {
            return midPrice;
        }
        return midPrice + (sell ? settings.getClosingLimitPrice().opposite() : settings.getClosingLimitPrice()).getValue();
    }
}
