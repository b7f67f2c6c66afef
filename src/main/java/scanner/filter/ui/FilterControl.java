package scanner.filter.ui;

/**
 * A filter control that can be shown and hidden with the order settings it belongs to.
 */
public interface FilterControl {
    void setVisible(boolean visible);
}
