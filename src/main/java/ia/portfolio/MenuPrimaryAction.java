package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Shows the portfolio window.
 */
final class MenuPrimaryAction extends FrameAction {

    MenuPrimaryAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.showPortfolio(PortfolioMenus.getEventWindowFor(menus, e));
    }
}
