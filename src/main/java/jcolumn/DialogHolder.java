package jcolumn;

/**
 * Tells which field ids a column dialog holds back from its lists.
 */
interface DialogHolder {
	boolean matches(int id);
}
