package feature.spreadscanner;

/**
 * A row of a spread scanner table: one scanned spread that the user can select or toggle.
 */
public interface SpreadRow {
}
