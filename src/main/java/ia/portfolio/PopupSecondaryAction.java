package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Opens a frame for the portfolio.
 */
final class PopupSecondaryAction extends FrameAction {

    PopupSecondaryAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.openFrameFor(getAnalysisFrame());
    }
}
