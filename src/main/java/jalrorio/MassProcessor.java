/*
 * Resolves a queue of combo SecDefs one at a time. start requests the security definition of the
 * first queued item. Combos built afterwards take their SecDef from the current field, which
 * setCurrent sets. Each combo's legs get contract-detail requests, and the next item starts only
 * when all legs have resolved or a leg of the active combo fails. Completed combos go to the
 * listener once the queue is empty.
 */
package jalrorio;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.ContractRequest;
import jclient.SecDefProcessor;

import jfix.ConidExchangePair;
import jfix.ContractDescriptor;
import jfix.InstrumentDetails;
import elrelin.LegDefinition;
import elrelin.LegInfo;
import elrelin.SecDefList;
import elrelin.SecDef;

public class MassProcessor {
   private final SecDefList pending;
   private final SecDefList done = new SecDefList();
   private final List<ComboLegsDefinition> results = new ArrayList();
   private final MassProcessListener callback;
   /**
    * Set through setCurrent; process and onLegResolved use it instead of the item taken from the
    * queue.
    */
   private SecDef current;
   private ComboLegsDefinition active;

   private static AppContext session() {
      return AppContext.getInstance();
   }

   public MassProcessor(SecDefList orders, MassProcessListener cb) {
      this.pending = orders;
      this.callback = cb;
   }

   public void start() {
      this.requestFirst();
   }

   /**
    * Reads the first item without removing it, so it stays in the queue until processNext takes
    * it.
    */
   private void requestFirst() {
      SecDef first = pending.get(0);
      ContractRequest request = new ContractRequest(first.getSymbol(), first.getExchange(), InstrumentDetails.COMBO, 0);
      request.setLocalSymbol(first.getLocalSymbol());
      session().requestSecDef((ContractDescriptor) request, (SecDefProcessor) new IcsSecDefCallback(this, first));
   }

   private void processNext() {
      if (this.pending.size() == 0) {
         if (this.callback == null) {
            return;
         }

         this.callback.onComplete(this.done, this.results);
         return;
      }

      SecDef next = this.pending.remove(0);
      this.process(next);
   }

   private void process(SecDef secDef) {
      LegDefinition legs = secDef.getLegDefinition();
      // The combo pairs the dequeued item's legs with the current SecDef, while leg exchanges come
      // from the dequeued item.
      ComboLegsDefinition combo = new ComboLegsDefinition(legs.getComboKey(), this.current);
      combo.setLegDefinition(legs);
      this.active = combo;

      for (int i = 0; i < legs.getLegCount(); ++i) {
         LegInfo leg = legs.getLeg(i);
         ConidExchangePair pair = new ConidExchangePair(leg.getConid(), secDef.getExchange());
         session().getContractService().requestContractDetails(pair, "MassICSProcessor", new IcsLegCallback(this, legs, leg, combo));
      }
   }

   private void onLegResolved(ComboLegsDefinition combo) {
      // wait until every leg of the combo has been resolved
      if (combo.getResolvedLegCount() != combo.getLegDefinition().getLegCount()) {
         return;
      }

      // Records current rather than the combo's own SecDef, then moves on to the next item.
      this.done.add(this.current);
      this.results.add(combo);
      this.processNext();
   }

   /**
    * Failures from combos that are no longer active are ignored, so a combo with several failing
    * legs advances the queue only once.
    */
   private void onLegFailed(ComboLegsDefinition combo) {
      if (combo != this.active) {
         return;
      }

      this.active = null;
      this.processNext();
   }

   /**
    * Returns its argument, so a caller can set and use the value in one expression.
    */
   static SecDef setCurrent(MassProcessor processor, SecDef secDef) {
      processor.current = secDef;
      return secDef;
   }

   static void next(MassProcessor processor) {
      processor.processNext();
   }

   static void legResolved(MassProcessor processor, ComboLegsDefinition combo) {
      processor.onLegResolved(combo);
   }

   static void legFailed(MassProcessor processor, ComboLegsDefinition combo) {
      processor.onLegFailed(combo);
   }
}
