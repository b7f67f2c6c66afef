/*
 * An interface with no members, used only as a marker on types.
 */
package portfolio.model;

interface ModelMarker {
}
