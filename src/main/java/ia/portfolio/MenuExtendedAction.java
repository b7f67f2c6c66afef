package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Shows the window of the frame's portfolio.
 */
final class MenuExtendedAction extends FrameAction {

    MenuExtendedAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.showWindowFor(getAnalysisFrame(), PortfolioMenus.getEventWindowFor(menus, e));
    }
}
