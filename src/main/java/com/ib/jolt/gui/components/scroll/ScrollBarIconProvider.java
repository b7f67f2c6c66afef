package com.ib.jolt.gui.components.scroll;

import com.ib.jolt.util.DontObfuscate;

import javax.swing.Icon;

/**
 * The icons of the buttons beside a flexible scroll bar.
 */
@DontObfuscate
public interface ScrollBarIconProvider
{
	/**
	 * @param direction {@link javax.swing.SwingConstants#NORTH}, SOUTH, EAST or WEST
	 */
	Icon getArrowIcon( int direction);
	
	
	Icon getLockIcon( boolean locked);
}
