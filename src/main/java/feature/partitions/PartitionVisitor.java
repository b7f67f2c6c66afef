/*
 * A visitor over partition changes and partition contents that also exposes a task and whether
 * visiting is done.
 */
package feature.partitions;

import jutils.thread.Task;

public interface PartitionVisitor {


    public Task<Object> getTask();

    public void visitModel(PartitionChange visitable);

    public void visitPartition(PartitionContents partition);

    public boolean isDone();
}
