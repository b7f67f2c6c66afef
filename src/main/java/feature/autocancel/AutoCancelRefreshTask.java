package feature.autocancel;

/**Drops the message of an entry that a newer update replaced, then brings the manager's messages
 * up to date; runs on the event thread.
 */
class AutoCancelRefreshTask implements Runnable {
    final AutoCancelOrderMgr owner;
    final AutoCancelEntry replaced;

    AutoCancelRefreshTask( AutoCancelOrderMgr owner, AutoCancelEntry replaced) {
        this.owner= owner;
        this.replaced= replaced;
    }

    @Override public void run() {
        replaced.setMessage( null);
        AutoCancelOrderMgr.updateMessagesOf( owner);
    }
}
