package scanner.sidecar.vehicle;

import scanner.filter.ComboValue;
import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;

/**
 * A panel that ranks by a criterion: its settings name the criterion, and its field selector
 * shows the fields that are ranked.
 */
interface RankingOwner {
    Settings getSettings();

    /** Null while the selector is not built. */
    FieldSelectorPanel getFieldSelector();

    /** The ranking choices of the owner. */
    interface Settings {
        ComboValue getCriteria();
    }
}
