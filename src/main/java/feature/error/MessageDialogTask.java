/*
 * Runnable that shows a message box over the main frame when it runs. The box is titled with the
 * application title and shows the localized text for the message key with the given message type.
 */
package feature.error;

import jclient.AppContext;
import jclient.ClientHelper;

import ji18n.Language;

import veldaren.MessageBox;

final class MessageDialogTask implements Runnable {
    final String messageKey;
    final int messageType;

    MessageDialogTask(String messageKey, int messageType) {
        this.messageKey = messageKey;
        this.messageType = messageType;
    }

    public void run() {
        MessageBox.show(ClientHelper.getMainFrame(), AppContext.getInstance().getAppTitle(), Language.getString(this.messageKey), this.messageType);
    }
}
