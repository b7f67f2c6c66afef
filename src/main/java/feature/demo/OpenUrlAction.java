/*
 * The open-URL button's action: it opens the popup's button URL through the application context,
 * then disposes the dialog. The popup and the context are reached through DemoPopupDialog's static
 * accessors, because the popup field is private there.
 */
package feature.demo;

import java.awt.event.ActionEvent;

import jclient.AppContext;

import obtator.trader.action.BaseAction;

@SuppressWarnings("javadoc")
class OpenUrlAction extends BaseAction {

    private final DemoPopupDialog dialog;

    OpenUrlAction(DemoPopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        AppContext session = DemoPopupDialog.getSession();
        DemoPopup popup = DemoPopupDialog.popupOf(dialog);
        session.openUrl(popup.buttonUrl().text());
        dialog.dispose();
    }
}
