/*
 * Resolves a queue of strategy definitions one at a time. Each strategy becomes a combo, and every
 * one of its legs gets a contract-detail request. The next strategy starts only when all legs have
 * resolved or a leg of the active combo fails. Resolved combos and their SecDefs go to the
 * listener once the queue is empty; failed combos are dropped.
 */
package jalrorio;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jalrorio.strategy.StrategyDefinition;
import jfix.ConidExchangePair;
import elrelin.LegDefinition;
import elrelin.LegInfo;
import elrelin.SecDefList;
import elrelin.SecDef;

public class MassBagProcessor {
   /**
    * Consumed from the front as processing advances, so the list passed in is modified.
    */
   private final SecDefList pending;
   private final SecDefList done = new SecDefList();
   private final List<ComboLegsDefinition> results = new ArrayList();
   private final MassProcessListener callback;
   /**
    * The combo currently being resolved; it is cleared when one of its legs fails, so later
    * failures for it are ignored.
    */
   private ComboLegsDefinition active;

   private static AppContext session() {
      return AppContext.getInstance();
   }

   public MassBagProcessor(SecDefList orders, MassProcessListener callback) {
      this.pending = orders;
      this.callback = callback;
   }

   /**
    * With an empty queue this reports completion at once.
    */
   public void start() {
      this.processNext();
   }

   private void processNext() {
      if (this.pending.size() == 0) {
         if (this.callback == null) {
            return;
         }

         this.callback.onComplete(this.done, this.results);
         return;
      }

      // Items are cast to StrategyDefinition, so the list must hold only those.
      StrategyDefinition next = (StrategyDefinition) pending.remove(0);
      this.process(next);
   }

   private void process(StrategyDefinition strategy) {
      SecDef secDef = strategy.getSecDef();
      LegDefinition legs = strategy.getLegDefinition();
      ComboLegsDefinition combo = new ComboLegsDefinition(legs.getComboKey(), secDef);
      combo.setLegDefinition(legs);
      this.active = combo;

      for (int i = 0; i < legs.getLegCount(); ++i) {
         LegInfo leg = legs.getLeg(i);
         ConidExchangePair pair = new ConidExchangePair(leg.getConid(), secDef.getExchange());
         // Every leg is requested with the strategy's own exchange.
         session().getContractService().requestContractDetails(pair, "MassICSBagProcessor", new BagLegCallback(this, legs, leg, combo));
      }
   }

   private void onLegResolved(ComboLegsDefinition combo) {
      // wait until every leg of the combo has been resolved
      if (combo.getResolvedLegCount() != combo.getLegDefinition().getLegCount()) {
         return;
      }

      this.done.add(combo.getSecDef());
      this.results.add(combo);
      this.processNext();
   }

   /**
    * A failure from a combo that is no longer active is ignored. Otherwise the combo is abandoned
    * without being recorded, and the queue moves on.
    */
   private void onLegFailed(ComboLegsDefinition combo) {
      if (combo != this.active) {
         return;
      }

      this.active = null;
      this.processNext();
   }

   static void legResolved(MassBagProcessor processor, ComboLegsDefinition combo) {
      processor.onLegResolved(combo);
   }

   static void legFailed(MassBagProcessor processor, ComboLegsDefinition combo) {
      processor.onLegFailed(combo);
   }
}
