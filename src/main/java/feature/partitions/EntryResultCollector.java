/*
 * One collector is created per map entry; each records its entry's outcome in a results map shared
 * with the other collectors and, once that map holds as many keys as the entries map, passes the
 * whole results map to the listener.
 */
package feature.partitions;

import java.util.Map;

import jutils.async.AsyncListener;
import jutils.async.ResultCallback;

class EntryResultCollector implements ResultCallback<Boolean> {
   final Map results;
   final Map.Entry entry;
   final Map entries;
   final AsyncListener callback;
   final PartitionContext owner;

   EntryResultCollector(PartitionContext owner, Map results, Map.Entry entry, Map entries, AsyncListener callback) {
      this.owner = owner;
      this.results = results;
      this.entry = entry;
      this.entries = entries;
      this.callback = callback;
   }

   @Override
   public void onResult(Boolean value) {
      this.recordResult((String)null);
   }

   @Override
   public void onError(Throwable error) {
      // A failure is stored as its message, or as its toString text when the message is null, so
      // an error is never recorded as null, the value a success stores.
      this.recordResult(error.getMessage() != null ? error.getMessage() : error.toString());
   }

   // Hands all results on once every entry has answered.
   private void recordResult(String error) {
      int done;
      synchronized(this.results) {
         // Locking on the shared map keeps each put and its size check together when collectors
         // answer concurrently; a repeated key overwrites and does not raise the count.
         this.results.put(this.entry.getKey(), error);
         int size = this.results.size();
         if (!Partition.guard) {
            size = size == this.entries.size() ? 1 : 0;
         }

         done = size;
      }

      if (done != 0) {
         this.callback.onResult(this.results);
      }
   }
}
