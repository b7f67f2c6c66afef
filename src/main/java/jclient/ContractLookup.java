package jclient;

import java.awt.Window;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import elrelin.ContractLookupListener;
import elrelin.DialogContext;
import elrelin.LookupResultHandler;

import jfix.InstrumentDetails;

import jutils.ErrorLog;

import veldaren.contract.ContractEditor;
import veldaren.contract.ContractEditorComponent;
import veldaren.contract.ContractLinkContext;
import veldaren.contract.SearchFilter;

/**
 * Looks up the contracts for the text typed in a window and places the one found, or the one the
 * user picks among several, in the window's contract editor.
 */
public final class ContractLookup {

    private ContractLookup() {
    }

    /**
     * @param text the symbol to look up
     * @param exchange the exchange to look on; null for any
     * @param showChoices whether the user picks among several contracts found; else the first is used
     * @param dialog the window over which choices and errors are shown, and the reporter of errors
     * @param windowId the id of the window the lookup runs for; null when it has none
     * @param types the kinds of contracts to look for; null for any
     * @param linkGroup the group of windows the window is linked with; null when it is in none
     * @param link the filter of the contracts offered
     * @param placement where the contract found is placed
     */
    public static void show(String text, String exchange, final boolean showChoices, final DialogContext dialog,
            String windowId, List<InstrumentDetails> types, String linkGroup, ContractLinkContext link,
            final ContractEditorComponent placement) {
        ErrorLog.log("Contract lookup of " + text + " for window " + windowId + " in group " + linkGroup);
        ContractLookupListener listener = new ContractLookupListener() {
            @Override
            public Window getOwnerWindow() {
                return dialog.getWindow();
            }

            @Override
            public void onContracts(final MarketDataContract[] contracts) {
                SwingUtilities.invokeLater(() -> place(pick(contracts, showChoices, dialog.getWindow()), placement));
            }

            @Override
            public void onError(String error) {
                if (dialog.getReporter() != null) {
                    dialog.getReporter().report(error);
                }
            }
        };
        ContractSearch.search(text, exchange, showChoices, new LookupResultHandler(dialog.getWindow(), listener), types,
                null, null, new SearchFilter(link != null ? link.getFilter() : null), null);
    }

    /** The first contract, or the one that the user picks when several were found; null if none. */
    private static MarketDataContract pick(MarketDataContract[] contracts, boolean showChoices, Window owner) {
        if (contracts.length == 0) {
            return null;
        }
        if (!showChoices || contracts.length == 1) {
            return contracts[0];
        }
        String[] names = new String[contracts.length];
        for (int i = 0; i < contracts.length; i++) {
            names[i] = contracts[i].getSymbol() + " " + contracts[i].getSecType() + " " + contracts[i].getExchange();
        }
        Object chosen = JOptionPane.showInputDialog(owner, null, "Contract", JOptionPane.PLAIN_MESSAGE, null, names, names[0]);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(chosen)) {
                return contracts[i];
            }
        }
        return null;
    }

    private static void place(MarketDataContract contract, ContractEditorComponent placement) {
        if (contract != null && placement instanceof ContractEditor) {
            ((ContractEditor) placement).setContract(contract);
        }
    }
}
