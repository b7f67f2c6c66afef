/*
 * Filter selector panel that lays out an optional title label above the selector content in a
 * one-column form. The title text comes from the options' filter. The label is stored on the
 * owning SortingFilterPanel through its static setter, so buildUi restyles the same label that
 * buildLayout created.
 */
package scanner.sidecar.vehicle;

import feature.font.FontType;

import javax.swing.JLabel;

import veldaren.layout.FormConstraints;
import veldaren.layout.FormLayout;
import veldaren.plaf.ColorKeys;
import veldaren.plaf.JtsLabelUI;

import jutils.CommonUtils;

import feature.pb.ui.sidecar.ListSelectorModel;
import feature.pb.ui.sidecar.FilterSelectorPanel;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;

/**
 * Selector panel that shows an optional title label above the selector content.
 */
class SelectorLabelPanel extends FilterSelectorPanel {
	final SortingFilterPanel owner;
	final SidecarFilterOptions state;

	SelectorLabelPanel(SortingFilterPanel adaptee, ListSelectorModel selectionModel,
							   SelectorModel style, FontType theme, SidecarFilterOptions buttons) {
		super(selectionModel, style, theme);
        this.owner = adaptee;
		state = buttons;
	}

	@Override protected void buildLayout() {
		removeAll();
		// Starts with a single row holding the content; a title moves the content to row 1.
		final FormLayout layout = new FormLayout(10, 0, 1, 1);
		layout.getSpecs().setColumn(0, 8, 100, 0);
		layout.getSpecs().setRow(0, 8, 100, 0);
		setLayout(layout);
		int index = 0;
		final String title = state.getFilter().getTitle();
		if (CommonUtils.hasText(title)) {
			// With a title, row 0 is re-specified for the label and the 8/100 settings are applied
			// to index 1 instead, where the content then goes.
			layout.getSpecs().setRow(0, 3, 0);
			layout.getSpecs().setSpan(1, 8, 100, 1);
			// The label is created anew on each build that has a title, replacing the one held by
			// the owner.
			SortingFilterPanel.setTitleLabel(owner, new JLabel(CommonUtils.toDisplayText(title)));
			SortingFilterPanel.getTitleLabel(owner).setForeground(ColorKeys.getColor("MosaicUIColors.investment.selectorHighlightFg"));
			final FontType theme = getFontType();
			SortingFilterPanel.getTitleLabel(owner).setFont(theme.smallerFont(5));
			add(SortingFilterPanel.getTitleLabel(owner), new FormConstraints(index, 1, 0, 1));
			index++;
		}
		add(getStyle(), new FormConstraints(index, 1, 0, 1));
	}

	@Override public void buildUi() {
		super.buildUi();
		// Runs after super.buildUi, so the smallest font set here overrides the font the label got
		// in buildLayout.
		if (SortingFilterPanel.getTitleLabel(owner) != null) {
			final FontType theme = getFontType();
			JtsLabelUI.setScaledWidth(SortingFilterPanel.getTitleLabel(owner), theme.getScaledWidth(JtsLabelUI.WIDTH_FACTOR));
			SortingFilterPanel.getTitleLabel(owner).setFont(theme.smallestFont());
		}
	}
}
