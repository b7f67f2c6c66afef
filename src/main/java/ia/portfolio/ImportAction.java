package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Imports positions from a portfolio file into a what-if window.
 */
final class ImportAction extends FrameAction {

    ImportAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.openWhatif(PortfolioMenus.getEventWindowFor(menus, e));
    }
}
