/*
 * Callback that receives an AWT dialog to handle.
 */
package obtator.jclient;

import java.awt.Dialog;

public interface DialogHandler {
    void handleDialog(Dialog dlg);
}
