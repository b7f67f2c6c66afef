/*
 * Runs deferred from AltaTecModel.setContract: builds a session for the new contract, swaps it
 * into the model, and destroys the old one. When the content does not already match this
 * underlying, it resets the content from the window, clears the expiry selection and imported
 * fits, and applies the view's defaults to any non-empty contract. It ends by posting
 * ModelEvent.NONE so that listeners refresh.
 */
package ia.altatec.model;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;

import jclient.MarketDataContract;

import jfix.FixSelection;

import veldaren.wintab.ModelEvent;

class ContractSwitcher
implements Runnable {
    final MarketDataContract contract;
    final AltaTecModel model;

    ContractSwitcher(AltaTecModel imodel, MarketDataContract icontract) {
        this.model = imodel;
        this.contract = icontract;
    }

    @Override
    public void run() {
        int n = AltaTecModel.reentryCount;
        UnderlyingModelView ds = new UnderlyingModelView(this.model, this.contract);
        // The swap is atomic, so each replaced session is destroyed by exactly one switcher.
        Destroyables.silentDestroy((Destroyable) AltaTecModel.getSessionHolder(this.model).getAndSet(ds));
        // Content that already matches this underlying keeps its settings and fits.
        if (n == 0 && !this.model.getContent().matchesUnderlying(this.contract)) {
            this.model.getContent().resetFrom(this.model.getView().getWindow());
            this.model.getContent().getExpiriesSetting().select((FixSelection) null);
            this.model.getContent().getImportedFits().clear();
            // an empty contract keeps the cleared settings
            if (!MarketDataContract.isEmpty(this.contract)) {
                // Defaults are applied in a fixed order: exchange, option, rate, then expiry.
                this.model.getView().getSettingsDefaults().applyExchangeDefaults(this.model.getContent());
                this.model.getView().getSettingsDefaults().applyOptionDefaults(this.model.getContent());
                this.model.getView().getSettingsDefaults().applyRateDefaults(this.model.getContent());
                this.model.getView().getSettingsDefaults().applyExpiryDefaults(this.model.getContent());
            }
        }
        // Posted in every case, including when the content was kept.
        this.model.postEvent(ModelEvent.NONE);
    }
}
