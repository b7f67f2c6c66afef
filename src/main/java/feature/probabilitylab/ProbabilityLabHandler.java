/*
 * Turns row or contract selections from other views into the contract that the probability lab tab
 * shows. Both selection callbacks take the first selected contract, if it is not empty, and pass
 * it to selectPosition. selectPosition either opens the contract at once or first requests its
 * details, and onContractLoaded is the package entry that opens it once the details arrive.
 * openPositionChart then does one of three things: it hands an unsupported contract to the
 * controller, sets the contract directly, or asks the user before replacing a contract that
 * already has results.
 */
package feature.probabilitylab;

import feature.messages.dialogs.ContractReplaceDialog;
import feature.probabilitylab.model.ProbabilityDataSet;

import java.awt.Window;

import javax.swing.JComponent;

import jclient.Contract;
import jclient.ContractRow;

import pelbetec.selection.Context;

import jtable.row.RowProvider;

import trader.common.data.SelectionHandler;
import trader.tab.TabFrame;

public final class ProbabilityLabHandler extends SelectionHandler {

    private final ProbabilityLabWindowTab context;

    public ProbabilityLabHandler(ProbabilityLabWindowTab ctx) {
        this.context = ctx;
    }

    @Override
    public Context getContext(RowProvider provider) {
        return Context.PROBABILITY_LAB;
    }

    @Override
    protected void handleSelectionChanged(JComponent c, ContractRow[] selRecords) {
        if (ProbLabController.flag || selRecords != null) {
            if (ProbLabController.flag || selRecords.length > 0) {
                if (ProbLabController.flag || !Contract.isEmpty(selRecords[0].getContract())) {
                    this.selectPosition(selRecords[0].getContract());
                }
            }
        }
    }

    public void selectPosition(Contract position) {

        // Opens the chart at once when the contract is supported, or when it is complete and needs
        // no details; otherwise the details are requested with a callback that holds this handler
        // and the position.
        if (!ProbLabController.flag
                && (ProbLabContracts.isSupported(position)
                || !position.isPartial() && !position.needsDetails())) {
            this.openPositionChart(position);
        } else {
            // details have to be loaded before the chart can be opened
            position.requestDetails(new ContractDetailsCallback(this, position));
        }
    }

    private void openPositionChart(Contract position) {

        final Contract prevPosition = context.getModel().getContract();

        TabFrame tab = context.getController().getTabFrame();
        // For an embedded tab, the dialog's parent is the host frame's window rather than the tab
        // itself.
        Window window = tab;
        if (!ProbLabController.flag && tab.isEmbedded()) {
            window = tab.getHost().getFrame().getWindow();
        }

        final ProbabilityDataSet dataSet =
                context.getModel().getDataSet();

        // An unsupported contract is stored in the model and shown by the controller, with no
        // replacement check.
        if (!ProbLabController.flag
                && !ProbLabContracts.isSupported(position)) {
            this.context.getModel().setContract(position);
            this.context.getController().showContract(position);
            return;
        }

        // An empty previous contract means there is nothing to replace, so the new one is set
        // directly.
        if (!Contract.isEmpty(prevPosition)) {
            if (!ProbLabController.flag
                    && dataSet == null) {
                this.context.getModel().setContract(position);
                return;
            }
            // replacing a loaded contract needs the user's confirmation
            if (dataSet.getResult() != null
                    && !ContractReplaceDialog.confirm(window,
                    new String[]{prevPosition.getDescription(), position.getDescription()})) {
                // Declining the dialog keeps the previous contract.
                return;
            }
        }
        context.getModel().setContract(position);
    }

    @Override
    protected void handleSelection(JComponent c, Contract[] selRecords, Context context) {
        if (ProbLabController.flag || selRecords != null) {
            if (ProbLabController.flag || selRecords.length > 0) {
                if (ProbLabController.flag || !Contract.isEmpty(selRecords[0])) {
                    this.selectPosition(selRecords[0]);
                }
            }
        }
    }

    /**
     * Package entry used once a contract's details have loaded; it skips the details check in
     * selectPosition.
     */
    static void onContractLoaded(ProbabilityLabHandler handler, Contract position) {
        handler.openPositionChart(position);
    }
}
