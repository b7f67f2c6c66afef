package scanner.sidecar.vehicle.fields.selector;

/**
 * Callback given the item that was selected.
 */
public interface SelectionListener2 {
    public void onSelect(ListSelectorModelItem item);
}
