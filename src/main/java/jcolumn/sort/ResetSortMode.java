/*
 * Special, non-group sort mode labelled RESET; toString returns the same label.
 */
package jcolumn.sort;

final class ResetSortMode implements SortMode
{

	@Override
	public String getLabel() { return "RESET"; }

	@Override
	public String toString() { return getLabel(); }

	@Override
	public boolean isSpecial() { return true; }
	@Override
	public boolean isGroup() { return false; }

}
