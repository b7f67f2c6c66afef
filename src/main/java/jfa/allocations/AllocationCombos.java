package jfa.allocations;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Fills selectors of allocation methods.
 */
public final class AllocationCombos {
    /** The methods by which a group order is split among its accounts. */
    private static final String[] METHODS = { "EqualQuantity", "NetLiq", "AvailableEquity", AllocationParams.PCT_CHANGE };

    private AllocationCombos() {
    }

    /** Puts the allocation methods into the box and selects the given one; null selects none. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void populate(JComboBox combo, String selected) {
        combo.setModel(new DefaultComboBoxModel(METHODS));
        combo.setSelectedItem(selected);
    }
}
