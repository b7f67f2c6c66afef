/*
 * Selector model with its own SelectorTheme that labels item values as primary or secondary, but
 * only while the owner's settings use the ranking criteria code.
 */
package scanner.sidecar.vehicle;

import scanner.sidecar.vehicle.fields.selector.DefaultSelectorModel;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorTheme;

import trader.common.tag.TimeTagLabels;

/**
 * Model holder exposing ranking theme.
 */
class RankingModelHolder extends DefaultSelectorModel {
    private final SelectorTheme model = new SelectorTheme();
    final RankingOwner owner;

    RankingModelHolder(RankingOwner owner) {
        this.owner = owner;
    }

    @Override
    public SelectorTheme getStyle() {
        return model;
    }

    @Override
    public String formatValue(final ListSelectorModelItem item, final Object value) {
        // Returns null for any other criteria code, so this model supplies no label then.
        if (!"BT_RANKING_CRITERIA".equals(owner.getSettings().getCriteria().getCode())) return null;
        // Any value other than the string "primary", null included, gets the secondary label.
        boolean primary = "primary".equals(value);
        return primary ? TimeTagLabels.PRIMARY_LABEL.getText() : TimeTagLabels.SECONDARY_LABEL.getText();
    }
}
