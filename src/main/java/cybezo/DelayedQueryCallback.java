/*
 * Wraps a DelayedQueryHandler so that a delayed result also produces a message for the user. Plain
 * results, the window and the listener pass straight through to the wrapped handler. On a delayed
 * result, the manager's formatter describes the stored query, the wrapped handler is notified, and
 * a DelayedMessageTask is posted to the Swing event thread.
 */
package cybezo;

import feature.mdbuttons.MarketDataListener;

import solleza.delayed.DelayedQueryHandler;
import solleza.xml.Query;
import solleza.xml.QueryError;

import java.awt.Window;

import javax.swing.SwingUtilities;

class DelayedQueryCallback implements DelayedQueryHandler {
    final DelayedQueryHandler delegate;
    final Query query;
    final QueryError error;
    final DelayedQueryManager owner;

    DelayedQueryCallback(DelayedQueryManager owner, DelayedQueryHandler delegate, Query query, QueryError error) {
        this.owner = owner;
        this.delegate = delegate;
        this.query = query;
        this.error = error;
    }

    @Override
    public Window getWindow() {
        return this.delegate.getWindow();
    }


    @Override
    public void onQueryResult(Query query, QueryError error) {
        this.delegate.onQueryResult(query, error);
    }


    @Override
    public void onDelayedResult(Query query, QueryError error, boolean delayed) {
        // The query and error captured at construction are used here; this method's own query and
        // error arguments are not read.
        String message = DelayedQueryManager.getFormatter(this.owner).describe(this.query, delayed);
        this.delegate.onDelayedResult(this.query, this.error, delayed);
        SwingUtilities.invokeLater(new DelayedMessageTask(this, message));
    }

    @Override
    public MarketDataListener getListener() {
        return this.delegate.getListener();
    }
}
