package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Closes the frame of the portfolio.
 */
final class PopupTertiaryAction extends FrameAction {

    PopupTertiaryAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.closeFrameFor(getAnalysisFrame());
    }
}
