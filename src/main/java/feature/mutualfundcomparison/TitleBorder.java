package feature.mutualfundcomparison;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * The border of a section of the comparison: a gray line with the section's title at its top.
 */
class TitleBorder extends TitledBorder {
	private static final long serialVersionUID = 1L;

	TitleBorder(String title) {
		super(BorderFactory.createLineBorder(Color.GRAY), title);
	}
}
