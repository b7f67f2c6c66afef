/*
 * Combo box model over a vector of display types that reports the selected type's abbreviation, or
 * null when nothing is selected; the selected item must be a DisplayType.
 */
package scanner.sidecar.vehicle;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

import scanner.DisplayType;

public class DisplayTypeComboModel extends DefaultComboBoxModel implements veldaren.plaf.AbbreviationProvider {
    public DisplayTypeComboModel(Vector<DisplayType> displayTypes) {
        super(displayTypes);
    }

    @Override
    public String getSelectedAbbr() {
        DisplayType type = (DisplayType) this.getSelectedItem();

        return (type == null) ? null : type.abbr();
    }
}
