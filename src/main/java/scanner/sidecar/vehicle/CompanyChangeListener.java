package scanner.sidecar.vehicle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.MarketDataContract;

/**
 * Adds the company picked in the selector to the contracts of the panel.
 */
class CompanyChangeListener implements ChangeListener {
    final CompanyFilterPanel owner;

    CompanyChangeListener(CompanyFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        Object selected = CompanyFilterPanel.companySelectorOf(owner).getSelectedItem();
        if (selected instanceof MarketDataContract) {
            CompanyFilterPanel.addClientValueOf(owner, (MarketDataContract) selected);
        }
    }
}
