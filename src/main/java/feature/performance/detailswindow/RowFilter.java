package feature.performance.detailswindow;

/**
 * Picks the rows of a breakdown's details.
 */
public interface RowFilter {

    boolean matches(DetailRow row);
}
