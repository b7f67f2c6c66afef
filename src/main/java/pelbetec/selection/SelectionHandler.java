package pelbetec.selection;

/**
 * Gives the account that the hotkeys of a tab act for.
 */
public interface SelectionHandler extends AccountSpecFactory
{
}
