package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Saves the portfolio under another name.
 */
final class SaveAsAction extends FrameAction {

    SaveAsAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(menus, label, handler);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        PortfolioMenus.invokeSaveAs(menus, handler, e);
    }
}
