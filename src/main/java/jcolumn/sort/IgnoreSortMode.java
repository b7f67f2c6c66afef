/*
 * Special, non-group sort mode labelled IGNORE; GroupSortColumn sets it when clearing a section
 * sort.
 */
package jcolumn.sort;

final class IgnoreSortMode implements SortMode
{
	
	@Override
	public String getLabel() { return "IGNORE"; }
	
	@Override
	public String toString() { return getLabel(); }

	@Override
	public boolean isSpecial() { return true; }
	@Override
	public boolean isGroup() { return false; }
}
