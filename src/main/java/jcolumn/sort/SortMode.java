/*
 * Sort mode with a label and special and group flags, plus shared ignore, null and reset
 * constants.
 */
package jcolumn.sort;

public interface SortMode
{
	
	public static final SortMode ignoreMode = new IgnoreSortMode();
	public static final SortMode nullMode = new NullSortMode();
	public static final SortMode resetMode = new ResetSortMode();

	public String getLabel();

	public boolean isSpecial();

	public boolean isGroup();

}
