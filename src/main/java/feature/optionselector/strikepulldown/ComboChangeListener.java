/*
 * Keeps the pulldown's label in step with the model: on each combo change it reads the selected
 * row and writes its value into the label, passed through a format looked up by the row's key when
 * one exists.
 */
package feature.optionselector.strikepulldown;

import javax.swing.JLabel;

import jutils.ErrorLog;

class ComboChangeListener implements ComboChangeObserver {
    final StrikePulldown pulldown;

    ComboChangeListener(StrikePulldown pulldown) {
        this.pulldown = pulldown;
    }

    @Override
    public void onComboChanged() {
        StrikesRowEntry selectedRow = StrikePulldown.getModel(pulldown).getSelectedRow();
        String value = ErrorLog.EMPTY;
        String format = ErrorLog.EMPTY;

        // With no selected row, both value and format stay ErrorLog.EMPTY.
        if (!ErrorLog.isNull(selectedRow)) {
            format = StrikePulldown.getFormats(pulldown).get(selectedRow.getKey());
            value = ErrorLog.nullToEmpty(selectedRow.getValue());
        }
        JLabel label = StrikePulldown.getLabel(pulldown);
        String text;
        // Without a format the value is shown as it is.
        if (ErrorLog.isEmpty(format)) {
            text = value;
        } else {
            // The value is the only format argument, so a format of "%s strike" with value "105"
            // shows "105 strike".
            text = String.format(format, value);
        }
        label.setText(text);
    }
}
