/*
 * Filter selector panel shown in a popup sidecar window. Relayouts resize and move the window
 * while it is visible, escaping an empty filter disposes of it, and grouping is always on.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;

class PopupFilterPanel extends FilterSelectorPanel {
    final SelectorSidecarWindow dialog;

    PopupFilterPanel(SelectorSidecarWindow window, FilterSelectorModel filterSelectorModel, SelectorModel selectorModel,
            FontType fontType) {
        super(filterSelectorModel, selectorModel, fontType);
        this.dialog = window;
    }

    @Override
    protected boolean isGroupable() {
        return true;
    }

    @Override
    public void onRelayout(boolean preserveSize) {
        if (!this.dialog.isVisible()) return;

        // The window is resized to its preferred size unless a selector is open and preserveSize
        // is false; its location is updated in both cases.
        if (!SelectorSidecarWindow.isSelectorOpen(this.dialog) || preserveSize) {
            this.dialog.setSize(this.dialog.getPreferredSize());
            this.dialog.validate();
        }

        this.dialog.updateLocation();
    }

    @Override
    public void onEmptyFilterEscape() {
        this.dialog.dispose();
    }
}
