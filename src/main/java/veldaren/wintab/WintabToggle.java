/*
 * Switches an implementor's editing state on or off.
 */
package veldaren.wintab;

public interface WintabToggle {

	void setEditing(boolean edition);
}
