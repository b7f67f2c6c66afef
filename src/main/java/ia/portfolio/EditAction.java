package ia.portfolio;

import java.awt.event.ActionEvent;

/**
 * Opens the industry editor of the risk navigator.
 */
final class EditAction extends FrameAction {

    EditAction(PortfolioMenus menus, String label) {
        super(menus, label);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (riskNav() != null)
            showEditor(riskNav().getIndustryEditor());
    }
}
