/*
 * Holds the per-underlying state behind the chart: channel mode, expiry and exchange selection,
 * and the current forward curve. For a valid contract the constructor adds a contract subscription
 * to the collector and registers with the host; the NONE event then starts the expiry lookup, the
 * channel-mode subscription and the exchange-selection request. Their answers return through
 * ExpiriesListener, ChannelModeHandler and ExchangeSelectionCallback, and mode and expiry results
 * are applied on the event dispatch thread. The chart and forward price calculator are created
 * once, only after both a defined channel mode and an expiries setting exist. Resources added to
 * the collector are released together by destroy.
 */
package ia.altatec.model;

import com.ib.jolt.ref.InstrumentRef;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Iterables;
import com.ib.jolt.util.Maps;
import com.ib.jolt.util.MoreCollections;
import com.ib.jolt.util.Objects;
import com.ib.jolt.util.Sets;
import com.ib.nia.refstore.Channel;
import com.ib.nia.refstore.ChannelType;
import com.ib.nia.service.ChannelModeSubscriber;
import com.ib.nia.service.ChannelModeSubscription;

import feature.derivatives.DerivativeDispatcher;
import feature.volatilitylab.base.AbstractExpiriesSetting;
import feature.volatilitylab.base.ExchangeSelectionSetting;

import elradex.AppEnvironment;
import ia.altatec.Log;
import app.altatec.chart.ChartView;
import app.altatec.chart.Exporter;

import jalrotor.models.Callbacks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.EnumMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.naming.NameNotFoundException;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractSubscription;

import jfix.ExchangeSelection;
import jfix.InstrumentDetails;

import ji18n.Language;

import belvalio.SingleSelectionSetting;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import jutils.ArString;
import jutils.ErrorLog;

import nia.DerivativesRequestResource;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The details on the underlying objects to consume by this app.
 * The app maintains a collection of these details on the derivatives underlying objects.
 */
public class UnderlyingModelView implements Destroyable, WintabCallback {
   final private AltaTecModel host;
   final private MarketDataContract underlying;
   /**
    * INVALID_CONID for an invalid underlying, otherwise built from its conid; assigned only in the
    * constructor.
    */
   private ContractID contractId;

   /**
    * Null for an invalid underlying; handed to the model navigation service when the NONE event
    * arrives.
    */
   private final ChannelModeSubscriber channelHandler;
   /**
    * Owns the contract subscription, the expiry lookup, the derivative request, the chart and the
    * calculator; once destroyed, onEvent, updateExchangeSelection and createChartIfReady do
    * nothing.
    */
   private final Destroyables.Collector collector = Destroyables.newCollector();
   /**
    * Filled by the package's tasks through firstMapOf, secondMapOf and thirdMapOf; read by
    * selected base, by selected currency, and by expiry and symbol in isKnownContract.
    */
   private final Map<String,Set<String>> expiriesByExchange = Maps.newHashMap();
   private final Map<String,Set<String>> expiriesByCurrency = Maps.newHashMap();
   private final Map<ExpiryKey,String> contractExchanges = Maps.newHashMap();
   /**
    * Identity keys naming single collector slots for the derivative request and the expiry lookup.
    */
   private final Object derivRequestKey = new Object();
   private final Object navSubscriptionKey = new Object();
   /**
    * Makes chart creation one-shot and tells updateExchangeSelection whether a chart already
    * exists.
    */
   private final AtomicBoolean chartStarted = new AtomicBoolean();

   private AbstractExpiriesSetting expiriesSetting;
   private ExchangeSelection selectionData;
   /**
    * Undefined until the first mode arrives; ModeChangeTask compares against Undefined to tell
    * first arrival from a later switch.
    */
   private Channel.Mode channelMode = Channel.Mode.Undefined;
   /**
    * Null until the NONE event subscribes; switchMode and destroy skip it while null.
    */
   private ChannelModeSubscription modelNav;


   private ChartView chart;

   /**
    * Starts EMPTY, is replaced only through setState, and gets a fresh curve from ModeChangeTask
    * for each new mode.
    */
   private volatile ForwardCurve state = ForwardCurve.EMPTY;
   /**
    * Written from host events and read by matchesSelection and selectedExchangeOf.
    */
   private volatile String selectedExchange;
   private volatile String selectedBase;
   private volatile String selectedCurrency;



   public AltaTecModel getHost() {
      return host;
   }
   
   public MarketDataContract getUnderlying() {
      return underlying;
   }
   
   public ContractID getContractId() {
      return contractId;
   }
   
   public ForwardCurve getState() {
      return state;
   }
   
   public Channel.Mode getChannelMode() {
      return channelMode;
   }

   void setChannelMode(Channel.Mode mode) {
      channelMode = mode;
   }

   Destroyables.Collector getCollector() {
      return collector;
   }

   Object getNavKey() {
      return navSubscriptionKey;
   }

   
   public UnderlyingModelView(AltaTecModel host, MarketDataContract underlying) {
      this.host = host;
      this.underlying = underlying;

      // An invalid underlying stops here: no handler, no contract subscription and no host
      // registration.
      if (MarketDataContract.isInvalid(this.underlying)) {
         contractId = ContractID.INVALID_CONID;
         
         channelHandler = null;
         
         return;
      }

      contractId = new ContractID(this.underlying.getConid());
      channelHandler = createModeListener();
      collector.add(new ContractSubscription(underlying));
      host.register(this);
      
      Log.d(host, "new underlying", this.underlying);
   }

   /** Destroys all artifacts created for this underlying. */
   @Override public void destroy() {
      // The mode subscription is not held by the collector, so after the collector is destroyed it
      // is unsubscribed on its own, if one was made.
      host.unregister(this);
      collector.destroy();

      if (modelNav == null) {
         return;
      }
      Log.d(host, "unsubscribe modelnav");
      modelNav.unsubscribe();
   }

   /**
    * Handles the modeler-specific event for this underlying.
    */
   @Override public void onEvent(final ModelEvent event) {
      // Events after destroy are dropped, so nothing is subscribed or requested on a dead view.
      if (collector.isDestroyed()) {
         return;
      }
      else if (event == ModelEvent.NONE) {
         Log.d(host, "subscribe modelnav");
         // The lookup is stored under navSubscriptionKey so ExpiriesListener can remove it once it
         // answers or fails.
         collector.put(navSubscriptionKey, AppEnvironment.get().getExpiryResolver().resolve(underlying, new ExpiriesListener(this)));
         modelNav = (ChannelModeSubscription) AppEnvironment.get().getModelNavigation().service().subscribe(channelHandler);
         underlying.requestExchangeSelection(Callbacks.wrap(new ExchangeSelectionCallback(this)));
      }
      else if (event == ExchangeSelectionSetting.Events.SELECTION_CHANGED) {
         // Each new exchange choice issues a fresh derivative request, stored under
         // derivRequestKey.
         selectedExchange = host.getContent().exchangeSetting().getSelected();
         subscribeDerivatives();
      }
      else if (event == AltaTecModel.ON_OPTION_SELECTION_DONE || event == AltaTecModel.ON_RATE_SELECTION_DONE) {
         selectedBase = host.getContent().baseSetting().getSelected();
         selectedCurrency = host.getContent().currencySetting().getSelected();

         // Until the first exchange selection arrives there is nothing to filter, so the chosen
         // base and currency are only remembered for later matching.
         if (selectionData == null) {
            return;
         }

         // A selected base takes precedence over a selected currency; with neither, or no entry
         // for the choice, there is no filter and buildExpiriesFiltered keeps every expiry of the
         // selection.
         Set<String> expiries = selectedBase != null ? expiriesByExchange.get(selectedBase) :
                                selectedCurrency != null ? expiriesByCurrency.get(selectedCurrency) : null ;
         expiries = Sets.notNull(expiries);

         // apply expiries changes to the corresponding setting control
         host.onExpiriesChanged(buildExpiriesFiltered(selectionData, expiries));
         
         Log.d(host, "resolved expiries", selectedBase, selectedCurrency, expiries);
      }
   }

   public void onForwardPrice(String expiry, double price) {
      // When putValue returns false the price is dropped silently; otherwise the same, now
      // updated, curve goes through setState so the host is notified.
      if (!state.putValue(expiry, price)) {
         return;
      }

      Log.v(host, "fwd price", expiry, price);
      
      setState(state);
   }



   /**
    * Stores the forward curve and notifies the host about it.
    */
   void setState(ForwardCurve s) {
      // The curve is stored and handed to the host before ON_SURFACE_CHANGED is posted, so
      // handlers of that event already see it.
      this.state = s;

      host.onForwardCurveChanged(s);
      host.postEvent(AltaTecModel.ON_SURFACE_CHANGED);
   }

   /** Applies the received channel mode on the EDT. */
   void postModeChange(Channel.Mode mode) {
      ErrorLog.runOnEdt(new ModeChangeTask(this, mode));
   }


   /**
    * Matches the specified {@code c} and the associated instrument-related properties to the one for this underlying.
    *
    * @return {@code true} in case of a match, {@code false} otherwise.
    *
    * @param i specifies the instrument
    * @param c specifies the channel
    *
    */
   public boolean matchesChannel(InstrumentRef i, ChannelType c) {
      // Only non-null instruments on the primary channel can match. Unlinked ones compare their
      // underlying conid with this conid; linked ones must match both the linked conid and the
      // linked expiry as YYYYMMDD text.
      if (c != ChannelType.PRIMARY || i == null) {
         return false;
      }
      else if (!i.isLinked()) {
         return i.underlyingId().getConid() == underlying.getConid();
      }
      else if (i.underlyingId().getConid() != underlying.getLinkedConid() || !i.linkedExpiry().toYYYYMMDD().equals(underlying.getLinkedExpiry())) {
         return false;
      }

      return true;
   }

   /**
    * Checks whether the specified instrument defined by the given {@code contract} has been associated with the selected options chain defined by the respective exchange and the expiration selection settings.
    *
    * @return {@code true} in case of a match, {@code false} otherwise.
    *
    */
   public boolean isKnownContract(InstrumentRef contract) {
      if (contract == null)
         return false;

      final String symbol = contract.symbol();
      final String expiry = contract.expiry().toYYYYMMDD();
      // An expiry and symbol pair with no recorded exchange gives null, which can still match
      // through the currency branch of matchesSelection.
      final String exchanges = contractExchanges.get(new ExpiryKey(expiry, symbol));
      return matchesSelection(symbol, exchanges);
   }

   /**
    * Matches the underlying symbol and the exchange of the specified details to the respective exchange and the currency selection settings.
    *
    * @param baseAsset is the symbol
    * @param exchanges is the exchange name
    */
   public boolean matchesSelection(String baseAsset, String exchanges) {
      // With a currency selected the symbol must equal it and exchanges is ignored; otherwise a
      // selected base must equal exchanges, and with neither selected nothing matches.
      String selected = selectedCurrency != null ? selectedCurrency : selectedBase;
      return selectedCurrency != null ? Objects.equals(baseAsset, selected) : selectedBase != null && Objects.equals(selected, exchanges);
   }



   /**
    * Switch channel mode.
    *
    * @param mode is channel mode
    */
   public void switchMode(Channel.Mode mode) {
      // Before the NONE event there is no subscription, so the request is dropped; otherwise the
      // mode is requested for this contract's primary channel.
      if (modelNav == null) {
         return;
      }
      Log.d(host, "switch mode", contractId, mode);
      modelNav.setMode(contractId, ChannelType.PRIMARY, mode);
   }

   /** Adds {@code exchange} to the set stored under {@code value}, creating the set if needed. */
   private static void putExpiry(Map<String,Set<String>> map, String value, String exchange) {
      Set<String> values = map.get(value);
      if (values == null) {
         // Each key gets a sorted set, so its exchanges stay ordered and free of duplicates.
         map.put(value, values = Sets.newTreeSet());
      }
      values.add(exchange);
   }

   private static SingleSelectionSetting buildSymbolSetting(Map<String, Set<String>> selectableItems, String preferredItem, boolean firstTime) {
      // On the first build an empty setting is returned and the items are not looked at.
      if (firstTime)  {
         return new SingleSelectionSetting();
      }

      SortedSet<String> availableItems = new TreeSet<String>(selectableItems.keySet());

      // Without a preferred item the key with the largest set is chosen; keys are indexed by set
      // size, so among equal sizes the one iterated last wins. Example: A with 2 exchanges and B
      // with 1 picks A.
      if (preferredItem == null && !availableItems.isEmpty()) {
         NavigableMap<Integer,String> sorted = Maps.newTreeMap();

         for (Map.Entry<String, Set<String>> who : selectableItems.entrySet()) {
            sorted.put(MoreCollections.size(who.getValue()), who.getKey());
         }
         preferredItem = sorted.lastEntry().getValue();
      }

      return SingleSelectionSetting.fromOptions(availableItems, preferredItem);
   }

   private static AbstractExpiriesSetting buildExpiriesFiltered(ExchangeSelection selection, Set<String> filter) {
      final AbstractExpiriesSetting es = new AbstractExpiriesSetting();

      es.loadFrom(selection);

      // A null or empty filter keeps every expiry; otherwise both the regular and non-regular
      // lists are cut to the filter, and colors are assigned only to what remains.
      if (!Sets.notNull(filter).isEmpty()) {
         es.getAvailableItems().retainAll(filter);
         es.getNonRegularExpiries().retainAll(filter);
      }
      es.assignColors();

      return es;
   }

   private static AbstractExpiriesSetting buildExpiriesFromDefaults(SortedSet<String> list) {
      final AbstractExpiriesSetting setting = new AbstractExpiriesSetting();

      // Only the available items are filled; no non-regular expiries are set.
      setting.getAvailableItems().addAll(list);
      setting.assignColors();

      return setting;
   }

   private ExchangeSelectionSetting buildExchangeSetting(ExchangeSelection selection) {
      ExchangeSelectionSetting setting = new ExchangeSelectionSetting();

      // Alternate-type underlyings read the alternate exchange list. A missing list becomes BEST,
      // and any list holding BEST collapses to the single entry SMART, so "X;BEST" gives just
      // SMART.
      String exchanges = underlying.getType() == InstrumentDetails.ALTERNATE ? selection.getAlternateExchanges() : selection.getExchanges();
      if (exchanges == null) {
         exchanges = "BEST";
      }

      ArString list = new ArString(exchanges.split(";"));
      int best = list.indexOf("BEST");

      if (best >= 0)  {
         list = new ArString("SMART");
      }

      setting.setExchanges(list);

      // adjust selection from user settings or default to the first exchange
      String selected = host.getView().exchangePreferences().get(underlying);

      // A stored preference is used only if it is in the final list; otherwise the first entry is
      // selected.
      if (selected == null || !list.contains(selected)) {
         selected = Iterables.first(list);
      }

      setting.setSelected(selected);
      return setting;
   }

   private ChannelModeSubscriber createModeListener() {
      return new ChannelModeHandler(this);
   }


   void createChartIfReady() {
      // Must run on the event dispatch thread, where ModeChangeTask and the expiry tasks call it.
      ErrorLog.assertTrue(SwingUtilities.isEventDispatchThread());

      // Both inputs are needed: the mode from ModeChangeTask and the expiries setting from
      // updateExchangeSelection or the package tasks, so whichever arrives last triggers creation.
      if (channelMode == Channel.Mode.Undefined || expiriesSetting == null || collector.isDestroyed()) {
         return;
      }
      else if (chartStarted.getAndSet(true)) {
         return;
      }
      Log.d(host, "ready to create chart", underlying, channelMode);
      // The chart and calculator go into the collector so destroy releases them; the chart
      // reference is kept for exportCharts.
      collector.add(chart = new ChartView(host, this, collector));
      collector.add(new ForwardPriceCalculator(host, this, collector));
   }


   /** Export chart content to several files in the provided folder. */
   public void exportCharts(File folder, Map<Exporter.OutputType, String> fileNames) {

      // Nothing is exported until the chart exists.
      if (chart == null) {
         return;
      }

      // One writer per requested output type; each one opened is closed in finally, even when a
      // later file cannot be opened.
      var formatters = new EnumMap<Exporter.OutputType, PrintWriter>(Exporter.OutputType.class);

      try {
         for (var e : fileNames.entrySet()) {
            try {
               formatters.put(e.getKey(), new PrintWriter(new File(folder, e.getValue())));
            } catch (FileNotFoundException ex) {
               throw ex;
            }
         }

         chart.export(formatters, host.getContent().exportSettings());

         // PrintWriter does not throw on write errors, so each writer is checked after export and
         // a failure is reported per type.
         for (var f : formatters.entrySet()) {
            if (f.getValue().checkError()) {
               reportExportFailure(f.getKey(), null);
            }
         }

      } catch (FileNotFoundException ex) {
         // A file that cannot be opened is reported once with no type, and nothing is exported.
         reportExportFailure(null, ex);
      }
      finally {
         for (var fp : formatters.values()) {
            Destroyables.silentClose(fp);
         }
      }
   }

   private void reportExportFailure(Exporter.OutputType type, Throwable error) {
      // Shows a localized error over the owner component and logs the type and cause, either of
      // which may be null.
      ErrorLog.showError(host.getView().getFrame().getOwnerComponent(), Language.get("File_export_failed"));
      Log.w(this, "export failed", type, error);
   }


   private void subscribeDerivatives() {
      try {
         // The derivative manager is looked up by registry name; if it is missing the error is
         // only logged and no request is made.
         DerivativeDispatcher derivMgr = (DerivativeDispatcher) AppContext.get().getRegistry().lookup("LightWeightDerivativeRequestManager");
         
         ModelController dsm = new ModelController(this);
         DerivativeManagerHolder derivDispatcher = derivMgr.request(getUnderlying().getConid(), null, dsm);
         // The ModelController receives the derivative results; storing the request under
         // derivRequestKey lets destroy release it.
         collector.put(derivRequestKey, new DerivativesRequestResource(derivDispatcher));
      }
      catch (NameNotFoundException e) {
         ErrorLog.log(e);
      }
   }

   void applyExpiries(Set<String> value) {
      // Expiry results are applied on the event dispatch thread by ExpiriesFromSurfaceTask.
      ErrorLog.runOnEdt(new ExpiriesFromSurfaceTask(this, value));
   }

   /** Applies settings for expiry and exchange selection captured by {@link #selectionData}. */
   void updateExchangeSelection(ExchangeSelection selection) {
      // Only the first selection is used; later ones, and any arriving after destroy, are ignored.
      if (selectionData != null || collector.isDestroyed()) {
         return;
      }

      selectionData = selection;

      AbstractExpiriesSetting es = buildExpiriesFiltered(selectionData, null);

      // without expiries no chart is created; the host is told about the contract instead
      if (es.getAvailableItems().isEmpty()) {
         // Once a chart exists, an empty selection changes nothing and the host is not told about
         // the contract.
         if (chartStarted.get()) {
            return;
         }
         Log.i(host, "no expiries available", underlying);
         host.onContractSelection(new ContractSelection(underlying));
         return;
      }
      Log.i(host, "expiries from def.dates", underlying, es.getAvailableItems());
      // Storing the setting before createChartIfReady lets the chart start right here when the
      // mode is already known.
      expiriesSetting = es;
      host.onExchangeSelectionChanged(buildExchangeSetting(selectionData));
      
      createChartIfReady();

      // apply expiries changes to the corresponding setting control
      host.onExpiriesChanged(es);
   }

   /**
    * Static accessors for the tasks and listeners of this package.
    */
   static AltaTecModel hostOf(UnderlyingModelView view) {
      return view.host;
   }

   static String selectedExchangeOf(UnderlyingModelView view) {
      return view.selectedExchange;
   }

   static Destroyables.Collector getCollector(UnderlyingModelView view) {
      return view.collector;
   }

   static Object derivRequestKeyOf(UnderlyingModelView view) {
      return view.derivRequestKey;
   }

   /** Expiries by base asset. */
   static Map<String,Set<String>> firstMapOf(UnderlyingModelView view) {
      // Read with the selected base as key when option or rate selection completes.
      return view.expiriesByExchange;
   }

   /** Expiries by currency. */
   static Map<String,Set<String>> secondMapOf(UnderlyingModelView view) {
      return view.expiriesByCurrency;
   }

   /** Exchanges by expiry and symbol. */
   static Map<ExpiryKey,String> thirdMapOf(UnderlyingModelView view) {
      return view.contractExchanges;
   }

   static AbstractExpiriesSetting expiriesSettingOf(UnderlyingModelView view) {
      return view.expiriesSetting;
   }

   static void setExpiriesSettingOf(UnderlyingModelView view, AbstractExpiriesSetting setting) {
      view.expiriesSetting = setting;
   }

   static AbstractExpiriesSetting buildExpiriesSettingFromDefaults(SortedSet<String> list) {
      return buildExpiriesFromDefaults(list);
   }

   static void tryCreateChart(UnderlyingModelView view) {
      view.createChartIfReady();
   }

   /**
    * Adds the exchange to the sorted set under the key, creating the set on first use.
    */
   static void addExpiry(Map<String,Set<String>> map, String value, String exchange) {
      putExpiry(map, value, exchange);
   }

   /**
    * With firstTime true the items and the preferred item are ignored and an empty setting comes
    * back.
    */
   static SingleSelectionSetting symbolSetting(Map<String, Set<String>> selectableItems, String preferredItem, boolean firstTime) {
      return buildSymbolSetting(selectableItems, preferredItem, firstTime);
   }
}
