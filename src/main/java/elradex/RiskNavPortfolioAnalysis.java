/*
 * Adapts an AlarmOperation portfolio to PortfolioAnalysisIf by keeping one TableRowModel per
 * account, each built by the controller in the constructor and keyed by account id. The confidence
 * index and the model-calculation switch are passed on to every account model. registerListeners
 * adds a position listener and a currency listener to the session's position feed, requests a
 * snapshot for each and subscribes to exposure fees. Incoming fee maps go to the matching account
 * model. shutdown tears down the models and listeners and clears the controller's analysis, and
 * destroy also ends the fee subscription first.
 */
package elradex;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Maps;

import ia.portfolio.ExposureFeeSubscription;
import ia.jalvatra.JalvaTra;

import java.util.List;
import java.util.Map;

import jclient.AppContext;

import jutils.ErrorLog;

import calvarel.ia.PortfolioAnalysisIf;
import calvarel.ia.PortfolioIf;

import jalvatra.api.RiskPortfolioDescriptors;

public class RiskNavPortfolioAnalysis implements PortfolioAnalysisIf, Destroyable {

    private final AlarmOperation portfolio;
    private final PortfolioAnalysisController factory;
    /**
     * Keyed by the account id from getAccountInfo().account(); once shutdown clears it, the
     * setters below and fee updates reach no model.
     */
    private final Map<String, TableRowModel> positionsByAccount;
    private final JalvaTra jalvaTra;
    private PositionListener positionListener;
    private CurrencyListener accountListener;
    /**
     * Guards both registration methods, so repeated calls in the same state return early and
     * listeners are never added twice.
     */
    private boolean registered;

    /**
     * Created with the instance and handed a consumer that holds this analysis.
     */
    private final ExposureFeeSubscription subscription = new ExposureFeeSubscription(
            new ExposureFeeConsumer( this));

    private static AppContext session() {
        return AppContext.instance();
    }

    public RiskNavPortfolioAnalysis( AlarmOperation portfolio, PortfolioAnalysisController f, JalvaTra jalvaTra) {
        this.factory = f;
        this.portfolio = portfolio;
        this.jalvaTra = jalvaTra;

        List<AccountPositions> accountPositions = portfolio.getAccounts();
        // one account model per account
        positionsByAccount = Maps.newHashMap( accountPositions.size());
        for (AccountPositions account : accountPositions) {
            TableRowModel accountModel = factory.createAccountModel( account);
            // If two accounts share an id, the later model replaces the earlier one in the map, so
            // the earlier model is no longer reached by shutdown or the setters.
            positionsByAccount.put( account.getAccountInfo().account(), accountModel);
        }
    }

    @Override
    public PortfolioIf getPortfolio() {
        return this.portfolio;
    }

    @Override
    public void setConfidenceIndex( int index) {
        for (TableRowModel p : positionsByAccount.values()) {
            p.setConfidenceIndex( index);
        }
    }

    @Override
    public boolean hasPreviouslyClosedPositions() {
        // Always reports false.
        return false;
    }

    @Override
    public void shutdown() {
        for (TableRowModel model : positionsByAccount.values()) {
            model.shutdown();
        }
        positionsByAccount.clear();

        unregisterListeners();
        // Runs after the models are shut down and the listeners are removed.
        factory.clearPortfolioAnalysis();
    }

    @Override
    public void setModelCalculationActivated( boolean calculationActivated) {
        for (TableRowModel model : positionsByAccount.values()) {
            model.setModelCalculationActivated(calculationActivated);
        }
    }

    @Override
    public void destroy() {
        // Ends the subscription first; shutdown then desubscribes again only if still registered.
        subscription.destroy();
        shutdown();
    }

    public void registerListeners() {
        if ( registered) {
            return;
        }
        ErrorLog.log("Register Position Listener of RiskNav");
        registered = true;
        // The getters create and store the listeners in the fields, which unregisterListeners
        // later removes; these locals only shadow those fields.
        PositionListener positionListener = getPositionListener();
        CurrencyListener accountListener = getAccountListener();
        session().accountData().positionFeed().addListener( positionListener);
        // Each listener is added to the feed and then sent a snapshot request.
        session().accountData().positionFeed().requestSnapshot( positionListener);
        session().accountData().positionFeed().addListener( accountListener);
        session().accountData().positionFeed().requestSnapshot( accountListener);
        subscription.subscribe();
    }

    public void unregisterListeners() {
        if ( !registered) {
            return;
        }
        ErrorLog.log("Remove Position Listener of RiskNav");
        registered = false;
        session().accountData().positionFeed().removeListener( positionListener);
        session().accountData().positionFeed().removeListener( accountListener);

        subscription.desubscribe();

        // Nulling the fields makes the getters build new listeners on the next registration.
        positionListener = null;
        accountListener = null;
    }

    private PositionListener getPositionListener() {
        if (positionListener ==  null) {
            positionListener = new PositionUpdater( this);
        }
        return positionListener;
    }

    private CurrencyListener getAccountListener() {
        if (accountListener ==  null) {
            accountListener = new CurrencyUpdateListener( this);
        }
        return accountListener;
    }

    private void applyExposureFeeMaps(Map<String, RiskPortfolioDescriptors.ExposureFeeMap> map) {
        if (map != null) {
            for (Map.Entry<String, RiskPortfolioDescriptors.ExposureFeeMap> e : map.entrySet() ) {
                // A null map and keys with no account model are both ignored.
                TableRowModel accModel = positionsByAccount.get( e.getKey() );
                if (accModel != null) {
                    accModel.exposureFees().update( e.getValue());
                }
            }
        }
    }

    /**
     * Package-level static accessors expose private state and fee handling to other classes; the
     * raw Map is passed through unchecked.
     */
    static void applyExposureFees( RiskNavPortfolioAnalysis analysis, Map map) {
        analysis.applyExposureFeeMaps( map);
    }

    static AlarmOperation portfolioOf( RiskNavPortfolioAnalysis analysis) {
        return analysis.portfolio;
    }

    static PortfolioAnalysisController factoryOf( RiskNavPortfolioAnalysis analysis) {
        return analysis.factory;
    }

    static JalvaTra jalvaTraOf( RiskNavPortfolioAnalysis analysis) {
        return analysis.jalvaTra;
    }
}
