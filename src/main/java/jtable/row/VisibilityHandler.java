package jtable.row;

import java.util.HashSet;
import java.util.Set;

import jclient.ClientContext;

/**
 * Keeps the rows that a table shows subscribed to their data, and no others.
 */
public class VisibilityHandler {
    private final RowModel owner;
    private Set<ClientContext> subscribed = new HashSet<ClientContext>();

    VisibilityHandler(RowModel owner) {
        this.owner = owner;
    }

    /** Subscribes the rows from first to last while visible and unsubscribes all others. */
    void onVisibleRangeChanged(int first, int last, boolean visible) {
        Set<ClientContext> shown = new HashSet<ClientContext>();
        if (visible && first >= 0) {
            int end = Math.min(last, owner.getRowCount() - 1);
            for (int i = first; i <= end; i++) {
                ClientContext row = owner.getRow(i);
                if (row != null) {
                    shown.add(row);
                }
            }
        }
        for (ClientContext row : subscribed) {
            if (!shown.contains(row)) {
                row.unsubscribe();
            }
        }
        for (ClientContext row : shown) {
            if (!subscribed.contains(row)) {
                row.subscribe();
            }
        }
        subscribed = shown;
    }

    /** Unsubscribes every row. */
    void dispose() {
        for (ClientContext row : subscribed) {
            row.unsubscribe();
        }
        subscribed = new HashSet<ClientContext>();
    }
}
