package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Adds the positions of another portfolio.
 */
final class AddAction extends FrameAction {

    AddAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.openWhatif(PortfolioMenus.getEventWindowFor(menus, e));
    }
}
