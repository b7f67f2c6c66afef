package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Opens a new what-if portfolio.
 */
final class NewAction extends FrameAction {

    NewAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        PortfolioMenus.invokeOpenNewWhatif(menus, handler, e);
    }
}
