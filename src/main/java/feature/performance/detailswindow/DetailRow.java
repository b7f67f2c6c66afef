package feature.performance.detailswindow;

/**
 * A row of a breakdown's details.
 */
public interface DetailRow {
}
