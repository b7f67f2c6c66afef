/*
 * Pairs a partition tree with a callback; each publish call hands that same tree to the callback.
 */
package feature.partitions;

public class ValuePublisher {
   private final PartitionTree value;
   private final jutils.ValueCallback<PartitionTree> call;

   public ValuePublisher(PartitionTree t, jutils.ValueCallback<PartitionTree> cb) {
      this.value = t;
      this.call = cb;
   }

   public void publish() {
      this.call.accept(this.value);
   }
}
