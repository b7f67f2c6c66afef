/*
 * Watches one order quote and reacts to each state change. When the order is deleted or its FIX
 * state is cancelled or rejected, it detaches itself and cancels any pending timeout, reporting
 * rejections through ReportTraderAction first. While the order is pending, it schedules a single
 * OrderTimeoutTask. The timeout handle is the only mutable state. At most one timeout is scheduled
 * per observer, because a new one is created only while the field is null.
 */
package pelbetec;

import java.util.Observable;
import java.util.Observer;

import jclient.Quote;

import jfix.FixOrderState;

import obtator.jutils.thread.Scheduler;

final class OrderStateObserver implements Observer
{
    private final Quote order;
    /**
     * Null until the order is first seen pending; once set it is never replaced, only cancelled
     * when the observer detaches.
     */
    private Scheduler timeoutTask;
    
    private OrderStateObserver(final Quote order) {
        this.order = order;
    }
    
    @Override
    public void update(final Observable observable, final Object o) {
        final boolean flowGuard = HotkeyAction.flowGuard;
        Quote current = this.order;
        FixOrderState state;
        Label_0059: {
            Label_0040: {
                if (!flowGuard) {
                    if (!current.isDeleted()) {
                        state = this.order.getFixState();
                        if (flowGuard) {
                            break Label_0059;
                        }
                        if (state != FixOrderState.CANCELLED) {
                            break Label_0040;
                        }
                    }
                    current = this.order;
                }
                // order is gone: stop observing and drop the pending timeout
                current.removeObserver(this);
                // A timeout may never have been scheduled, so null here means there is nothing to
                // cancel.
                Scheduler task = this.timeoutTask;
                if (!flowGuard) {
                    if (task == null) {
                        return;
                    }
                    task = this.timeoutTask;
                }
                task.cancel();
                if (!flowGuard) {
                    return;
                }
            }
            state = this.order.getFixState();
        }
        boolean condition = state.isRejected();
        OrderStateObserver observer;
        Label_0120: {
            if (!flowGuard) {
                if (condition) {
                    // Deletion and cancellation are checked first, so a deleted order is detached
                    // without being reported even if its state is rejected.
                    ReportTraderAction.report(this.order);
                    this.order.removeObserver(this);
                    Scheduler task = this.timeoutTask;
                    if (!flowGuard) {
                        if (task == null) {
                            return;
                        }
                        task = this.timeoutTask;
                    }
                    task.cancel();
                    if (!flowGuard) {
                        return;
                    }
                }
                observer = this;
                if (flowGuard) {
                    break Label_0120;
                }
                condition = observer.order.isPending();
            }
            if (!condition) {
                return;
            }
            observer = this;
        }
        if (!flowGuard) {
            if (observer.timeoutTask != null) {
                return;
            }
            observer = this;
        }
        // Example: the first update while pending schedules the task with a delay of 5000; later
        // pending updates find the stored handle and return early.
        observer.timeoutTask = Scheduler.schedule(5000, new OrderTimeoutTask(this));
    }
    
    /**
     * The ObserverAccess argument is ignored; it only gives the package a constructor alongside
     * the private one.
     */
    OrderStateObserver(final Quote order, final ObserverAccess access) {
        this(order);
    }
    
    static Quote getOrder(final OrderStateObserver orderStateObserver) {
        return orderStateObserver.order;
    }
}
