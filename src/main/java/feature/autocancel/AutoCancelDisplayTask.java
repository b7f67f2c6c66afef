package feature.autocancel;

/**Shows an auto-cancel message in the client when no server delivers it; runs on the event
 * thread. The entry it replaced no longer shows a message.
 */
class AutoCancelDisplayTask implements Runnable {
    final AutoCancelOrderMgr owner;
    final AutoCancelMessage message;
    final AutoCancelEntry replaced;

    AutoCancelDisplayTask( AutoCancelOrderMgr owner, AutoCancelMessage message, AutoCancelEntry replaced) {
        this.owner= owner;
        this.message= message;
        this.replaced= replaced;
    }

    @Override public void run() {
        if (replaced != null) {
            replaced.setMessage( null);
        }
        message.buildDialog( true).setVisible( true);
    }
}
