/*
 * Passes only EC change events to the combo box controller, which then refreshes the combo; all
 * other events are ignored.
 */
package veldaren.wintab;

class ContractChangeListener implements WintabCallback {
    final ContractComboBoxController owner;
    
    ContractChangeListener (ContractComboBoxController owner) {
        this.owner = owner;
    }
    
    @Override
    public void onEvent (ModelEvent modelEvent) {
        if (modelEvent.isECChangeEvent()) {
            owner.onModelContractUpdated();
        }
    }
}
