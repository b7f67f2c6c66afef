/*
 * A BaseColumnSpec variant that returns true for sortable, resizable and fixed width, and takes
 * its default widths and order from the base class's standard values.
 */
package jcolumn;

/**
 * Column spec that is sortable, resizable and of fixed width
 */
final class SortableColumnSpec extends BaseColumnSpec {

	SortableColumnSpec(String name, boolean defaultVisibility) {
		super(name, defaultVisibility);
	}

	@Override
	public boolean isSortable(){
		return true;
	}

	@Override
	public boolean isResizable(){
		return true;
	}

	@Override
	public boolean isFixedWidth(){
		return true;
	}

	@Override
	protected int[] getDefaultWidths(){
		return standardWidths();
	}

	@Override
	protected int[] getDefaultOrder(){
		return standardOrder();
	}
}
