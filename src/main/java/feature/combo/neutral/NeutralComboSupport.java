package feature.combo.neutral;

import java.awt.Component;

import javax.swing.JMenuItem;

import belvalio.DNUnderlyingInfo;

import elrelin.SecDef;

import jalrorio.ComboLeg;
import jalrorio.ComboLegsDefinition;

import ji18n.Language;

import jclient.ComboCallback;
import jclient.MarketDataContract;
import jclient.ContractInfo;

import jutils.ErrorLog;

import pelbetec.HotkeyAction;
import pelbetec.selection.Context;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionMode;

import trader.common.hotkey.HotkeyHandler;

/**
 * The delta neutral combo of a selected option: one option bought, hedged with its underlying.
 */
public final class NeutralComboSupport {
    private NeutralComboSupport() {
    }

    /** True for an option contract whose underlying is known. */
    public static boolean isApplicable(ContractInfo info) {
        return info instanceof MarketDataContract && ((MarketDataContract) info).isOption() && ((MarketDataContract) info).getUnderlyingConid() > 0;
    }

    /**
     * The item asks the server for the delta neutral combo of the option selected where the item
     * was clicked. The callback hears the combo; without one, a buy ticket opens for it.
     */
    public static JMenuItem createMenuItem(final ComboCallback callback) {
        final JMenuItem item = new JMenuItem(Language.get("Delta_Neutral_Combo"));
        item.addActionListener(e -> {
            MarketDataContract option = HotkeyAction.getSelectedContract((Component) e.getSource());
            if (isApplicable(option)) {
                createCombo(option).resolve(callback != null ? callback : new TicketCallback(), true);
            }
        });
        return item;
    }

    private static ComboLegsDefinition createCombo(MarketDataContract option) {
        ComboLegsDefinition combo = new ComboLegsDefinition(null, new SecDef(option.getConid(), option.getExchange()));
        combo.addLeg(new ComboLeg(option.getConid(), '1', 1));
        DNUnderlyingInfo underlying = new DNUnderlyingInfo();
        underlying.setConid(option.getUnderlyingConid());
        combo.addUnderlying(underlying);
        return combo;
    }

    /** Opens a buy ticket for the combo that the server built. */
    private static final class TicketCallback implements ComboCallback {
        @Override
        public void onSuccess(MarketDataContract contract) {
            SelectedItem[] items = { new SelectedItem(contract, null, SelectionMode.NONE) };
            HotkeyHandler.DEFAULT.createTicket(new Selection(items, Context.TRADING_PAGE, items), '1');
        }

        @Override
        public void onError(String error) {
            ErrorLog.error(error);
        }
    }
}
