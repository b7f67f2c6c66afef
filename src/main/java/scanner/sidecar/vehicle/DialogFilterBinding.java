package scanner.sidecar.vehicle;

import feature.font.FontType;

import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

/**
 * Field selector panel bound to a selector dialog.
 */
class DialogFilterBinding extends FieldSelectorPanel {
	final SelectorPopup dialog;

	/**
	 * Constructor.
	 *
	 * @param owner dialog dependency
	 * @param adapter adapter implementation
	 * @param style selector style
	 * @param font font type
	 */
	DialogFilterBinding(final SelectorPopup owner, final SelectorTreeModel adapter, final SelectorModel style,
			final FontType font) {
		super(adapter, style, font);
        dialog = owner;
	}

        @Override
        public void onRelayout(boolean reset) {
                // A hidden popup is neither resized nor refreshed.
                if (!dialog.isVisible()) {
                        return;
                }
                // The popup is resized to its preferred size only on reset or when its anchor is
                // not visible. Otherwise the user's size is kept.
                if (!SelectorPopup.isAnchorVisible(dialog) || reset) {
                        dialog.setSize(dialog.getPreferredSize());
                        dialog.validate();
                }

		// The view refreshes on every relayout while the popup is visible.
		dialog.updateView();
	}

	@Override public void onEmptyFilterEscape() {
		// Escape on an empty filter closes the popup.
		dialog.dispose();
	}
}
