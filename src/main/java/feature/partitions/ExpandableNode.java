/*
 * A holder of a partition that can also be refreshed, returning a boolean result.
 */
package feature.partitions;

import jutils.Holder;

public interface ExpandableNode extends Holder<Partition> {
    boolean refresh();
}
