package ia.altatec.model;

import com.ib.jolt.ref.InstrumentRef;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jalrotor.models.Callback;

import belvalio.SingleSelectionSetting;

import jutils.ErrorLog;

/**
 * Receives the derivatives of the underlying on the selected exchange. It groups their expiries by
 * option class and by currency, builds the option and rate selections from them, and installs
 * the result on the event thread.
 */
class ModelController implements Callback<Collection<InstrumentRef>> {
    final UnderlyingModelView modelView;

    ModelController(UnderlyingModelView modelView) {
        this.modelView = modelView;
    }

    @Override
    public void execute(Collection<InstrumentRef> derivatives) {
        String exchange = UnderlyingModelView.selectedExchangeOf(modelView);
        Map<String, Set<String>> byClass = new HashMap<>();
        Map<String, Set<String>> byCurrency = new HashMap<>();
        Map<ExpiryKey, String> exchanges = new HashMap<>();
        for (InstrumentRef ref : derivatives) {
            String expiry = ref.expiry().toYYYYMMDD();
            UnderlyingModelView.addExpiry(byClass, ref.symbol(), expiry);
            UnderlyingModelView.addExpiry(byCurrency, ref.currency(), expiry);
            exchanges.put(new ExpiryKey(expiry, ref.symbol()), ref.symbol());
        }
        AltaTecModel host = UnderlyingModelView.hostOf(modelView);
        String preferredClass = host.getContent().baseSetting().getSelected();
        String preferredCurrency = host.getContent().currencySetting().getSelected();
        boolean firstTime = derivatives.isEmpty();
        SingleSelectionSetting rateSetting = UnderlyingModelView.symbolSetting(byCurrency, preferredCurrency, firstTime);
        SingleSelectionSetting optionSetting = UnderlyingModelView.symbolSetting(byClass, preferredClass, firstTime);
        // The rate goes first when a currency was chosen, so the option classes are filtered by it.
        boolean rateFirst = preferredCurrency != null;
        Set<String> offered = byClass.getOrDefault(optionSetting.getSelected(), new java.util.TreeSet<>());
        ErrorLog.runOnEdt(new RestoreStateTask(this, exchange, byClass, byCurrency, exchanges, rateFirst, rateSetting,
                optionSetting, offered));
    }
}
