package trader.common;

import java.awt.Dimension;

import javax.swing.Box;

/**
 * Empty room of a fixed width.
 */
public class Spacer extends Box.Filler {
	public Spacer(int width) {
		super(new Dimension(width, 0), new Dimension(width, 0), new Dimension(width, Short.MAX_VALUE));
	}
}
