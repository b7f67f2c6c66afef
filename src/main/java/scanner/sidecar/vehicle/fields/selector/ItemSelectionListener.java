/*
 * Callback that receives the list selector item that was selected.
 */
package scanner.sidecar.vehicle.fields.selector;

public interface ItemSelectionListener {
    public void onSelect(ListSelectorModelItem item);
}
