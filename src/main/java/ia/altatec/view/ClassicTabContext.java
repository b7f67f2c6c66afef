package ia.altatec.view;

import javax.swing.JComponent;

import veldaren.contract.ComboBoxContainer;
import veldaren.wintab.ContractLookupController;
import jclient.selectmenu.ContractMenuFlavour;
import veldaren.wintab.WintabContext;

/**
 * The lookup context of a classic tab: its lookup and combo box controllers; it has no account
 * panel.
 */
class ClassicTabContext implements WintabContext {
    final ClassicTab tab;

    ClassicTabContext(ClassicTab tab) {
        this.tab = tab;
    }

    @Override
    public ContractLookupController getLookupController() {
        return ClassicTab.getLookupController(tab);
    }

    @Override
    public ComboBoxContainer getComboContainer() {
        return ClassicTab.getComboBoxController(tab);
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
}
