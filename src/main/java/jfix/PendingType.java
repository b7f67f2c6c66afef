package jfix;

/**
 * The kinds of content that a desktop keeps ready to open as a tab.
 */
public enum PendingType {
    /** An activity monitor tab. */
    ACTIVITY
}
