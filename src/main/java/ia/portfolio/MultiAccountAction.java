package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Opens the portfolio of several accounts.
 */
final class MultiAccountAction extends FrameAction {

    MultiAccountAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.openFrameFor(getAnalysisFrame());
    }
}
