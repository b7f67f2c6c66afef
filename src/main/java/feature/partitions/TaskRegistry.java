/*
 * Keeps at most one task and its visitor per partition. register swaps in a new pair under a lock
 * on tasksByPartition, which also guards visitorsByPartition, and then, outside the lock, detaches
 * the replaced task from its old visitor, attaches the new visitor and disposes the replaced task
 * if it is not disposed yet; cancel and cancelAll detach without disposing.
 */
package feature.partitions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskRegistry {
   private final Map<Partition, PartitionTask> tasksByPartition = new HashMap<>();
   private final Map<Partition, PartitionVisitor> visitorsByPartition = new HashMap<>();

   public void register(PartitionTask task, PartitionVisitor visitor) {
      boolean c = Partition.guard;
      PartitionTask old;
      PartitionVisitor oldVisitor;
      synchronized(this.tasksByPartition) {
         old = this.tasksByPartition.put(task.getPartition(), task);
         oldVisitor = this.visitorsByPartition.put(task.getPartition(), visitor);
      }

      if (!c) {
         if (old != null) {
            old.detach(oldVisitor, false);
         }

         task.attach(visitor);
         if (old == null || old.isDisposed()) {
            return;
         }
      }

      // The replaced task is disposed unless it already is.
      old.dispose();
   }

   public void cancelAll() {
      boolean c = Partition.guard;
      List<PartitionTask> tasks;
      Map<Partition, PartitionVisitor> visitors;
      synchronized(this.tasksByPartition) {
         // Both maps are copied and cleared in one locked step, so a task registered after this
         // point is left alone; the detach calls then run unlocked.
         tasks = new ArrayList<>(this.tasksByPartition.values());
         visitors = new HashMap<>();
         visitors.putAll(this.visitorsByPartition);
         this.visitorsByPartition.clear();
         this.tasksByPartition.clear();
      }

      for (PartitionTask task : tasks) {
         task.detach(visitors.get(task.getPartition()), true);
         if (c) {
            break;
         }
      }
   }

   public void cancel(Partition partition) {
      PartitionTask task;
      PartitionVisitor visitor;
      synchronized(this.tasksByPartition) {
         task = this.tasksByPartition.remove(partition);
         visitor = this.visitorsByPartition.remove(partition);
      }

      // An unknown partition removes nothing and detaches nothing.
      if (visitor != null) {
         task.detach(visitor, false);
      }
   }
}
