package feature.performance.detailswindow;

/**
 * What is selected in a breakdown: one of its keys, or its total.
 */
public interface BreakdownSelection {

    boolean isTotal();
}
