package jtable.basic;

import java.awt.Color;

/**
 * A table model that shades the background of some rows.
 */
public interface ColorAdjustable {

	/** The shaded version of the colour. */
	Color adjust(Color color);
}
