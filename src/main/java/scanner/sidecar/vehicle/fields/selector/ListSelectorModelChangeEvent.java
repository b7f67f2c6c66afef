package scanner.sidecar.vehicle.fields.selector;

/**
 * A change of a list selector model.
 */
public class ListSelectorModelChangeEvent {
    /**
     * What changed in the model.
     */
    public enum Type {
        ITEM_ADD,
        ITEM_REMOVE,
        GROUP_EXPAND,
        GROUP_COLLAPSE,
        FILTER
    }

    private ListSelectorModelChangeEvent() {
    }
}
