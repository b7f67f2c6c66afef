/*
 * Combo box of GroupBy choices that keeps a link to the header that owns it and paints its
 * background a shade darker than dark gray.
 */
package feature.probabilitylab.positions;

import java.awt.Color;

import veldaren.StyledComboBox;

class GroupByCombo extends StyledComboBox<GroupBy> {
    final GroupByHeader header;

    @Override
    public Color getBackgroundColor() {
        return Color.DARK_GRAY.darker();
    }

    GroupByCombo(GroupByHeader header) {
        super();
        this.header = header;
    }
}
