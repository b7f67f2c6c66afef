/*
 * Pairs a component with a font style, so that a shared base font can later be restyled and set on
 * that component.
 */
package feature.mutualfundcomparison;

import java.awt.Font;

import javax.swing.JComponent;

/**
 * Applies a font, adjusted by a style, to a component.
 * 
 */
class FontAdjuster {
	private final JComponent component;
	private final MutualFundComparisonPanel.FontAdjStyle fontStyle;

	public FontAdjuster( JComponent component, MutualFundComparisonPanel.FontAdjStyle fontStyle ) {
		this.component = component;
		this.fontStyle = fontStyle;
	}

	public void applyFont( Font componentFont ) {
		this.component.setFont( this.fontStyle.newFont( componentFont ) );
	}

	@Override
	public int hashCode() {
		return this.component.hashCode();
	}

	/**
	 * Equality is by component identity only, matching hashCode, so two adjusters for the same
	 * component count as equal whatever their styles.
	 */
	@Override
	public boolean equals( Object obj ) {
		return obj instanceof FontAdjuster
				&& this.component == (( FontAdjuster) obj).component;
	}
}
