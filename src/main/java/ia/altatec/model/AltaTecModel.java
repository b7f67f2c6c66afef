/*
 * Acts as the model behind one AltaTec view: it owns the session (an UnderlyingModelView for the
 * current underlying contract), the listener set and the record list, and relays changes from the
 * session into the view's content. Contract changes go through setContract, which defers a
 * ContractSwitcher through ErrorLog.runLater; that switcher swaps the session and resets the
 * content. Events reach listeners through EventDispatcher, queued on the UI thread by postEvent or
 * run at once by fireEvent. The session getters read the AtomicReference each call, so they see a
 * session that was swapped or cleared by destroy.
 */
package ia.altatec.model;

import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Objects;
import com.ib.jolt.util.Strings;
import com.ib.nia.refstore.Channel;

import feature.volatilitylab.base.AbstractExpiriesSetting;
import feature.volatilitylab.base.ExchangeSelectionSetting;
import feature.volatilitylab.ui.ShownExpiries;

import ia.altatec.AppTheme;
import ia.altatec.ImportedFit;
import ia.altatec.Log;
import ia.altatec.AltaTec;
import ia.altatec.AltaTecContent;
import app.altatec.chart.ChartView;
import app.altatec.chart.Exporter;
import app.altatec.chart.VolExportWriter;
import ia.altatec.view.ImportFitDialog;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.record.KeepAliveAware;
import jclient.record.KeepAlivePreference;
import jclient.record.RecordEntry;
import jclient.record.RecordList;
import jclient.record.RecordSwitch;

import jfix.FixSelection;

import belvalio.SingleSelectionSetting;

import veldaren.wintab.ContractFilter;
import veldaren.wintab.ContractModel;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.NullModelEvent;
import veldaren.wintab.SelectionEvents;
import veldaren.wintab.Toggleable;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

import obtator.jutils.ExceptionCauses;

public class AltaTecModel implements Destroyable, ContractModel, ContractFilter, Toggleable, KeepAliveAware {
    /**
     * Payload-free marker events; listeners such as ForwardPriceCalculator tell them apart by
     * identity, so each constant must stay a distinct instance.
     */
    public static final ModelEvent ON_OPTION_CHANGED = new NullModelEvent();
    public static final ModelEvent ON_VIEW_CREATED = new NullModelEvent();
    public static final ModelEvent ON_CONTENT_CHANGED = new NullModelEvent();
    public static final ModelEvent ON_FIT_CHANGED = new NullModelEvent();
    public static final ModelEvent ON_FORWARD_CHANGED = new NullModelEvent();
    public static final ModelEvent ON_DIVIDEND_CHANGED = new NullModelEvent();
    public static final ModelEvent ON_RATE_CHANGED = new NullModelEvent();
    public static final ModelEvent ON_SURFACE_CHANGED = new NullModelEvent();
    public static final ModelEvent ON_OPTION_SELECTED = new NullModelEvent();
    public static final ModelEvent ON_OPTION_SELECTION_DONE = new NullModelEvent();
    public static final ModelEvent ON_RATE_SELECTED = new NullModelEvent();
    public static final ModelEvent ON_RATE_SELECTION_DONE = new NullModelEvent();
    /**
     * SELECTION_EVENTS pairs option selection with ON_OPTION_SELECTED and
     * ON_OPTION_SELECTION_DONE; RATE_EVENTS does the same for rates.
     */
    public static final SelectionEvents SELECTION_EVENTS = new OptionSelectionEvents();
    public static final SelectionEvents RATE_EVENTS = new RateSelectionEvents();
    /**
     * Starts true; setEnabled flips it and switches the record list to match.
     */
    private final AtomicBoolean observing = new AtomicBoolean(true);
    /**
     * A copy-on-write set lets a dispatch loop iterate while callbacks add or remove listeners,
     * and it ignores a callback that is added twice.
     */
    private final Set<WintabCallback> listeners = new CopyOnWriteArraySet<>();
    private final RecordList records = new RecordList();
    private final ShownExpiries exchangeSelection;
    /**
     * Replaced by ContractSwitcher and set to null by destroy, so every reader must handle a null
     * session.
     */
    private final AtomicReference<UnderlyingModelView> session;
    private final AltaTec view;
    /**
     * Events given to this sink go through postEvent, so they reach listeners on the UI thread.
     */
    private final Consumer<ModelEvent> eventSink = new EventForwarder(this);
    /**
     * Static and shared by every class in this package; many guards here run their checks only
     * while it is zero.
     */
    public static int reentryCount;

    @Override
    public void addListener(WintabCallback callback) {
        this.listeners.add(callback);
    }

    @Override
    public void removeListener(WintabCallback callback) {
        this.listeners.remove(callback);
    }

    @Override
    public boolean isEnabled() {
        return this.observing.get();
    }

    @Override
    public boolean keepAliveAllowed() {
        // Keep-alive is allowed only when the global preference is CACHE_IS_OK.
        return AppTheme.keepAlivePreference == KeepAlivePreference.CACHE_IS_OK;
    }

    public AltaTec getView() {
        return this.view;
    }

    /**
     * The content is created lazily by the view, so the view field must be set before this is
     * first called.
     */
    public AltaTecContent getContent() {
        return this.view.getOrMakeContent();
    }

    public ShownExpiries getExchangeSelection() {
        return this.exchangeSelection;
    }

    public Collection<RecordEntry> getRecords() {
        return this.records;
    }

    public Consumer<ModelEvent> getEventSink() {
        return this.eventSink;
    }

    public AltaTecModel(AltaTec iview) {
        int n = reentryCount;
        // Starts with a session for MarketDataContract.EMPTY, so the getters have a session before any
        // contract is set.
        this.session = new AtomicReference<>(new UnderlyingModelView(this, MarketDataContract.EMPTY));
        this.view = iview;
        // Needs the view assigned just above, because getContent goes through it.
        this.exchangeSelection = new ShownExpiries(this.getContent().getExpiriesSetting());
        if (ExceptionCauses.counter != 0) {
            n++;
            reentryCount = n;
        }
    }

    @Override
    public void destroy() {
        // getAndSet(null) hands the old session to silentDestroy once, and later getters see no
        // session.
        Destroyables.silentDestroy(this.session.getAndSet(null));
        this.listeners.clear();
    }

    /** The key that the settings of the current underlying are kept under: its contract. */
    public MarketDataContract getKey() {
        return getContract();
    }

    @Override
    public MarketDataContract getContract() {
        UnderlyingModelView ds = this.session.get();
        // With no session and a zero counter, EMPTY is returned instead of dereferencing null.
        if (reentryCount == 0 && ds == null) {
            return MarketDataContract.EMPTY;
        }
        return ds.getUnderlying();
    }

    public ForwardCurve getForwardCurve() {
        UnderlyingModelView ds = this.session.get();
        if (reentryCount == 0 && ds == null) {
            return ForwardCurve.EMPTY;
        }
        return ds.getState();
    }

    public Channel.Mode getChannelMode() {
        UnderlyingModelView ds = this.session.get();
        if (reentryCount == 0 && ds == null) {
            return Channel.Mode.Undefined;
        }
        return ds.getChannelMode();
    }

    public void setChannelMode(Channel.Mode mode) {
        UnderlyingModelView ds = this.session.get();
        if (reentryCount == 0 && ds == null) {
            return;
        }
        ds.switchMode(mode);
    }

    @Override
    public void setEnabled(boolean z) {
        if (reentryCount == 0) {
            // getAndSet returns the old value; for example, calling setEnabled(true) while already
            // enabled returns without switching records or posting an event.
            if (this.observing.getAndSet(z) == z) {
                return;
            }
            Log.d(this, "observing", z);
            RecordSwitch.setActive(this.records, z);
        }
        this.postEvent(ModelEvent.DEFAULT);
    }

    @Override
    public boolean accept(MarketDataContract contract) {
        return Constraints.accept(contract);
    }

    /**
     * Trace with a zero counter: a rejected non-empty contract is logged and dropped; a rejected
     * empty contract only clears the expiry selection; an accepted contract that is already
     * current is ignored; anything else schedules a ContractSwitcher.
     */
    @Override
    public void setContract(MarketDataContract contract) {
        int n = reentryCount;
        boolean accept = this.accept(contract);
        if (n == 0) {
            if (!accept) {
                if (!MarketDataContract.isEmpty(contract)) {
                    Log.i(this, "reject EC", contract);
                    return;
                }
                this.getContent().getExpiriesSetting().select((FixSelection) null);
                return;
            }
            // From here on, accept means the contract is already the current one.
            accept = this.isValidContract(contract);
        }
        if (accept) {
            Log.d(this, "ignore same EC", contract);
            return;
        }
        Log.d(this, "new EC", contract);
        // Runs later, not inline, so the session swap and content reset happen outside the
        // caller's stack.
        ErrorLog.runLater(new ContractSwitcher(this, contract));
    }

    @Override
    public boolean isValidContract(MarketDataContract contract) {
        // Identity comparison: an equal but distinct contract instance counts as new and triggers
        // a switch.
        return contract == this.getContract();
    }

    public void postEvent(ModelEvent event) {
        // Queued on the UI thread, so listeners see the event after the caller returns; fireEvent
        // is the synchronous path.
        ErrorLog.runOnUiThread(new EventDispatcher(this, event));
    }

    /**
     * Delivers the event on the calling thread.
     */
    public void fireEvent(ModelEvent event) {
        new EventDispatcher(this, event).run();
    }

    void register(WintabCallback callback) {
        this.addListener(callback);
    }

    void unregister(WintabCallback callback) {
        this.removeListener(callback);
    }

    /** The application context that the model's files and settings belong to. */
    public AppContext getContext() {
        return AppContext.getInstance();
    }

    /** The data that the model shows: its content. */
    public AltaTecContent getData() {
        return this.getContent();
    }

    void onForwardCurveChanged(ForwardCurve curve) {
        // The content is updated before the event is posted, so listeners reading the curves see
        // the new ones.
        this.getContent().setCurves(curve);
        this.postEvent(ON_FORWARD_CHANGED);
    }

    /**
     * The underlying has no options to model; its content changed to show just the contract.
     */
    void onContractSelection(ContractSelection selection) {
        this.postEvent(ON_CONTENT_CHANGED);
    }

    public void onViewCreated() {
        // ON_VIEW_CREATED makes ForwardPriceCalculator publish its last price; importFits then
        // reloads stored fits.
        this.postEvent(ON_VIEW_CREATED);
        this.importFits();
    }

    void onExpiriesChanged(AbstractExpiriesSetting expiries) {
        // merge returns true when the content's expiries changed, and only then are its observers
        // notified; ON_OPTION_CHANGED is posted either way.
        if (reentryCount == 0 && this.getContent().getExpiriesSetting().merge(expiries)) {
            this.getContent().getExpiriesSetting().notifyChanged();
        }
        this.postEvent(ON_OPTION_CHANGED);
    }

    void onExchangeSelectionChanged(ExchangeSelectionSetting exchangeSelection) {
        this.syncSettings(this.getContent().getExchangeSetting(), exchangeSelection, ExchangeSelectionSetting.Events.EXCHANGES_RESOLVED,
                ExchangeSelectionSetting.Events.SELECTION_CHANGED);
    }

    void onOptionSelectionChanged(SingleSelectionSetting optionSelection) {
        this.syncSettings(this.getContent().getOptionSetting(), optionSelection, ON_OPTION_SELECTED, ON_OPTION_SELECTION_DONE);
    }

    void onRateSelectionChanged(SingleSelectionSetting rateSelection) {
        this.syncSettings(this.getContent().getRateSetting(), rateSelection, ON_RATE_SELECTED, ON_RATE_SELECTION_DONE);
    }

    public void exportContent(MarketDataContract contract, File file, Map<Exporter.OutputType, String> map) {
        int n = reentryCount;
        UnderlyingModelView ds = this.session.get();
        if (n == 0) {
            if (ds == null) {
                return;
            }
            // Exports only for the contract that the live session shows, compared by identity; a
            // stale contract is dropped silently.
            if (ds.getUnderlying() != contract) {
                return;
            }
        }
        ds.exportCharts(file, map);
    }

    public void showDialog() {
        UnderlyingModelView ds = this.session.get();
        // With no session there is nothing for the dialog to edit, so nothing is shown.
        if (ds == null) return;
        ImportFitDialog importFitDialog = new ImportFitDialog(this.getView().getWindow().getFrame(), ds);
        importFitDialog.setVisible(true);
    }

    private void importFits() {
        int n = reentryCount;
        // Iterates a copy because entries are removed from the live map inside the loop.
        for (Map.Entry entry : new HashMap<>(this.getContent().getImportedFits()).entrySet()) {
            String path = (String) entry.getKey();
            ImportedFit importConfig = (ImportedFit) entry.getValue();
            if (n != 0) {
                return;
            }
            // only imports stored under their own path are reloaded
            if (importConfig == null || Strings.isWhitespace(path) || !path.equals(importConfig.getPath())) {
                continue;
            }
            // An empty result means the file no longer yields fits, so the entry is dropped;
            // otherwise the fits are replaced with the reloaded ones.
            Map imports = VolExportWriter.loadFits(path);
            if (!imports.isEmpty()) {
                importConfig.setFits(imports);
                continue;
            }
            Log.i(this, "import no longer available", path);
            this.getContent().getImportedFits().remove(path);
        }
        // Posted even when nothing was reloaded, so the chart always refreshes after the view is
        // created.
        this.postEvent(ChartView.FITS_IMPORTED);
    }

    /**
     * Trace with a zero counter: if the item lists differ (say [A,B] against [A,B,C]), the
     * originator takes settingV's items and changedEvent is posted; then if the originator's
     * selected item is no longer valid, its selection is copied from settingV; doneEvent is always
     * posted last.
     */
    private void syncSettings(SingleSelectionSetting originator, SingleSelectionSetting settingV, ModelEvent changedEvent, ModelEvent doneEvent) {
        int n = reentryCount;
        boolean items = Objects.equals(originator.getItems(), settingV.getItems());
        if (n == 0) {
            if (!items) {
                originator.setItems(settingV.getItems());
                this.postEvent(changedEvent);
            }
            // items is reused here to mean that the current selection is still valid.
            items = originator.isSelectedItemValid();
        }
        if (n == 0 && !items) {
            originator.updateFrom(settingV);
        }
        this.postEvent(doneEvent);
    }

    /**
     * Static accessors let ContractSwitcher and EventDispatcher reach the private session and
     * listener fields.
     */
    static AtomicReference getSessionHolder(AltaTecModel ioptModViewModel) {
        return ioptModViewModel.session;
    }

    static Set getListeners(AltaTecModel ioptModViewModel) {
        return ioptModViewModel.listeners;
    }
}
