package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Opens the custom beta editor of the risk navigator.
 */
final class CustomBetaAction extends FrameAction {

    CustomBetaAction(PortfolioMenus menus, String label) {
        super(menus, label);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (riskNav() != null)
            showEditor(riskNav().getCustomBetaEditor());
    }
}
