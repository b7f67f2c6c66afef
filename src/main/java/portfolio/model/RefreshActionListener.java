/*
 * Refreshes the portfolio view through its refresher each time the action event fires.
 */
package portfolio.model;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {

    final PositionsTransferWizard callback;
    final PortfolioView owner;

    RefreshActionListener(PortfolioView view, PositionsTransferWizard wizard) {
        this.owner = view;
        this.callback = wizard;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        PortfolioView.getRefresher(this.owner).refresh();
    }
}
