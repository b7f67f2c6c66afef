package jclient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.def.AccountSpec;
import jalrotor.models.AccountSetListener;

import jcolumn.portfolio.MarketPrice;
import jcolumn.portfolio.ModelPosition;

import jfa.models.Model;

import talrenex.PositionCalculator;

/**
 * The models of the advisor's accounts: whether there are any, and the listeners that hear of the
 * accounts of a model.
 */
public class AccountModels {
    private final AccountModel m_accounts;
    private final CopyOnWriteArrayList<AccountSetListener> m_listeners = new CopyOnWriteArrayList<AccountSetListener>();

    AccountModels(AccountModel accounts) {
        m_accounts = accounts;
    }

    /** True when the user has models. */
    public boolean isAvailable() {
        return m_accounts.hasModels();
    }

    public void addListener(AccountSetListener listener) {
        m_listeners.addIfAbsent(listener);
    }

    /**
     * The model as its accounts hold it: for each contract its share of the model's market value
     * over all the accounts, and its price, the market value of one unit. Null when the session
     * has no model of that id.
     */
    public Model find(String modelId) {
        AppContext app = AppContext.getInstance();
        if (!m_accounts.hasModel(modelId)) {
            return null;
        }
        Map<Integer, double[]> held = new HashMap<Integer, double[]>();
        double total = 0;
        for (String account : m_accounts.getAccountIds()) {
            if (!app.getModelManager().getModelsForAccount(account).contains(modelId)) {
                continue;
            }
            PositionCalculator positions = m_accounts.forSpec(new AccountSpec(account, modelId));
            for (Integer conid : positions.getConids()) {
                double[] sums = held.get(conid);
                if (sums == null) {
                    sums = new double[2];
                    held.put(conid, sums);
                }
                double value = positions.getMarketValue(conid);
                sums[0] += positions.quantity(conid);
                sums[1] += value;
                total += Math.abs(value);
            }
        }
        Map<Integer, ModelPosition> entries = new HashMap<Integer, ModelPosition>();
        Map<Integer, MarketPrice> marks = new HashMap<Integer, MarketPrice>();
        for (Map.Entry<Integer, double[]> entry : held.entrySet()) {
            int conid = entry.getKey();
            double[] sums = entry.getValue();
            entries.put(conid, new ModelPosition(conid, total == 0 ? 0 : sums[1] / total));
            if (sums[0] != 0) {
                marks.put(conid, new MarketPrice(conid, sums[1] / sums[0]));
            }
        }
        return new Model(modelId, entries, marks);
    }
}
