package scanner.sidecar.vehicle;

import scanner.filter.ComboValues;
import scanner.filter.TripleComboSelector;

/**
 * The three level combos of the industry popup, in the line's look; the callback hears each
 * change of the upper levels, after the lower ones were filled again.
 */
class IndustryComboSelector extends TripleComboSelector {
    IndustryComboSelector(FilterPanel panel, ComboValues choices, IndustryComboCallback callback, String[] anyTexts,
            IndustrySelectionPanel owner) {
        super(choices, anyTexts);
        getFirstCombo().addActionListener(callback);
        getSecondCombo().addActionListener(callback);
    }
}
