/*
 * A BaseColumnStyle variant that reports itself as neither collapsible nor draggable and uses the
 * default color scheme, passing all constructor arguments to the base class.
 */
package jcolumn;

import veldaren.wintab.WintabColorSchemaStyle;

final class CollapsibleColumnStyle extends BaseColumnStyle {

	CollapsibleColumnStyle(String name, int[] defaultWidths,
			int[] orderByComparator) {
		super(name, defaultWidths, orderByComparator);
	}
	@Override
	public boolean isCollapsible(){
		return false;
	}
	@Override
	public boolean isDraggable(){
		return false;
	}
	@Override
	public WintabColorSchemaStyle getColorScheme(){
		return WintabColorSchemaStyle.DEFAULT;
	}
}
