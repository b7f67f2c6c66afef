package feature.fyi;

import jutils.ListenerList;

/**
 * The listeners of a notification's changes, which carry no value.
 */
class VoidListener extends ListenerList<Void> {
    private static final long serialVersionUID = 1L;
}
