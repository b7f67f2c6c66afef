/*
 * Lists the values of the column chosen in the column combo, one per line in the panel's output
 * area, for contracts whose regular expiry is the item chosen in the value combo.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;

import elrelin.ColumnIdEnum;

import trader.action.TaggedActionHandler;

class FilterComboAction extends TaggedActionHandler
{
    final JComboBox columnCombo;
    /**
     * Not read in this method; the ExpiryMatcher built in perform reads it while the service tests
     * each contract.
     */
    final JComboBox valueCombo;
    final DerivativesPanel panel;

    FilterComboAction(DerivativesPanel panel, String name, JComboBox columnCombo, JComboBox valueCombo) {
        super(name);
        this.panel = panel;
        this.columnCombo = columnCombo;
        this.valueCombo = valueCombo;
    }

    @Override
    public void perform(ActionEvent event) {
        boolean controlFlag = PrivateHotkeyAction.controlFlag;
        StringBuilder builder = new StringBuilder();
        // The matcher holds this action, so it uses the value combo's selection at the moment of
        // the search.
        for (Object value : DerivativesPanel.derivativeService(this.panel)
                .valuesOf((ColumnIdEnum) this.columnCombo.getSelectedItem(), new ExpiryMatcher(this))) {
            builder.append(value);
            builder.append("\n");
            if (controlFlag) {
                return;
            }
            if (controlFlag) {
                break;
            }
        }
        // Each value is followed by a newline, so values A and B give "A\nB\n" with a trailing
        // newline.
        DerivativesPanel.outputArea(this.panel).setText(builder.toString());
    }
}
