/*
 * Handles a button action by first passing the event to the shared panel handler. It then shows
 * the portfolio announcement for the owner's current selector state.
 */
package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectorActionListener implements ActionListener {
    final PortfolioAnnouncement owner;

    SelectorActionListener(PortfolioAnnouncement announcement) {
        owner = announcement;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SelectorPanelBase.handleAction(event);
        PortfolioAnnouncement.showPortfolioAnnouncement(PortfolioAnnouncement.getSelectorState(owner));
    }

}
