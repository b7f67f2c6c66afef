package pelbetec;

/**
 * Inserts an empty line below the selected line of the table.
 */
public class AddTableLineHotkeyAction extends InsertBlankRowAction {
}
