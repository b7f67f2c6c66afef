/*
 * Rebuilds the derivatives panel's value combo from the values the derivative service returns for
 * the column currently chosen in the column combo.
 */
package pelbetec.privatehk;

import elrelin.ColumnIdEnum;

class ComboRefreshTask  implements Runnable
{
    final PartitionPanel owner;

    ComboRefreshTask(PartitionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean controlFlag = PrivateHotkeyAction.controlFlag;
        // Old items are removed first and a blank entry is added, so the list always starts with
        // an empty choice, followed by the service's values in iteration order.
        DerivativesPanel.valueCombo(this.owner.derivativesPanel).removeAllItems();
        DerivativesPanel.valueCombo(this.owner.derivativesPanel).addItem("");
        for (Object value : DerivativesPanel.derivativeService(this.owner.derivativesPanel)
                .valuesOf((ColumnIdEnum)DerivativesPanel.columnCombo(this.owner.derivativesPanel).getSelectedItem())) {
            DerivativesPanel.valueCombo(this.owner.derivativesPanel).addItem(value);
            // When PrivateHotkeyAction.controlFlag is set, only the first value is added.
            if (controlFlag) {
                break;
            }
        }

    }
}
