package pelbetec;

import jclient.AppContext;
import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;

import feature.integratedticket.IntegratedTicketFrame;

import jutils.ErrorLog;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;
import trader.permticket.OrderEntryMode;

/**
 * Opens the order that reverses the position in each selected contract: the order ticket on the
 * side against the account's position (a sell for a long one, a buy for a short one). A contract
 * without a position is left alone.
 */
class ReversePositionOperation implements ContractOperation {
    final ReversePositionAction owner;

    ReversePositionOperation(ReversePositionAction owner) {
        this.owner = owner;
    }

    @Override
    public void apply(HotkeyHandler handler, MarketDataContract contract, HotkeySelection selection) {
        AppContext app = AppContext.getInstance();
        double position = app.getAccountModel().forSpec(app.getSelectedAccount()).quantity(contract.getConid());
        if (!ErrorLog.isValid(position) || position == 0) {
            return;
        }
        char side = position > 0 ? '2' : '1';
        IntegratedTicketFrame.open(contract, side, OrderSource.OTHER_WINDOW, side == '1' ? OrderEntryMode.MODE_1_BUY : OrderEntryMode.MODE_2_SELL);
    }
}
