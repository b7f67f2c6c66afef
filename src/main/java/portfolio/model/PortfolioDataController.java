package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import java.util.ArrayList;
import java.util.List;

import jclient.AccountListener;
import jclient.AppContext;

import jfix.AccountSummary;
import jfix.AccountUpdate;
import jfix.ExecutionReport;
import jfix.FixDimensionRequest.RequestType;
import jfix.ModelUpdate;

/**
 * Answers the investment models' requests about accounts from what the session knows of them: the
 * account summaries, the values of the models that an account holds and the net liquidation
 * snapshots of accounts.
 */
public class PortfolioDataController {
    static final String NET_LIQUIDATION = "NetLiquidation";

    /** The event that an account's summary is reported with. */
    static final int SUMMARY_EVENT = 0;

    private final AppContext m_session;

    public PortfolioDataController(AppContext session) {
        m_session = session;
    }

    public PortfolioDataController getAccountSummaries() {
        return this;
    }

    public PortfolioDataController getModelValuations() {
        return this;
    }

    public PortfolioDataController getSnapshots() {
        return this;
    }

    /**
     * Tells the listener the account's summary; an account whose summary has not arrived is
     * reported by its id alone.
     */
    void request(AccountSpec account, AccountListener listener) {
        AccountSummary summary = m_session.getAccountModel().getSummary(account);
        listener.onEvent(SUMMARY_EVENT, account, new ExecutionReport(account.getAccountId(), summary));
    }

    /**
     * Values the models that the request's account holds, each by the net liquidation of the
     * account's part in it. The answer is dropped once the request expired.
     */
    void request(ModelAccountRequest request, Callback<ModelUpdate> callback) {
        if (request.isModelExpired()) {
            return;
        }
        String account = request.getAccount().getAccountId();
        List<String> models = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        for (String model : m_session.getModelManager().getModelsForAccount(account)) {
            models.add(model);
            values.add(String.valueOf(netLiquidation(new AccountSpec(account, model))));
        }
        callback.execute(new ModelUpdate(RequestType.MODELS, account, models, values));
    }

    /** Reports the net liquidation of the snapshot's account. */
    void request(SnapshotRequest request, Callback<AccountUpdate> callback) {
        AccountSpec account = request.getAccount();
        callback.execute(new AccountUpdate(account, NET_LIQUIDATION, String.valueOf(netLiquidation(account)), 0));
    }

    private double netLiquidation(AccountSpec account) {
        return m_session.getAccountModel().forSpec(account).valueForKey(NET_LIQUIDATION);
    }
}
