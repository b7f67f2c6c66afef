package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Opens the beta scenario editor of the risk navigator.
 */
final class BetaAction extends FrameAction {

    BetaAction(PortfolioMenus menus, String label) {
        super(menus, label);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (riskNav() != null)
            showEditor(riskNav().getBetaScenarioEditor());
    }
}
