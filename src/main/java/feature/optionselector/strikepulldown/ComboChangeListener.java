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
        String string = ErrorLog.EMPTY;
        String string2 = ErrorLog.EMPTY;

        if (!ErrorLog.isNull(selectedRow)) {
            // The format is looked up by the selected row's key.
            string2 = StrikePulldown.getFormats(pulldown).get(selectedRow.getKey());
            string = ErrorLog.nullToEmpty(selectedRow.getValue());
        }
        JLabel label = StrikePulldown.getLabel(pulldown);
        String string3;
        // Without a format the value is shown as it is.
        if (ErrorLog.isEmpty(string2)) {
            string3 = string;
        } else {
            // The value is the format's only argument, so "%s strike" with "100" gives "100
            // strike".
            string3 = String.format(string2, string);
        }
        label.setText(string3);
    }
}
