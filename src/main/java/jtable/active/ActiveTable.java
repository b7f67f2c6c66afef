package jtable.active;

/**
 * A table whose content can be validated once its model becomes active.
 */
public interface ActiveTable {

	/**
	 * Validates the content; force validates even when nothing is marked as changed.
	 */
	void validateActiveContent(boolean force);
}
