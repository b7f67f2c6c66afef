package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Closes the frame the menu belongs to.
 */
final class CloseAction extends FrameAction {

    CloseAction(PortfolioMenus menus, String label) {
        super(menus, label);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        PortfolioMenus.invokeClose(menus, e);
    }
}
