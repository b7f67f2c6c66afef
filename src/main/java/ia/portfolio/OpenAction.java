package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Opens a saved what-if portfolio.
 */
final class OpenAction extends FrameAction {

    OpenAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        PortfolioMenus.invokeOpenWhatif(menus, handler, e);
    }
}
