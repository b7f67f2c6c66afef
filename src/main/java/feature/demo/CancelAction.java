/*
 * The action for the popup's cancel button, which only disposes the dialog it was given.
 */
package feature.demo;

import java.awt.event.ActionEvent;

import obtator.trader.action.BaseAction;

@SuppressWarnings("javadoc")
class CancelAction extends BaseAction {

    private final DemoPopupDialog dialog;

    CancelAction(DemoPopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        dialog.dispose();
    }
}
