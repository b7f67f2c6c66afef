/*
 * Wraps content in a border-layout panel with a small empty margin around a title border,
 * registers itself for font adjustment with the style kept as it is, and applies the given color.
 */
package feature.mutualfundcomparison;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.ColorUtil;

/**
 * Combine a JPanel with a Border and a Title.
 * 
 */
final class TitledPanel extends JPanel {

	private final boolean isLimitedWidth;

	// the enclosing instance
	final MutualFundComparisonPanel panel;

	TitledPanel( MutualFundComparisonPanel panel,JComponent contentPane, String title, Color color, boolean isLimitedWidth ) {
		super( new BorderLayout() );
		this.panel = panel;
		MutualFundComparisonPanel.registerFontAdjust( panel, this, MutualFundComparisonPanel.FontAdjStyle.AS_IT );
		this.isLimitedWidth = isLimitedWidth;
		final TitleBorder titleBorder = new TitleBorder( title );
		this.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( 3, 3, 3, 3 ), titleBorder ) );
		add( contentPane );
		ColorUtil.apply( this, color );
	}

        /**
         * With limited width set and outside debug mode, the maximum height is pinned to the
         * preferred height while width stays unbounded, so layouts that honour maximum size
         * stretch it only horizontally.
         */
        @Override
	public Dimension getMaximumSize() {
		if ( !MutualFundComparisonPanel.debugMode ) {
			if ( isLimitedWidth ) {
				return new Dimension( Integer.MAX_VALUE, this.getPreferredSize().height );
			}
		}
		return super.getMaximumSize();
	}

}
