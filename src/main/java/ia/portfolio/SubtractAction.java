package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Takes the added positions away again by reloading the portfolio.
 */
final class SubtractAction extends FrameAction {

    SubtractAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.reload(PortfolioMenus.getEventWindowFor(menus, e));
    }
}
