package jcolumn;

/**
 * Tells which field ids a column dialog holds back from its lists.
 */
interface FieldIdMatcher {
	boolean matches(int id);
}
