package feature.performance.portfolio;

import jclient.selectmenu.ContractMenuFlavour;

import veldaren.contract.ContractEditorComponent;
import veldaren.wintab.WintabContext;

/**
 * Exposes the panel's contract editor as a WintabContext, with the default contract menu.
 */
final class PanelWintabContext implements WintabContext {
    final PerformancePortfolioPanel panel;

    PanelWintabContext(PerformancePortfolioPanel panel) {
        this.panel = panel;
    }

    @Override
    public ContractEditorComponent getContractEditor() {
        return PerformancePortfolioPanel.getContractEditor(this.panel);
    }

    @Override
    public ContractMenuFlavour getMenuFlavour() {
        return ContractMenuFlavour.DEFAULT;
    }
}
