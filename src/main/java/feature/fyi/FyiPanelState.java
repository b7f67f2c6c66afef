package feature.fyi;

import jutils.ListenerList;

/**
 * What a delivery panel shows: its title, whether it is the default of all kinds, whether the
 * notifications are delivered, and the listeners told when that changes.
 */
interface FyiPanelState {

    String getTitle();

    /** True for the default of all kinds. */
    boolean isVisible();

    boolean isEnabled();

    ListenerList<Void> getAction();
}
