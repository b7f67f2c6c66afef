package ia.pnlcurves;

import com.ib.chart.pricescan.DateScenario;
import com.ib.chart.pricescan.Scenario;
import com.ib.jolt.ref.contract.ContractID;

import elradex.AppEnvironment;

import java.awt.geom.Rectangle2D;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.Contract2;

import jfix.OptionRight;

import veldaren.wintab.ContractModel;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

import calvarel.ia.TheoreticalPriceSet;

import trader.option.data.ContractPair;
import trader.option.data.OptionChainData;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The data of one PnL curves window: the call and put position, the price scans of each under the
 * shown scenarios, and the listeners told of every change.
 */
public class PnlCurvesModel implements ContractModel, DerivativeManagerHolder {

   private final PnlCurvesContext context;
   private final List<WintabCallback> listeners = new CopyOnWriteArrayList<>();
   private final ScenarioSelection selection = new ConstraintAwareScenarioSelection(this, null);
   private final Map<OptionRight, TpsHolder> holders = new EnumMap<>(OptionRight.class);
   private final PriceSetListener priceSetListener = new PriceSetListener(this);
   private volatile Contract2 contract = Contract2.EMPTY;
   private volatile Positions positions = Positions.NONE;
   private OnceOnlyDataConsumer dataConsumer;

   public PnlCurvesModel(PnlCurvesContext context) {
      this.context = context;
      for (OptionRight right : OptionRight.values())
         holders.put(right, new TpsHolder());
   }

   @Override
   public void addListener(WintabCallback callback) {
      listeners.add(callback);
   }

   @Override
   public void removeListener(WintabCallback callback) {
      listeners.remove(callback);
   }

   @Override
   public Contract2 getContract() {
      return contract;
   }

   /** Shows the contract: an option is its own position; its underlying is looked up. */
   @Override
   public void setContract(Contract2 newContract) {
      contract = newContract == null ? Contract2.EMPTY : newContract;
      applyPositions(Positions.of(contract));
      if (!Contract2.isNull(contract))
         new PnlCurvesListener(this, contract).onContract(contract);
   }

   /** Any contract other than the empty one can be shown. */
   @Override
   public boolean isValidContract(Contract2 contract) {
      return !Contract2.isNull(contract);
   }

   /** Takes the call and put of the chain's first strike as the positions, once. */
   public synchronized void setOptionData(OptionChainData data) {
      if (dataConsumer != null)
         dataConsumer.destroy();
      dataConsumer = new OnceOnlyDataConsumer(this, null);
      Contract2 call = null;
      Contract2 put = null;
      for (Contract2 option : data.getOptions()) {
         if (call == null && option.getRight() == OptionRight.CALL)
            call = option;
         else if (put == null && option.getRight() == OptionRight.PUT)
            put = option;
      }
      dataConsumer.execute(new ContractPair(call, put));
   }

   void applyContracts(ContractPair pair) {
      applyPositions(new Positions(pair.getFirst(), pair.getSecond()));
   }

   private void applyPositions(Positions newPositions) {
      positions = newPositions;
      for (Map.Entry<OptionRight, TpsHolder> e : holders.entrySet())
         e.getValue().reset(!Contract2.isNull(newPositions.getContract(e.getKey())));
      fireEvent(this, PnlCurvesEvent.Type.CONTRACT);
   }

   public Positions getPositions() {
      return positions;
   }

   /** The scenarios shown, in order. */
   public NavigableSet<Scenario> getScenarios() {
      return selection.getShownScenarios();
   }

   public PriceScanDisplayType getDisplayType() {
      return context.getOrMakeContent().getPriceScanType();
   }

   /** Null while the scenario has no price set for the right. */
   public TheoreticalPriceSet getPriceSet(OptionRight right, Scenario scenario) {
      return holders.get(right).getResults().getPriceSets().get(scenario);
   }

   /** The message of a scenario without price set, or null. */
   public String getMessage(OptionRight right, Scenario scenario) {
      return holders.get(right).getResults().getMessages().get(scenario);
   }

   public Rectangle2D getBounds(OptionRight right) {
      return holders.get(right).getResults().getBounds();
   }

   /** The date scenarios that have price sets for any right. */
   public Set<Scenario> getDateRange() {
      Set<Scenario> dates = new TreeSet<>();
      for (TpsHolder holder : holders.values()) {
         for (Scenario s : holder.getResults().getPriceSets().keySet()) {
            if (s instanceof DateScenario)
               dates.add(s);
         }
      }
      return dates;
   }

   /** A scenario can be shown while there is a position to scan; a date one only within range. */
   public boolean isScenarioAvailable(Scenario scenario) {
      if (Contract2.isNull(positions.getContract(OptionRight.CALL))
            && Contract2.isNull(positions.getContract(OptionRight.PUT)))
         return false;
      return !(scenario instanceof DateScenario) || getDateRange().contains(scenario);
   }

   @Override
   public synchronized void destroy() {
      listeners.clear();
      if (dataConsumer != null)
         dataConsumer.destroy();
   }

   /** The underlying is known: the price scans of the positions are subscribed. */
   static void onUnderlyingLoaded(PnlCurvesModel model, Contract2 underlying) {
      for (OptionRight right : OptionRight.values()) {
         Contract2 position = model.positions.getContract(right);
         if (!Contract2.isNull(position))
            AppEnvironment.getInstance().getPriceScanTransporter().register(new ContractID(position.getConid()),
                  model.priceSetListener);
      }
      fireEvent(model, PnlCurvesEvent.Type.UNDERLYING);
   }

   static void onUnderlyingFailed(PnlCurvesModel model) {
      reportFailure(model);
   }

   static Positions contractsOf(PnlCurvesModel model) {
      return model.positions;
   }

   static TpsHolder holderOf(PnlCurvesModel model, OptionRight right) {
      return model.holders.get(right);
   }

   /** The price sets changed: the listeners redraw from them. */
   static void recalculate(PnlCurvesModel model) {
      fireEvent(model, PnlCurvesEvent.Type.DATA);
   }

   static void fireEvent(PnlCurvesModel model, PnlCurvesEvent.Type type) {
      PnlCurvesEvent event = new PnlCurvesEvent(model, type);
      for (WintabCallback listener : model.listeners)
         listener.onEvent(event);
   }

   static void reportFailure(PnlCurvesModel model) {
      ErrorLog.logWarning("IA: PnL curves price scan failed for " + model.contract);
      fireEvent(model, PnlCurvesEvent.Type.DATA);
   }

   /**
    * The call and the put that the curves are drawn for; either may be missing.
    */
   public static final class Positions {
      static final Positions NONE = new Positions(null, null);

      private final Contract2 call;
      private final Contract2 put;

      Positions(Contract2 call, Contract2 put) {
         this.call = call;
         this.put = put;
      }

      /** An option is the position of its right; any other contract gives none. */
      static Positions of(Contract2 contract) {
         OptionRight right = Contract2.isNull(contract) ? OptionRight.NONE : contract.getRight();
         return right == OptionRight.CALL ? new Positions(contract, null)
               : right == OptionRight.PUT ? new Positions(null, contract) : NONE;
      }

      /** The position of the right, or null. */
      public Contract2 getContract(OptionRight right) {
         return right == OptionRight.CALL ? call : right == OptionRight.PUT ? put : null;
      }

      /** The right of the position with the contract id; NONE when it is neither. */
      public OptionRight rightOf(int conid) {
         if (call != null && call.getConid() == conid)
            return OptionRight.CALL;
         if (put != null && put.getConid() == conid)
            return OptionRight.PUT;
         return OptionRight.NONE;
      }
   }

   /**
    * Shows only the scenarios that the model can currently show.
    */
   static class ConstraintAwareScenarioSelection extends ScenarioSelection
   {
     final PnlCurvesModel owner;

     private ConstraintAwareScenarioSelection(PnlCurvesModel paramPnlCurvesModel)
     {
       this.owner = paramPnlCurvesModel;
     }

     @Override
     public boolean isShown(Scenario paramScenario) {
       boolean disabled = ScenarioSelection.flag;
       boolean shown = super.isShown(paramScenario);
       if (!disabled)
       {
         if (!shown) {
           return false;
         }
         shown = this.owner.isScenarioAvailable(paramScenario);
       }
       if (disabled) return shown;
       if (shown) return true;
       return false;
     }

     @Override
     public NavigableSet<Scenario> getShownScenarios()
     {
       // The parent builds a new TreeSet on every call, so removing entries here never touches the
       // stored flags.
       return filterAllowed(super.getShownScenarios());
     }

     // drops the scenarios the model cannot currently show
     private <T extends Scenario> NavigableSet<T> filterAllowed(NavigableSet<T> paramNavigableSet)
     {
       boolean bool = ScenarioSelection.flag;
       Iterator localIterator = paramNavigableSet.iterator();
       while (localIterator.hasNext())
       {
         Scenario localScenario = (Scenario)localIterator.next();
         if (!this.owner.isScenarioAvailable(localScenario))
         {
           localIterator.remove();
           if (bool) break;
         }
       }
       return paramNavigableSet;
     }

     ConstraintAwareScenarioSelection(PnlCurvesModel paramPnlCurvesModel, PnlCurvesListenerFactory paramPnlCurvesListenerFactory)
     {
       this(paramPnlCurvesModel);
     }
   }
}
