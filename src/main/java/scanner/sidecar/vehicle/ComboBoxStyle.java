/*
 * Styles a selector of ComboValue items. Cells are drawn by a ComboValueRenderer and the selector
 * background comes from the UI color table. Item backgrounds, selected or not, are fixed white and
 * the text is black.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;

import veldaren.SelectorRenderer;
import veldaren.SelectorStyle;
import veldaren.plaf.UIColors;

import scanner.filter.ComboValue;

class ComboBoxStyle extends SelectorStyle<ComboValue> {
	final ComboFilterUi owner;
	
	ComboBoxStyle(ComboFilterUi owner) {
		this.owner = owner;
	}
	
	@Override
	protected SelectorRenderer createRenderer() {
		return new ComboValueRenderer();
	}
	
	@Override
	public Color getSelectorBackground() {
		return UIColors.getColor("MosaicUIColors.investment.selectorBg");
	}

	@Override
	public Color getBackgroundColor() {
		return Color.white;
	}

	@Override
	public Color getSelectedBackgroundColor() {
		return Color.white;
	}
	
	@Override
	public Color getForegroundColor() {
		return Color.black;
	}
}
