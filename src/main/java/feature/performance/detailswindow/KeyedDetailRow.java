package feature.performance.detailswindow;

/**
 * A row of a breakdown's details that stands for one key of the breakdown, or for the total of
 * its keys.
 */
public interface KeyedDetailRow extends DetailRow {

    boolean isTotal();

    String getKey();
}
