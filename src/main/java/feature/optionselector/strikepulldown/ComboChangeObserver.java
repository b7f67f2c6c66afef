package feature.optionselector.strikepulldown;

/**
 * Told when the selected row of a strike pulldown changes.
 */
public interface ComboChangeObserver {
    void onComboChanged();
}
