package feature.demo;

import java.awt.event.ActionEvent;

import obtator.trader.action.BaseAction;

/**
 * The close cross of the popup: closes it without opening its link.
 */
class CloseIconAction extends BaseAction {

    private final DemoPopupDialog dialog;

    CloseIconAction(DemoPopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        dialog.dispose();
    }
}
