package scanner.sidecar.vehicle;

import jutils.ArString;
import jutils.CommonUtils;

/**
 * Hears that the selection of a switch changed and shows the texts of the selected options in
 * its view, on the event thread.
 */
class SwitchListener extends veldaren.switchcomponent.SwitchListener {
    final TextView view;

    SwitchListener(TextView view) {
        this.view = view;
    }

    @Override
    public void onValuesChanged(ArString keys, ArString values) {
        CommonUtils.runLater(new ArStringTask(this, keys));
    }

    /** Shows the texts of a switch's selected options. */
    interface TextView {
        void showText(ArString text);
    }
}
