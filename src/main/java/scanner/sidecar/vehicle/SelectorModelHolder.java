/*
 * Default selector model whose getStyle returns one SelectorTheme created with the holder, so
 * every caller shares that same theme instance and sees any change to it.
 */
package scanner.sidecar.vehicle;

import scanner.sidecar.vehicle.fields.selector.DefaultSelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTheme;

/**
 * Selector model holder.
 */
class SelectorModelHolder extends DefaultSelectorModel {
    private final SelectorTheme model = new SelectorTheme();
    final ContractsFilterPanel owner;

    SelectorModelHolder(ContractsFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public SelectorTheme getStyle() {
        return model;
    }
}
