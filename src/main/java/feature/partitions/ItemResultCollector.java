/*
 * Collects per-leg outcomes: each instance records its leg's result in a map shared by all legs'
 * collectors and, when the map has as many keys as the legs collection has elements, hands the
 * complete map to the listener.
 */
package feature.partitions;

import java.util.Collection;
import java.util.Map;

import jutils.async.AsyncListener;
import jutils.async.ResultCallback;

class ItemResultCollector implements ResultCallback<Boolean> {
   final Map results;
   final PartitionLeg leg;
   final Collection legs;
   final AsyncListener callback;
   final PartitionContext owner;

   ItemResultCollector(PartitionContext owner, Map results, PartitionLeg key, Collection coll, AsyncListener callback) {
      this.owner = owner;
      this.results = results;
      this.leg = key;
      this.legs = coll;
      this.callback = callback;
   }

   @Override
   public void onResult(Boolean value) {
      this.recordResult((String)null);
   }

   @Override
   public void onError(Throwable error) {
      // A success stores null and an error stores its message, so an error whose message is null
      // is recorded the same way as a success.
      this.recordResult(error.getMessage());
   }

   // Hands all results on once every leg has answered.
   private void recordResult(String error) {
      int done;
      synchronized(this.results) {
         this.results.put(this.leg, error);
         int size = this.results.size();
         if (!Partition.guard) {
            size = size == this.legs.size() ? 1 : 0;
         }

         done = size;
      }

      if (done != 0) {
         this.callback.onResult(this.results);
      }
   }
}
