/*
 * Keeps the set of order ids that count toward an indicator and tells listeners how many there
 * are. On subscribing, it registers a SessionListener on the session's order table and a
 * ModelObserver on each quote that passes ActivityFilter, so table adds, removes and clears, and
 * later changes to single quotes, all feed the id set. An id enters the set only when
 * OrderSaveStrategy.DEFAULT also accepts the quote. Each real change to the set posts a
 * CountNotifyTask through ErrorLog.invokeLater, which hands the size to every CountListener.
 */
package feature.activityindicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;
import jclient.OrderSaveStrategy;
import jclient.Quote;
import jclient.RowListener;

import jutils.ErrorLog;
import jutils.Filter;

import obtator.trader.common.DerivativeManagerHolder;

public class ActivityIndicatorModel implements DerivativeManagerHolder {
    /**
     * Synchronized wrapper, so single add, remove and contains calls are atomic; getActiveOrders
     * maps these ids back to quotes from the live table.
     */
    private final Collection<Long> activeIds = Collections.synchronizedCollection(new HashSet<>());
    /**
     * Copy-on-write, so notifyListeners can iterate while listeners are added or removed.
     */
    private final List<CountListener> listeners = new CopyOnWriteArrayList<>();
    private final Observer observer = new ModelObserver(this);
    private final RowListener dataListener = new SessionListener(this);
    private final OrderSaveStrategy filter = new ActivityFilter(this);
    /**
     * Compared by identity with REJECT_ALL to decide whether to subscribe at all; the constructor
     * always replaces this initial value.
     */
    private Filter<Quote> contentFilter = ActivityIndicatorPanel.ACCEPT_ALL;

    int getActiveCount() {
        return this.activeIds.size();
    }

    private static AppContext getSession() {
        return AppContext.getInstance();
    }

    /**
     * The field initializers have already built the observer, listener and filter that resubscribe
     * registers. With REJECT_ALL the model stays empty and unsubscribed.
     */
    public ActivityIndicatorModel(Filter<Quote> contentFilter) {
        this.contentFilter = contentFilter;
        if (this.contentFilter != ActivityIndicatorPanel.REJECT_ALL) {
            resubscribe();
        }
    }

    public void setContentFilter(Filter<Quote> contentFilter) {
        int mode = ActivityIndicatorPanel.mode;
        ActivityIndicatorModel activityIndicatorModel = this;
        if (mode == 0) {
            // An equal filter is a no-op, so repeated calls do not rebuild the subscriptions.
            if (ErrorLog.areEqual(activityIndicatorModel.contentFilter, contentFilter)) {
                return;
            } else {
                activityIndicatorModel = this;
            }
        }
        activityIndicatorModel.contentFilter = contentFilter;
        // Detach from the table and from every current quote, since which quotes were observed is
        // not recorded; resubscribe then attaches again under the new filter.
        getSession().getOrders().removeListener(this.dataListener);
        for (Quote quote : getSession().getOrders().getAll()) {
            quote.removeOrderObserver(this.observer);
            if (mode != 0) {
                return;
            }
            if (mode != 0) {
                break;
            }
        }
        resubscribe();
        // resubscribe clears the ids without notifying, and addItem notifies only on an addition,
        // so without this call a change to an empty set would never reach listeners.
        notifyChanged();
    }

    /**
     * Quotes that pass the filter are observed even when DEFAULT rejects them now, so a later
     * change can still add them through applyItem.
     */
    private void resubscribe() {
        this.activeIds.clear();
        if (this.contentFilter != ActivityIndicatorPanel.REJECT_ALL) {
            getSession().getOrders().addListener(this.dataListener);
            for (Quote quote : getSession().getOrders().getAll()) {
                if (this.filter.accept(quote)) {
                    quote.addOrderObserver(this.observer);
                    addIfMatching(quote);
                }
            }
        }
    }

    public void addListener(CountListener countListener) {
        // Null and duplicate listeners are ignored, so each listener hears each change once.
        if (!this.listeners.contains(countListener) && countListener != null) {
            this.listeners.add(countListener);
        }
    }

    public void removeListener(CountListener countListener) {
        this.listeners.remove(countListener);
    }

    /**
     * Removes the table listener and the observer from each current quote, then drops all count
     * listeners; the id set is left as it is.
     */
    @Override // obtator.trader.common.DerivativeManagerHolder
    public void destroy() {
        int mode = ActivityIndicatorPanel.mode;
        getSession().getOrders().removeListener(this.dataListener);
        for (Quote quote : getSession().getOrders().getAll()) {
            quote.removeOrderObserver(this.observer);
            if (mode != 0) {
                return;
            }
            if (mode != 0) {
                break;
            }
        }
        this.listeners.clear();
    }

    /**
     * Walks the live order table in its own order and keeps the quotes whose id is tracked; an id
     * whose quote has left the table is not returned.
     */
    public List<Quote> getActiveOrders() {
        int mode = ActivityIndicatorPanel.mode;
        List<Quote> list = new ArrayList<>();
        for (Quote quote : getSession().getOrders().getAll()) {
            boolean contains = this.activeIds.contains(quote.getOrderId());
            if (mode == 0 && contains) {
                list.add(quote);
            }
            if (mode != 0) {
                break;
            }
        }
        return list;
    }

    private void notifyChanged() {
        // Each change posts its own task, and each task reads the size when it runs, so listeners
        // may get the same count more than once.
        ErrorLog.invokeLater(new CountNotifyTask(this));
    }

    private void notifyListeners() {
        int mode = ActivityIndicatorPanel.mode;
        // Read once, so every listener in this pass gets the same count.
        int size = this.activeIds.size();
        for (CountListener countListener : this.listeners) {
            countListener.onCountChanged(size);
            if (mode != 0) {
                return;
            }
        }
    }

    /**
     * Re-evaluates one observed quote under mode 0. A quote that is neither filled nor cancelled
     * is tracked if and only if DEFAULT accepts it. A filled or cancelled quote whose status is
     * final or active is tracked on the same DEFAULT test. One whose status is neither is dropped
     * and no longer observed. For example, a cancelled quote with a final status that DEFAULT
     * accepts is added, while a cancelled quote whose status is neither final nor active is
     * removed for good.
     */
    private void applyItem(Quote row) {
        int mode = ActivityIndicatorPanel.mode;
        boolean matches = row.isFilled();
        check: {
            if (mode == 0) {
                if (!matches) {
                    matches = row.isCancelled();
                    if (mode != 0) {
                        break check;
                    }
                    if (!matches) {
                        matches = OrderSaveStrategy.DEFAULT.accept(row);
                        break check;
                    }
                }
                matches = row.getStatus().isFinal();
            }
            if (mode == 0) {
                if (!matches) {
                    matches = row.getStatus().isActive();
                    if (mode == 0) {
                        if (!matches) {
                            // Finished order that is no longer tracked: stop observing it
                            row.removeOrderObserver(this.observer);
                            removeItem(row);
                            if (mode == 0) {
                                return;
                            }
                        }
                        matches = OrderSaveStrategy.DEFAULT.accept(row);
                    }
                } else {
                    matches = OrderSaveStrategy.DEFAULT.accept(row);
                }
            }
        }
        if (matches) {
            addItem(row);
            if (mode == 0) {
                return;
            }
        }
        removeItem(row);
    }

    private void addIfMatching(Quote row) {
        if (OrderSaveStrategy.DEFAULT.accept(row)) {
            addItem(row);
        }
    }

    private void removeItem(Quote row) {
        // Notifies only when the set actually changed, so removing an untracked id posts nothing.
        if (this.activeIds.remove(row.getOrderId())) {
            notifyChanged();
        }
    }

    private void addItem(Quote row) {
        if (this.activeIds.add(row.getOrderId())) {
            notifyChanged();
        }
    }

    static void applyItemOf(ActivityIndicatorModel model, Quote row) {
        model.applyItem(row);
    }

    /**
     * Returns the live set; clearing it this way sends no notification, so the caller must call
     * notifyChangedOf.
     */
    static Collection getActiveIdsOf(ActivityIndicatorModel model) {
        return model.activeIds;
    }

    static void notifyChangedOf(ActivityIndicatorModel model) {
        model.notifyChanged();
    }

    static OrderSaveStrategy getFilterOf(ActivityIndicatorModel model) {
        return model.filter;
    }

    static Observer getObserverOf(ActivityIndicatorModel model) {
        return model.observer;
    }

    /**
     * Goes through addIfMatching, so DEFAULT must still accept the quote.
     */
    static void addItemOf(ActivityIndicatorModel model, Quote row) {
        model.addIfMatching(row);
    }

    static void removeItemOf(ActivityIndicatorModel model, Quote row) {
        model.removeItem(row);
    }

    static Filter getContentFilterOf(ActivityIndicatorModel model) {
        return model.contentFilter;
    }

    static void notifyListenersOf(ActivityIndicatorModel model) {
        model.notifyListeners();
    }
}
