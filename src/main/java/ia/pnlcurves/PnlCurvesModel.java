package ia.pnlcurves;

import com.ib.chart.pricescan.DateScenario;
import com.ib.chart.pricescan.Scenario;
import com.ib.jolt.ref.contract.ContractID;

import elradex.AppEnvironment;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.OptionRight;

import veldaren.wintab.ContractModel;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

import calvarel.ia.PriceScan;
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
   private volatile MarketDataContract contract = MarketDataContract.EMPTY;
   private volatile Positions positions = Positions.NONE;
   private OnceOnlyDataConsumer dataConsumer;

   public PnlCurvesModel(PnlCurvesContext context) {
      this.context = context;
      selection.copyFrom(context.getOrMakeContent().getScenarioSelection());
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
   public MarketDataContract getContract() {
      return contract;
   }

   /**
    * Shows the contract: an option is its own position; any other contract is the underlying,
    * shown with the account's options on it. The underlying is looked up.
    */
   @Override
   public void setContract(MarketDataContract newContract) {
      contract = newContract == null ? MarketDataContract.EMPTY : newContract;
      applyPositions(Positions.of(contract, heldContracts()));
      if (!MarketDataContract.isNull(contract))
         new PnlCurvesListener(this, contract).onContract(contract);
   }

   /** Any contract other than the empty one can be shown. */
   @Override
   public boolean isValidContract(MarketDataContract contract) {
      return !MarketDataContract.isNull(contract);
   }

   /** Takes the call and put of the chain's first strike as the positions, once. */
   public synchronized void setOptionData(OptionChainData data) {
      if (dataConsumer != null)
         dataConsumer.destroy();
      dataConsumer = new OnceOnlyDataConsumer(this, null);
      MarketDataContract call = null;
      MarketDataContract put = null;
      for (MarketDataContract option : data.getOptions()) {
         if (call == null && option.getRight() == OptionRight.CALL)
            call = option;
         else if (put == null && option.getRight() == OptionRight.PUT)
            put = option;
      }
      dataConsumer.execute(new ContractPair(call, put));
   }

   /** The contracts that the selected account holds positions in, as far as they are known. */
   private static List<MarketDataContract> heldContracts() {
      AppContext app = AppContext.getInstance();
      List<MarketDataContract> held = new ArrayList<>();
      for (Integer conid : app.getAccountModel().forSpec(app.getSelectedAccount()).getConids()) {
         MarketDataContract position = app.getContracts().find(conid.intValue());
         if (position != null)
            held.add(position);
      }
      return held;
   }

   void applyContracts(ContractPair pair) {
      applyPositions(new Positions(pair.getFirst(), pair.getSecond()));
   }

   private void applyPositions(Positions newPositions) {
      stopScans();
      positions = newPositions;
      for (Map.Entry<OptionRight, TpsHolder> e : holders.entrySet())
         e.getValue().reset(!MarketDataContract.isNull(newPositions.getContract(e.getKey())));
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
      if (MarketDataContract.isNull(positions.getContract(OptionRight.CALL))
            && MarketDataContract.isNull(positions.getContract(OptionRight.PUT))
            && MarketDataContract.isNull(positions.getContract(OptionRight.NONE)))
         return false;
      return !(scenario instanceof DateScenario) || getDateRange().contains(scenario);
   }

   @Override
   public synchronized void destroy() {
      stopScans();
      listeners.clear();
      if (dataConsumer != null)
         dataConsumer.destroy();
   }

   /** The underlying is known: the price scans of the positions are subscribed. */
   static void onUnderlyingLoaded(PnlCurvesModel model, MarketDataContract underlying) {
      for (OptionRight right : OptionRight.values()) {
         MarketDataContract position = model.positions.getContract(right);
         if (!MarketDataContract.isNull(position))
            AppEnvironment.getInstance().getPriceScanTransporter().register(new ContractID(position.getConid()),
                  model.priceSetListener);
      }
      fireEvent(model, PnlCurvesEvent.Type.UNDERLYING);
   }

   /** The price scans of the positions shown stop: the window leaves their contract. */
   private void stopScans() {
      for (OptionRight right : OptionRight.values()) {
         MarketDataContract position = positions.getContract(right);
         if (!MarketDataContract.isNull(position))
            AppEnvironment.getInstance().getPriceScanTransporter().unregister(new ContractID(position.getConid()),
                  priceSetListener);
      }
   }

   static void onUnderlyingFailed(PnlCurvesModel model) {
      reportFailure(model);
   }

   static Positions contractsOf(PnlCurvesModel model) {
      return model.positions;
   }

   /** A set of no position shown goes to a holder without position, which files nothing. */
   static TpsHolder holderOf(PnlCurvesModel model, OptionRight right) {
      return right == null ? new TpsHolder() : model.holders.get(right);
   }

   /**
    * The price sets changed: the bounds of each right become those of the scans that it shows,
    * and the listeners redraw from them.
    */
   static void recalculate(PnlCurvesModel model) {
      for (TpsHolder holder : model.holders.values()) {
         Rectangle2D bounds = null;
         for (Scenario scenario : model.getScenarios()) {
            TheoreticalPriceSet set = holder.getResults().getPriceSets().get(scenario);
            PriceScan scan = set == null ? null : scenario.getPriceScan(set, model.getDisplayType().type());
            for (int i = 0; scan != null && i < scan.size(); i++) {
               if (bounds == null)
                  bounds = new Rectangle2D.Double(scan.get(i).x, scan.get(i).y, 0, 0);
               else
                  bounds.add(scan.get(i));
            }
         }
         if (bounds != null)
            holder.getResults().setBounds(bounds);
      }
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
    * The call, the put and the underlying that the curves are drawn for; any may be missing.
    */
   public static final class Positions {
      static final Positions NONE = new Positions(null, null);

      private final MarketDataContract call;
      private final MarketDataContract put;
      private final MarketDataContract underlying;

      Positions(MarketDataContract call, MarketDataContract put) {
         this(call, put, null);
      }

      private Positions(MarketDataContract call, MarketDataContract put, MarketDataContract underlying) {
         this.call = call;
         this.put = put;
         this.underlying = underlying;
      }

      /**
       * An option is the position of its right. Any other contract is the underlying, with the
       * first held call and put on it.
       */
      static Positions of(MarketDataContract contract, List<MarketDataContract> held) {
         if (MarketDataContract.isUndefined(contract))
            return NONE;
         OptionRight right = contract.getRight();
         if (right == OptionRight.CALL)
            return new Positions(contract, null);
         if (right == OptionRight.PUT)
            return new Positions(null, contract);
         MarketDataContract call = null;
         MarketDataContract put = null;
         for (MarketDataContract position : held) {
            if (!position.isOption() || position.getUnderlyingConid() != contract.getConid())
               continue;
            if (call == null && position.getRight() == OptionRight.CALL)
               call = position;
            else if (put == null && position.getRight() == OptionRight.PUT)
               put = position;
         }
         return new Positions(call, put, contract);
      }

      /** The position of the right, the underlying for NONE, or null. */
      public MarketDataContract getContract(OptionRight right) {
         return right == OptionRight.CALL ? call : right == OptionRight.PUT ? put : underlying;
      }

      /** The right of the position with the contract id, NONE for the underlying; null when it is none of them. */
      public OptionRight rightOf(int conid) {
         if (call != null && call.getConid() == conid)
            return OptionRight.CALL;
         if (put != null && put.getConid() == conid)
            return OptionRight.PUT;
         return underlying != null && underlying.getConid() == conid ? OptionRight.NONE : null;
      }
   }

   /**
    * Shows only the scenarios that the model can currently show.
    */
   static class ConstraintAwareScenarioSelection extends ScenarioSelection
   {
     final PnlCurvesModel owner;

     private ConstraintAwareScenarioSelection(PnlCurvesModel model)
     {
       this.owner = model;
     }

     @Override
     public boolean isShown(Scenario scenario) {
       boolean disabled = ScenarioSelection.flag;
       boolean shown = super.isShown(scenario);
       if (!disabled)
       {
         if (!shown) {
           return false;
         }
         shown = this.owner.isScenarioAvailable(scenario);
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
     private <T extends Scenario> NavigableSet<T> filterAllowed(NavigableSet<T> scenarios)
     {
       boolean disabled = ScenarioSelection.flag;
       Iterator iterator = scenarios.iterator();
       while (iterator.hasNext())
       {
         Scenario scenario = (Scenario)iterator.next();
         if (!this.owner.isScenarioAvailable(scenario))
         {
           iterator.remove();
           if (disabled) break;
         }
       }
       return scenarios;
     }

     ConstraintAwareScenarioSelection(PnlCurvesModel model, PnlCurvesListenerFactory listenerFactory)
     {
       this(model);
     }
   }
}
