/*
 * One-method interface for objects that reload their displayed content on request.
 */
package feature.fyi;

interface Refreshable {

	void refresh();
}
