package feature.ui.breakdownchart;

/**
 * One slice of a breakdown chart: its label and its value.
 */
public interface BreakdownItem {

    String getLabel();

    double getValue();
}
