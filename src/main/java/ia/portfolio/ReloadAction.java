package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Reloads the portfolio from its file.
 */
final class ReloadAction extends FrameAction {

    ReloadAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        PortfolioMenus.invokeReload(menus, handler, e);
    }
}
