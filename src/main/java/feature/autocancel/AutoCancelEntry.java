package feature.autocancel;

import feature.messages.MessageEntry;

import jutils.ExpiryKey;
import jutils.RequestProcessor;

/**Message entry that remembers the expiry an order was last seen with.
 */
class AutoCancelEntry extends MessageEntry {

    /**
     * Expiry captured when the entry was created; later updates compare against it to detect a
     * change.
     */
    private final ExpiryKey expiry;
    final AutoCancelOrderMgr owner;

    public ExpiryKey getExpiry() {
        return expiry;
    }

    AutoCancelEntry( AutoCancelOrderMgr owner, RequestProcessor context, ExpiryKey expiry) {
        super( context);
        this.owner= owner;
        this.expiry= expiry;
    }
}
