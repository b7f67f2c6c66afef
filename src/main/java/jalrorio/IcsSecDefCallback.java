package jalrorio;

import jclient.SecDefProcessor;

import elrelin.ProcessEvent;
import elrelin.SecDef;

/**
 * Takes the combo definition found for the first entry of a mass processor's queue as the one that
 * every combo is built against, then lets the processor go through the queue. Without an answer
 * the first entry itself is used.
 */
class IcsSecDefCallback implements SecDefProcessor {
   final MassProcessor owner;
   final SecDef first;

   IcsSecDefCallback(MassProcessor owner, SecDef first) {
      this.owner = owner;
      this.first = first;
   }

   @Override
   public void process(ProcessEvent event) {
      MassProcessor.setCurrent(owner, event.getSecDefs().isEmpty() ? first : event.getSecDefs().get(0));
      MassProcessor.next(owner);
   }

   @Override
   public void onError(String error) {
      SecDefProcessor.super.onError(error);
      MassProcessor.setCurrent(owner, first);
      MassProcessor.next(owner);
   }
}
