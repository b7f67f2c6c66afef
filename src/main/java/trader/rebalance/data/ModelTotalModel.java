/*
 * A portfolio row model whose parent is a RebalanceModel. countMatchingPositions adds up the
 * position quantities of every parent row with the same contract id and returns the total as text.
 */
package trader.rebalance.data;

import jclient.ClientContext;

import jfix.ModelQueryRequest;

import portfolio.model.PortfolioTableModel;

public class ModelTotalModel extends PortfolioTableModel {

    public ModelTotalModel(RebalanceModel m, ModelQueryRequest query) {
        super(m, query);
    }
    
    @Override
    public RebalanceModel getParentModel() {
        return (RebalanceModel) super.getParentModel();
    }
    
    public String countMatchingPositions() {
        int cnt = 0;
        for (ClientContext ad : getParentModel().getRows()) {
            // Rows that are not PortfolioTableModels are skipped.
            if (ad instanceof PortfolioTableModel) {
                PortfolioTableModel ptm = (PortfolioTableModel) ad;
                if (ptm.getContract().getConid() == getContract().getConid()) {
                    // The compound += narrows each running sum to int, so fractional parts are
                    // dropped: 2 plus 1.5 gives 3.
                    cnt += ptm.getPosition().getQuantity();
                }
            }
        }
        return Integer.toString(cnt);
    }
}
