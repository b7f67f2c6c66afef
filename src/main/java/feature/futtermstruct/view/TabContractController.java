package feature.futtermstruct.view;

import feature.futtermstruct.FutTermFeature;

import veldaren.wintab.ContractComboBoxController;

/**
 * The contract combo box of the tab.
 */
final class TabContractController extends ContractComboBoxController {
    private final FutTermTab tab;

    TabContractController(FutTermTab tab, FutTermFeature feature) {
        super(feature);
        this.tab = tab;
    }

    @Override
    public String toString() {
        return "TabContractController of " + tab.getName();
    }
}
