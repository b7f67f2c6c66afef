package scanner;

/**
 * The layout of a table that shows the rows of a scan.
 */
public interface ScanLayoutView {
    /** Fits the layout to the rows that the table shows now. */
    void adjustLayout();

    /**
     * Lays the table out again.
     *
     * @param columns the columns are taken again from the scan
     * @param positions the columns go back to the positions stored for the scan
     * @param widths the columns are fitted to their values
     * @param scroll the table scrolls back to its first row
     */
    void refresh(boolean columns, boolean positions, boolean widths, boolean scroll);
}
