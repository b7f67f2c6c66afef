/*
 * Special, non-group sort mode labelled NULL, whose string form is its label.
 */
package jcolumn.sort;

final class NullSortMode implements SortMode
{

	@Override
	public String getLabel() { return "NULL"; }

	@Override
	public String toString() { return getLabel(); }

	@Override
	public boolean isSpecial() { return true; }
	@Override
	public boolean isGroup() { return false; }
}
