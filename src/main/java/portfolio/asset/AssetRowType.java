package portfolio.asset;

/**
 * The kinds of total row of the asset sections of a portfolio page.
 */
public enum AssetRowType {
    /** The total of a sector. */
    TOTAL_SECTOR_ROW,
    /** The total of one side, long or short, of a sector. */
    TOTAL_SECTOR_AND_SIDE_ROW
}
