/*
 * Supplies the window-tab context for the tab's contract selector. The combo box and the component
 * are the same object, taken from the tab's header. Lookups go to the tab's sidebar, the context
 * is never linked, and the selection menu uses the option flavour.
 */
package ia.pnlcurves;

import javax.swing.JComponent;

import jclient.selectmenu.ContractMenuFlavour;
import veldaren.contract.ContractComboBox;
import veldaren.wintab.ContractLookupController;
import veldaren.wintab.WintabContext;

class ContractSelectorAdapter implements WintabContext {

  final PnlCurvesTab panel;

  ContractSelectorAdapter(PnlCurvesTab panel) {
    this.panel = panel;
  }

  @Override
  public ContractComboBox getComboBox() {
    return PnlCurvesTab.headerOf(panel).getComponent();
  }

  @Override
  public JComponent getComponent() {
    return PnlCurvesTab.headerOf(panel).getComponent();
  }

  @Override
  public ContractLookupController getLookupController() {
    return PnlCurvesTab.sidebarOf(panel);
  }

  @Override
  public boolean isLinked() {
    return false;
  }

  @Override
  public ContractMenuFlavour getMenuFlavour() {
    return ContractMenuFlavour.OPTION;
  }

}
