package feature.futtermstruct.view;

import javax.swing.JComponent;

import jclient.MarketDataContract;

import veldaren.contract.ComboBoxContainer;
import veldaren.wintab.ContractLookupController;
import jclient.selectmenu.ContractMenuFlavour;
import veldaren.wintab.WintabContext;

/**
 * The contract search of the tab: its lookup controller and combo box, without an account panel.
 */
final class TabContractContext implements WintabContext {
    private final FutTermTab tab;

    TabContractContext(FutTermTab tab) {
        this.tab = tab;
    }

    @Override
    public ContractLookupController getLookupController() {
        return FutTermTab.getLoader(tab);
    }

    @Override
    public ComboBoxContainer getComboContainer() {
        return FutTermTab.getController(tab).getComboBox();
    }

    @Override
    public ContractMenuFlavour getMenuFlavour() {
        return ContractMenuFlavour.DEFAULT;
    }

    @Override
    public boolean hasAccountPanel() {
        return false;
    }

    @Override
    public JComponent getAccountSelector() {
        return null;
    }

    /** The contract the tab shows. */
    public MarketDataContract getContract() {
        return tab.getOwner().getModel().getSecurityInfo();
    }
}
