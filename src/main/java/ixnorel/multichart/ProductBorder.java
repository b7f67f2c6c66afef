package ixnorel.multichart;

import javax.swing.border.LineBorder;

import java.awt.Color;

/**
 * The frame drawn around a product's row of the dialog.
 */
class ProductBorder extends LineBorder {
	private static final long serialVersionUID = 1L;

	ProductBorder(Color color) {
		super(color, 1, true);
	}
}
