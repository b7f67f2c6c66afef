/*
 * Receives contract lookup results for a lookup controller and writes them into the controller's
 * model, or logs and shows the error over the tab's lookup owner.
 */
package veldaren.wintab;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jclient.MarketDataContract;

import elrelin.ContractLookupListener;

import jutils.ErrorLog;

/**
 * Callback for processing the results when searching for a contract.
 */
class WintabContextCallback implements ContractLookupListener {
    final ContractLookupController owner;
    
    WintabContextCallback (ContractLookupController owner) {
        this.owner = owner;
    }

    @Override
    public void onError (String error) {
        // The model is left unchanged; the error is logged and shown over the tab's lookup owner.
        ErrorLog.error("Unable to set ec in wintab:" + error);
        ErrorLog.showError(owner.getContext().getContractPanel().getLookupOwner(), error, JOptionPane.ERROR_MESSAGE, true);
    }

    @Override
    public void onContracts (MarketDataContract[] cds) {
        // A null or empty result is ignored without an error.
        if (cds != null && cds.length > 0) {
            ContractModel model = owner.getContractModel();
            if (model instanceof WintabChartModel) {
                // One contract gives single-contract chart data, two or more give multi-contract
                // data; the return keeps the chart model from also taking a single contract.
                belvalio.chart.ChartData data = cds.length == 1 ?
                    new belvalio.chart.SingleContractChartData(cds[0]) :
                    new belvalio.chart.MultiContractChartData(cds);
                ((WintabChartModel)model).setChartData(data);
                return;
            }
            // Other models take only the first contract, so of three results the other two are
            // dropped.
            MarketDataContract contract = cds[0];
            if (owner.getContext() instanceof ContractAcceptingContext) {
                SwingUtilities.invokeLater(new DeferredContractUpdate(this, contract, model));
            }
            else {
                model.setContract(contract);
            }
        }
    }
}
