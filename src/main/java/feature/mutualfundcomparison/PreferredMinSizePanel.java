package feature.mutualfundcomparison;

import java.awt.Component;
import java.awt.Dimension;

import veldaren.contract.ContentPanel;

/**
 * A panel that takes its preferred size as minimum size.
 * 
 */
class PreferredMinSizePanel extends ContentPanel {

	// reference back to the enclosing top level panel
	final MutualFundComparisonPanel panel;

	PreferredMinSizePanel(final MutualFundComparisonPanel panel,Component component) {
		super( component );
		this.panel = panel;
	}

	@Override
        public Dimension getMinimumSize() {
		// Minimum equals preferred, so layouts cannot shrink this panel below its preferred size;
		// it is recomputed on each call.
		return super.getPreferredSize();
	}
}
