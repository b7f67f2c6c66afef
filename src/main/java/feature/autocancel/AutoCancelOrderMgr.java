/*
 * Tracks, per quote key, an entry holding the expiry last seen for that order, and raises an
 * auto-cancel notice when an update carries an expiry. Each update swaps in a fresh entry under
 * the map's lock and passes the replaced entry to AutoCancelRefreshTask on the event thread. For
 * non-initial updates it builds an AutoCancelMessage, which is either sent through the current
 * server session or shown locally. hasChanged compares the stored expiry with the incoming one
 * under the same lock, and static bridges give package classes the manager's listener, processor
 * and context.
 */
package feature.autocancel;

import feature.messages.NoticeMessages;

import iserver.ServerRegistry;
import iserver.ServerSession;

import norrivio.attribs.AutoCancelDate;

import java.awt.event.WindowAdapter;
import java.util.Map;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.OrderManagerBase;
import jclient.Quote;

import ixnorel.OrderUtils;

import jutils.ErrorLog;
import jutils.ExpiryKey;
import jutils.RequestProcessor;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;

public class AutoCancelOrderMgr extends OrderManagerBase {

    /**
     * One listener per manager, handed to every dialog that its messages build.
     */
    private final WindowAdapter windowListener= new AutoCancelWindowAdapter( this);
    /**
     * Static, so every manager shares it and AutoCancelMessage reads it too; methods copy it into
     * a local first, so a single call sees one value.
     */
    public static boolean enabled;

    @Override protected void onOrderUpdate(Quote quote, boolean initial) {
        boolean flag= enabled;
        AutoCancelEntry prev= null;
        Map entries= getEntries();
        AutoCancelEntry cur;
        // Reading the old entry and storing the new one in one block means hasChanged, which locks
        // the same map, never sees a gap between the two steps.
        synchronized( entries) {
            prev= (AutoCancelEntry) entries.get( quote.getKey() );
            cur= new AutoCancelEntry( this, getProcessor(), quote.details().getExpiry() );
            entries.put( quote.getKey(), cur);
        }

        ExpiryKey expiry= quote.details().getExpiry();

        // hand the replaced entry to the event thread
        if (prev != null) {
            SwingUtilities.invokeLater( new AutoCancelRefreshTask( this, prev) );
        }

        // show a message if the order has an expiry date
        if (!initial && NoticeMessages.messageType.isEnabled() && expiry != null) {
            AutoCancelMessage message;
            ActionTag AutoCancel_ACTION= TimeTagLabels.AUTO_CANCEL_ACTION;

            ExpiryKey prevExpiry= null;
            // With enabled unset, a previous expiry exists only when an earlier entry does. For
            // example, stored A and incoming B picks the changed text below, while no earlier
            // entry picks the plain text with the new date.
            if (flag || prev != null) {
                prevExpiry= prev.getExpiry();
            }
            if ( (flag || prevExpiry != null) && !prevExpiry.equals( expiry) ) {
                // expiry differs from the one seen before
                message= new AutoCancelMessage( this,
                        AppContext.getRootFrame(),
                        TimeTagLabels.AUTO_CANCEL_CHANGED_MSG.format(quote.getSymbol(),
                                AutoCancelDate.format( prev.getExpiry() ),
                                expiry.getDescription()
                        ),
                        1, AutoCancel_ACTION.getText(),
                        NoticeMessages.messageType);

            } else {
                message= new AutoCancelMessage( this,
                        AppContext.getRootFrame(),
                        TimeTagLabels.AUTO_CANCEL_MSG.format(
                                new String[]{
                                        quote.getSymbol(),
                                        AutoCancelDate.format(expiry)
                                }),
                        1, AutoCancel_ACTION.getText(),
                        NoticeMessages.messageType);

            }
            // The message is attached to the entry now in the map, not to the replaced one.
            cur.setMessage( message);

            ServerSession s= ServerRegistry.current();
            // With enabled unset, a connected session receives the request built from the message
            // type key and payload, and the method returns; the local display task runs only when
            // the session is disconnected.
            if (flag || s.isConnected()) {
                if (!flag) {
                    s= ServerRegistry.current();
                }
                // let the server deliver the message
                s.requests().send( quote,
                        OrderUtils.create( NoticeMessages.messageType.getKey(), message.getPayload() ) );
                if (!flag) {
                    return;
                }
                ExceptionCauses.counter++;
            }

            // not connected: show the message locally
            SwingUtilities.invokeLater( new AutoCancelDisplayTask( this, message, prev) );
        }
    }

    /**
     * With enabled unset, returns true when ErrorLog.equal judges the stored expiry and the
     * quote's expiry unequal; a missing entry counts as a null stored expiry.
     */
    @Override protected boolean hasChanged(Quote quote) {
        boolean flag= enabled;
        Map entries= getEntries();
        boolean differentExpiry;
        synchronized( entries) {
            AutoCancelEntry entry= (AutoCancelEntry) entries.get( quote.getKey() );
            ExpiryKey expiry;
            if (flag || entry != null) {
                expiry= entry.getExpiry();
            } else {
                expiry= null;
            }
            differentExpiry= ErrorLog.equal( expiry, quote.details().getExpiry() );
            if (!flag) {
                differentExpiry= !differentExpiry;
            }
        }
        return differentExpiry;
    }

    static void updateMessagesOf(AutoCancelOrderMgr mgr) {
        mgr.updateMessages();
    }

    static RequestProcessor processorOf(AutoCancelOrderMgr mgr) {
        return mgr.getProcessor();
    }

    static WindowAdapter getWindowListener(AutoCancelOrderMgr mgr) {
        return mgr.windowListener;
    }

    static AppContext getClient() {
        return getAppContext();
    }
}
