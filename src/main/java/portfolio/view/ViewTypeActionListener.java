package portfolio.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A view type chosen in one of the selectors switches the page.
 */
class ViewTypeActionListener implements ActionListener {
    final PortfolioViewPanel view;

    ViewTypeActionListener(PortfolioViewPanel view) {
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.handleUpdateOf();
    }
}
