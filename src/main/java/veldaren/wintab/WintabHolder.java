/*
 * Gives access to the wintab window that holds an object.
 */
package veldaren.wintab;

public interface WintabHolder {

	WintabWindow getWindow();
}
