/*
 * A target that accepts a PartitionVisitor, as PartitionEvent does when it dispatches.
 */
package feature.partitions;

public interface Visitable {

    public void accept(PartitionVisitor visitor);


}
