package ia.pnlcurves;

import feature.company.fundamentals.logic.ContractController;

import veldaren.contract.ContractComboBox;
import veldaren.wintab.ContractComboBoxController;
import veldaren.wintab.WindowTabContext;

class ContractPanelFactory extends ContractComboBoxController {

  final PnlCurvesTab panel;

  ContractPanelFactory(PnlCurvesTab panel, WindowTabContext context) {
    super(context);
    this.panel = panel;
    getComboBox().setThemeKey(panel.getThemeKey());
  }

  /**
   * Builds the tab's own combo type; the super constructor calls this before the tab is known, so
   * the tab's theme key is applied once the constructor has it.
   */
  @Override
  protected ContractComboBox createComboBox(ContractController controller) {
    ContractComboBox combo = new PnlCurvesColumns(controller);
    combo.init();
    return combo;
  }

}
