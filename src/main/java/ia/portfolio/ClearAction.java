package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Starts over with an empty what-if portfolio.
 */
final class ClearAction extends FrameAction {

    ClearAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.newWhatif(PortfolioMenus.getEventWindowFor(menus, e));
    }
}
