package feature.autocancel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**Brings the manager's messages up to date once one of its message dialogs is closed.
 */
class AutoCancelWindowAdapter extends WindowAdapter {
    final AutoCancelOrderMgr owner;

    AutoCancelWindowAdapter( AutoCancelOrderMgr owner) {
        this.owner= owner;
    }

    @Override public void windowClosed( WindowEvent e) {
        AutoCancelOrderMgr.updateMessagesOf( owner);
    }
}
