/*
 * Something that can be refreshed on request, with no result.
 */
package feature.partitions;

interface Refreshable {
    public void refresh();
}
