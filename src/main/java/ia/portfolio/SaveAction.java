package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Saves the portfolio of the frame.
 */
final class SaveAction extends FrameAction {

    SaveAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.saveFrameFor(getAnalysisFrame(), PortfolioMenus.getEventWindowFor(menus, e));
    }
}
