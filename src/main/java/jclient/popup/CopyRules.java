package jclient.popup;

/**
 * Which rows of a page may be copied: rows of instruments, not the header, group and filler rows
 * that a page makes for itself.
 */
public final class CopyRules {
    /** The kinds of the rows that a page makes for itself. */
    private static final int HEADER_ROW = 8;
    private static final int GROUP_ROW = 15;
    private static final int FILLER_ROW = 16;

    private CopyRules() {
    }

    public static boolean isCopyable(int rowKind) {
        return rowKind != HEADER_ROW && rowKind != GROUP_ROW && rowKind != FILLER_ROW;
    }
}
