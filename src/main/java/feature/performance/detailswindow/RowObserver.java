package feature.performance.detailswindow;

/**
 * Follows the rows of a breakdown.
 */
public interface RowObserver {
}
