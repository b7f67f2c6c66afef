/*
 * Tests integer indexes, telling which of them are accepted.
 */
package veldaren.wintab;

public interface WintabIndexFilter {

	boolean accepts(int index);
}
