package jclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import elradex.Decimals;
import jalrotor.def.AccountSpec;
import jfa.groups.ListOfAccts;
import jfix.AccountData;
import jfix.AccountState;
import jfix.AllocationAccount;
import jfix.BalanceList;
import jfix.FixAccountSummaryRequest;
import jfix.FixPositionSummaryRequest;
import jfix.InstrumentDetails;
import jutils.async.ResultCallback;
import talrenex.AccountDataSource;
import talrenex.AccountKey;
import talrenex.PositionCalculator;
import trader.cm.AccountSummary;
import trader.cm.BalanceListener;
import trader.cm.CashBalance;
import trader.cm.ClientModel;

/**
 * The accounts of the logged-in user as the server reported them: the trading accounts, the
 * advisor's groups and models, aliases, per-contract restrictions and the selected account.
 */
public class AccountModel extends ClientModel {
    private final Map<String, AllocationAccount> m_accounts = Collections.synchronizedMap(new LinkedHashMap<String, AllocationAccount>());
    private final Map<String, ListOfAccts> m_groups = new ConcurrentHashMap<String, ListOfAccts>();
    private final Map<String, List<ResultCallback<BalanceList>>> m_balanceSubscribers = new ConcurrentHashMap<String, List<ResultCallback<BalanceList>>>();
    private final Map<String, BalanceList> m_balances = new ConcurrentHashMap<String, BalanceList>();
    private final Map<List<Object>, ResultCallback<BalanceList>> m_dataRelays = new ConcurrentHashMap<List<Object>, ResultCallback<BalanceList>>();
    private final Map<String, AccountSummary> m_summaries = new ConcurrentHashMap<String, AccountSummary>();
    private final Map<String, AccountData> m_accountData = new ConcurrentHashMap<String, AccountData>();
    private final Map<String, AccountState> m_states = new ConcurrentHashMap<String, AccountState>();
    private final Map<String, String> m_aliases = new ConcurrentHashMap<String, String>();
    private final Map<String, Integer> m_allocationMethods = new ConcurrentHashMap<String, Integer>();
    private final Map<Integer, Set<String>> m_accountsByConid = new ConcurrentHashMap<Integer, Set<String>>();
    private final Map<Integer, Set<String>> m_restrictedByConid = new ConcurrentHashMap<Integer, Set<String>>();
    private final Map<AccountSpec, PositionCalculator> m_calculators = new ConcurrentHashMap<AccountSpec, PositionCalculator>();
    private final Set<String> m_models = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> m_restricted = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> m_excluded = Collections.synchronizedSet(new HashSet<String>());
    private final List<String> m_profileIds = new CopyOnWriteArrayList<String>();
    private final List<BalanceListener> m_listeners = new CopyOnWriteArrayList<BalanceListener>();
    private final List<jalrotor.PositionListener> m_positionListeners = new CopyOnWriteArrayList<jalrotor.PositionListener>();
    private final List<Runnable> m_changeHandlers = new CopyOnWriteArrayList<Runnable>();
    private final PositionFeed m_positionFeed = new PositionFeed();
    private final AccountStore m_accountStore = new AccountStore();
    private final AccountGroups m_accountGroups = new AccountGroups();
    private final AccountModels m_accountModels = new AccountModels(this);

    private volatile CashBalance m_cashBalance = new CashBalance(0);
    private volatile String m_defaultAccountId;
    private volatile AccountSpec m_selected;
    private volatile String m_managerId;
    private volatile String m_managedLabel;
    private volatile String m_thpAccount;
    private volatile String m_groupAffiliate;
    private volatile String m_displayName;
    private volatile boolean m_advisor;
    private volatile boolean m_readOnly;
    private volatile boolean m_demo;

    /** Replaces the accounts with the ones the server sent; the first becomes the default. */
    public void setAccounts(Map<String, AllocationAccount> accounts) {
        synchronized (m_accounts) {
            m_accounts.clear();
            m_accounts.putAll(accounts);
            if (m_defaultAccountId == null || !m_accounts.containsKey(m_defaultAccountId)) {
                m_defaultAccountId = m_accounts.isEmpty() ? null : m_accounts.keySet().iterator().next();
            }
        }
        fireChanged();
    }

    public boolean isEmpty() {
        return m_accounts.isEmpty();
    }

    public boolean isEnabled() {
        return !isEmpty();
    }

    /** True when the account is one of the session's accounts. */
    public boolean includes(String accountId) {
        return contains(accountId);
    }

    /** True for an account that an advisor manages: one of the advisor's accounts other than the master. */
    public boolean isManaged(AllocationAccount account) {
        return m_advisor && account != null && contains(account.getId()) && !account.getId().equals(m_managerId);
    }

    public boolean contains(String accountId) {
        return m_accounts.containsKey(accountId);
    }

    public List<String> getAccountIds() {
        synchronized (m_accounts) {
            return new ArrayList<String>(m_accounts.keySet());
        }
    }

    public List<AllocationAccount> getAccountList() {
        synchronized (m_accounts) {
            return new ArrayList<AllocationAccount>(m_accounts.values());
        }
    }

    public AllocationAccount getAccount(int index) {
        return getAccountList().get(index);
    }

    public AllocationAccount findAccount(String accountId) {
        return accountId == null ? null : m_accounts.get(accountId);
    }

    public String getDefaultAccountId() {
        return m_defaultAccountId;
    }

    /**
     * The default account as a spec: until the accounts arrive, the account that the session
     * logged in to; null before the login.
     */
    public AccountSpec getDefaultAccount() {
        String id = m_defaultAccountId != null ? m_defaultAccountId : obtator.jfix.FixSession.getAccountId();
        return id == null ? null : new AccountSpec(id);
    }

    public boolean isDefault(String accountId) {
        return accountId != null && accountId.equals(m_defaultAccountId);
    }

    /** The account the user selected, or the default account when none was selected. */
    public AccountSpec getSelectedSpec() {
        AccountSpec spec = m_selected;
        return spec != null ? spec : getDefaultAccount();
    }

    /** The code of the selected account, or null before the accounts arrive. */
    @Override
    public String currentAccount() {
        AccountSpec spec = getSelectedSpec();
        return spec != null ? spec.getName() : null;
    }

    @Override
    public void setCurrentAccount(String account) {
        setSelectedSpec(account != null ? new AccountSpec(account) : null);
    }

    /** The name that the selected account is shown with: its alias when it has one. */
    public String accountName() {
        String account = currentAccount();
        return account != null ? alias(account) : getDisplayName();
    }

    public AccountSpec getCurrentSpec() {
        return getSelectedSpec();
    }

    public void setSelectedSpec(AccountSpec spec) {
        m_selected = spec;
        fireChanged();
        notifyBalanceListeners();
    }

    public boolean isCurrent(String accountId) {
        AccountSpec spec = getSelectedSpec();
        return spec != null && accountId != null && accountId.equals(spec.getAccountId());
    }

    public boolean isMultiAccount() {
        return m_accounts.size() > 1;
    }

    public boolean isAdvisor() {
        return m_advisor;
    }

    /** The type of the account set: "ADVISOR" for an advisor's accounts, else null. */
    public String type() {
        return m_advisor ? "ADVISOR" : null;
    }

    public boolean isFinancialAdvisor() {
        return m_advisor;
    }

    public boolean isMasterAccount() {
        return m_advisor && m_managerId != null && m_managerId.equals(m_defaultAccountId);
    }

    public String getManagerId() {
        return m_managerId;
    }

    public String getManagedLabel() {
        return m_managedLabel != null ? m_managedLabel : m_managerId;
    }

    public String getThpAccount() {
        return m_thpAccount;
    }

    public String getGroupAffiliate() {
        return m_groupAffiliate;
    }

    public String getDisplayName() {
        return m_displayName != null ? m_displayName : m_defaultAccountId;
    }

    public boolean isReadOnly() {
        return m_readOnly;
    }

    public boolean isDemo() {
        return m_demo;
    }

    // ---- groups and models ------------------------------------------------------------------

    public boolean isGroup(String accountId) {
        return accountId != null && m_groups.containsKey(accountId);
    }

    public ListOfAccts getAccounts(String groupId) {
        return m_groups.get(groupId);
    }

    /** The account groups of the user, with the listeners that hear when they change. */
    public AccountGroups groups() {
        return m_accountGroups;
    }

    /** The models of the accounts. */
    public AccountModels models() {
        return m_accountModels;
    }

    public AccountModels getModels() {
        return m_accountModels;
    }

    public boolean isGroupEnabled() {
        return m_advisor && !m_groups.isEmpty();
    }

    public boolean hasModels() {
        return !m_models.isEmpty();
    }

    /** The account the session trades in unless another is chosen. */
    public String getPrimaryAccount() {
        return getDefaultAccountId();
    }

    /** Whether the model is one of the models of the session's accounts. */
    public boolean hasModel(String model) {
        return model != null && AppContext.getInstance().getModelManager().getModels().contains(model);
    }

    public boolean isModelsEnabled() {
        return m_advisor && hasModels();
    }

    public List<String> getProfileIds() {
        return m_profileIds;
    }

    // ---- aliases ----------------------------------------------------------------------------

    public AccountModel aliases() {
        return this;
    }

    public AccountModel getAliases() {
        return this;
    }

    /** The alias of an account, or the account itself when it has none. */
    public String aliasOf(String accountId) {
        String alias = accountId == null ? null : m_aliases.get(accountId);
        return alias != null ? alias : accountId;
    }

    /** The account of an alias, or the name itself when it is no alias. */
    public String resolve(String name) {
        for (Map.Entry<String, String> e : m_aliases.entrySet()) {
            if (e.getValue().equals(name)) {
                return e.getKey();
            }
        }
        return name;
    }

    /**
     * The contract of the key, a contract id as text, asked for as the type: at once when it is
     * known and complete, else as the server defines it; an error when the server has none.
     */
    public PendingRequest resolve(final String key, InstrumentDetails type) {
        final PendingRequest pending = new PendingRequest();
        final ContractDirectory contracts = AppContext.getInstance().getContracts();
        MarketDataContract known = contracts.lookup(key);
        if (known != MarketDataContract.EMPTY && known.isComplete()) {
            pending.onSuccess(known);
            return pending;
        }
        AppContext.getInstance().requestSecDefs(jfix.SecDefRequest.create(null, type, null, Integer.parseInt(key)), "Contract " + key,
                event -> {
                    if (event.getSecDefs().isEmpty()) {
                        pending.onError("No contract for " + key);
                    } else {
                        pending.onSuccess(contracts.create(event.getSecDefs().get(0)));
                    }
                });
        return pending;
    }

    /** The alias of the account, or its id when it has none. */
    public String alias(String accountId) {
        return aliasOf(accountId);
    }

    /** The code of the default account, or null before the accounts arrived. */
    public String defaultAccountCode() {
        return getDefaultAccountId();
    }

    // ---- account data, restrictions, allocation ---------------------------------------------

    public AccountData getAccountData(String accountId) {
        return m_accountData.get(accountId);
    }

    /** The summary of the account's values, or null before it arrived. */
    public AccountSummary findSummary(String accountId) {
        return accountId == null ? null : m_summaries.get(accountId);
    }

    public AccountSummary getSummary(AccountSpec spec) {
        return spec == null ? null : findSummary(spec.getAccountId());
    }

    public void putSummary(String accountId, AccountSummary summary) {
        m_summaries.put(accountId, summary);
    }

    public AccountModel getStates() {
        return this;
    }

    public AccountState find(String accountId) {
        return accountId == null ? null : m_states.get(accountId);
    }

    /** The accounts holding a position in the contract. */
    public Set<String> accountsFor(MarketDataContract contract) {
        Set<String> s = m_accountsByConid.get(contract.getConid());
        return s != null ? s : Collections.<String>emptySet();
    }

    /**
     * The calculator of the positions of the spec, made on first use: a new calculator of an
     * account asks the server for the account's positions and their updates.
     */
    public PositionCalculator forSpec(AccountSpec spec) {
        AccountSpec key = spec == null ? AccountSpec.NONE : spec;
        PositionCalculator calculator = m_calculators.get(key);
        if (calculator == null) {
            calculator = new PositionCalculator(key);
            PositionCalculator known = m_calculators.putIfAbsent(key, calculator);
            if (known != null) {
                return known;
            }
            subscribePositions(key);
        }
        return calculator;
    }

    /** The values that the server sent for the account: its balances and its positions. */
    public AccountDataSource get(AccountSpec spec) {
        return forSpec(spec);
    }

    public AccountDataSource get(AccountKey key) {
        return forSpec(new AccountSpec(key.getId()));
    }

    /** The cash balances of the account as the server last sent them; null before the first. */
    public BalanceList getBalances(String accountId) {
        return accountId == null ? null : m_balances.get(accountId);
    }

    /** Asks the server again for the positions of every account with a calculator, as a new connection holds no subscription. */
    public void resubscribePositions() {
        for (AccountSpec spec : m_calculators.keySet()) {
            subscribePositions(spec);
        }
    }

    private void subscribePositions(AccountSpec spec) {
        AppContext context = AppContext.getInstance();
        if (!AccountSpec.isEmpty(spec) && context.getServerConnection() != null) {
            context.send(new FixPositionSummaryRequest(spec, spec.getAccountId()));
        }
    }

    /**
     * The combo contract of the definition, for the legs it was built from: a contract without
     * legs yet takes the legs' contracts that are known. Null when there is no definition.
     */
    public MarketDataContract buildCombo(elrelin.SecDef def, jalrorio.ComboLegsDefinition legs) {
        if (def == null) {
            return null;
        }
        ContractDirectory contracts = AppContext.getInstance().getContracts();
        MarketDataContract combo = contracts.create(def);
        if (legs != null && !combo.hasLegs()) {
            for (int i = 0; i < legs.legCount(); i++) {
                MarketDataContract leg = legs.getLeg(i).getContract();
                if (leg == null) {
                    leg = contracts.find(legs.getLeg(i).getConid());
                }
                if (leg != null) {
                    combo.addLeg(leg);
                }
            }
        }
        return combo;
    }

    /**
     * The positions of the account arrived, by conid: its calculator holds them in place of the
     * ones before, and the position feed tells of the change.
     */
    public void setPositions(String accountId, Map<Integer, Decimals> positions) {
        forSpec(new AccountSpec(accountId)).setPositions(positions);
        for (Map.Entry<Integer, Set<String>> holders : m_accountsByConid.entrySet()) {
            if (!positions.containsKey(holders.getKey())) {
                holders.getValue().remove(accountId);
            }
        }
        for (Integer conid : positions.keySet()) {
            addPosition(accountId, conid.intValue());
        }
        if (positions.isEmpty()) {
            m_positionFeed.positionChanged(accountId);
        }
    }

    /** The changes of the positions of the accounts. */
    public PositionFeed positionFeed() {
        return m_positionFeed;
    }

    /** Where the account lists that the user chose are kept. */
    public AccountStore accountStore() {
        return m_accountStore;
    }

    public void addPosition(String accountId, int conid) {
        Set<String> s = m_accountsByConid.get(conid);
        if (s == null) {
            m_accountsByConid.putIfAbsent(conid, Collections.synchronizedSet(new HashSet<String>()));
            s = m_accountsByConid.get(conid);
        }
        s.add(accountId);
        m_positionFeed.positionChanged(accountId);
    }

    /** The accounts that may not trade the contract. */
    public Set<String> getRestrictedAccounts(MarketDataContract contract) {
        Set<String> s = m_restrictedByConid.get(contract.getConid());
        return s != null ? s : Collections.<String>emptySet();
    }

    public void restrict(String accountId, int conid) {
        Set<String> s = m_restrictedByConid.get(conid);
        if (s == null) {
            m_restrictedByConid.putIfAbsent(conid, Collections.synchronizedSet(new HashSet<String>()));
            s = m_restrictedByConid.get(conid);
        }
        s.add(accountId);
    }

    public boolean isRestricted(String accountId) {
        return m_restricted.contains(accountId);
    }

    /** Whether some account of the session is restricted, so that it may not close part of a position. */
    public boolean hasPartialCloseRestriction() {
        return !m_restricted.isEmpty();
    }

    /** Whether the account may close part of a position: one that is not restricted. */
    public boolean allowsPartialClose(AccountSpec spec) {
        return spec == null || !isRestricted(spec.getAccountId());
    }

    public boolean hasMultipleAccounts() {
        return isMultiAccount();
    }

    public boolean isExcluded(String accountId) {
        return m_excluded.contains(accountId);
    }

    /** The allocation method configured for the quote's account, -1 when there is none. */
    public int getAllocationMethod(Quote quote) {
        Integer m = quote.getAccountId() == null ? null : m_allocationMethods.get(quote.getAccountId());
        return m != null ? m.intValue() : -1;
    }

    // ---- balance subscriptions ---------------------------------------------------------------

    /**
     * The callback hears the balances of the account: the known ones at once, then each update.
     * The first subscriber of an account asks the server for its balances.
     */
    public void subscribe(AccountSpec spec, ResultCallback<BalanceList> callback) {
        String accountId = spec.getAccountId();
        synchronized (m_balanceSubscribers) {
            List<ResultCallback<BalanceList>> list = m_balanceSubscribers.computeIfAbsent(accountId, k -> new CopyOnWriteArrayList<ResultCallback<BalanceList>>());
            boolean first = list.isEmpty();
            list.add(callback);
            if (first) {
                AppContext.getInstance().send(new FixAccountSummaryRequest(accountId, accountId, true));
            }
        }
        BalanceList known = m_balances.get(accountId);
        if (known != null) {
            callback.onResult(known);
        }
    }

    /**
     * The callback hears the data of the key's account each time its balances arrive: the
     * calculator that holds the account's positions and values.
     */
    public void subscribe(SubscriptionKey key, final ResultCallback<PositionCalculator> callback) {
        final AccountSpec spec = new AccountSpec(key.getKey());
        ResultCallback<BalanceList> relay = new ResultCallback<BalanceList>() {
            @Override
            public void onResult(BalanceList balances) {
                callback.onResult(forSpec(spec));
            }
        };
        if (m_dataRelays.putIfAbsent(java.util.Arrays.<Object>asList(key, callback), relay) == null) {
            subscribe(spec, relay);
        }
    }

    public void unsubscribe(SubscriptionKey key, ResultCallback<PositionCalculator> callback) {
        ResultCallback<BalanceList> relay = m_dataRelays.remove(java.util.Arrays.<Object>asList(key, callback));
        if (relay != null) {
            unsubscribe(new AccountSpec(key.getKey()), relay);
        }
    }

    /** The callback hears no more; the last one to go ends the server's updates. */
    public void unsubscribe(AccountSpec spec, ResultCallback<BalanceList> callback) {
        String accountId = spec.getAccountId();
        synchronized (m_balanceSubscribers) {
            List<ResultCallback<BalanceList>> list = m_balanceSubscribers.get(accountId);
            if (list != null && list.remove(callback) && list.isEmpty()) {
                m_balanceSubscribers.remove(accountId);
                AppContext.getInstance().send(new FixAccountSummaryRequest(accountId, accountId, false));
            }
        }
    }

    /** New balances of the account arrived: they are kept and handed to its subscribers. */
    public void setBalances(String accountId, BalanceList balances) {
        m_balances.put(accountId, balances);
        List<ResultCallback<BalanceList>> list = m_balanceSubscribers.get(accountId);
        if (list != null) {
            for (ResultCallback<BalanceList> callback : list) {
                callback.onResult(balances);
            }
        }
    }

    // ---- cash ------------------------------------------------------------------------------

    /** The cash balance of the session's accounts. */
    public CashBalance getCashBalance() {
        return m_cashBalance;
    }

    /** Records a new cash balance and tells the balance listeners. */
    public void setCashBalance(double amount) {
        m_cashBalance = new CashBalance(amount);
        notifyBalanceListeners();
    }

    private void notifyBalanceListeners() {
        for (BalanceListener l : m_listeners) {
            l.onChange();
        }
    }

    // ---- listeners --------------------------------------------------------------------------

    public void addListener(BalanceListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(BalanceListener listener) {
        m_listeners.remove(listener);
    }

    /** Keeps the listener of the portfolio updates of the accounts. */
    public void addListener(jalrotor.PositionListener listener) {
        m_positionListeners.add(listener);
    }

    public void removeListener(jalrotor.PositionListener listener) {
        m_positionListeners.remove(listener);
    }

    /** Runs the handler after each change of the accounts. */
    public void addChangeHandler(Runnable handler) {
        m_changeHandlers.add(handler);
    }

    public void fireChanged() {
        for (Runnable r : m_changeHandlers) {
            r.run();
        }
    }

    public void refresh() {
        fireChanged();
    }

    /** Reloads the accounts at session start: the session's accounts are the one that its logon named. */
    public void reload() {
        m_accountData.clear();
        String loginAccount = obtator.jfix.FixSession.getAccountId();
        if (loginAccount != null && isEmpty()) {
            setAccounts(Collections.singletonMap(loginAccount, new AllocationAccount(loginAccount, false)));
        } else {
            fireChanged();
        }
    }
}
