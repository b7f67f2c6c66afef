package ia.pnlcurves;

import feature.company.fundamentals.logic.ContractController;

import veldaren.contract.ContractComboBox;
import veldaren.wintab.ContractComboBoxController;
import veldaren.wintab.WintabContext2;

class ContractPanelFactory extends ContractComboBoxController {

  final PnlCurvesTab panel;

  ContractPanelFactory(PnlCurvesTab panel, WintabContext2 context2) {
    super(context2);
    this.panel = panel;
  }

  /**
   * Builds the tab's own combo type; init() runs before the tab's theme key is applied.
   */
  @Override
  protected ContractComboBox createComboBox(ContractController controller) {
    ContractComboBox combo = new PnlCurvesColumns(controller);
    combo.init();
    combo.setThemeKey(panel.getThemeKey());
    return combo;
  }

}
