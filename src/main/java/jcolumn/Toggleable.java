package jcolumn;

/**
 * Something that can be switched on and off.
 */
public interface Toggleable {

	/**
	 * Switches this on when active is true and off when false.
	 */
	void setActive(boolean active);

	boolean isActive();
}
