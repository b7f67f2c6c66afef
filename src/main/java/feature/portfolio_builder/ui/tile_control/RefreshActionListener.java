/*
 * Action listener that refreshes its view on any action event, without looking at the event's
 * source or command.
 */
package feature.portfolio_builder.ui.tile_control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
    private final PortfolioBuilderView owner;

    RefreshActionListener(PortfolioBuilderView owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        PortfolioBuilderView.refresh(owner);
    }
}
