package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Shows the portfolio window.
 */
final class PopupPrimaryAction extends FrameAction {

    PopupPrimaryAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.showPortfolio(PortfolioMenus.getEventWindowFor(menus, e));
    }
}
