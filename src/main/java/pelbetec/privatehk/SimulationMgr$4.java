package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.AppContext;

import portfolio.model.ValuationService;

/**
 * Loads two portfolios that the user names and logs them side by side: the positions and groups
 * with their values and shares of each portfolio's net liquidation value.
 */
class SimulationMgr$4 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$4(HotkeyPanelHelper outer) {
        super("Compare portfolios");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        String first = JOptionPane.showInputDialog(component, "First portfolio", app.getCurrentAccount());
        if (first == null || first.trim().isEmpty()) {
            return;
        }
        String second = JOptionPane.showInputDialog(component, "Second portfolio", first.trim());
        if (second == null || second.trim().isEmpty()) {
            return;
        }
        ValuationService service = ValuationService.current();
        service.load(first.trim(), new PortfolioCompareListener(this, service, second.trim()));
    }
}
