/*
 * Keeps the model lists of accounts, held in AccountData, and sends the FIX requests that create,
 * update, delete and list them. Loads fan out to the member accounts when an id is a group.
 * Outgoing requests store their callbacks in maps keyed by request id. onModelResponse,
 * onAccountListResponse and deliverResult remove each entry and call it when the answer arrives.
 * Value lookups read the backtesting partition registry once a helper has set it, and otherwise
 * read AccountData. Deleting a model runs promptDeleteModel, then an account-list request, then
 * deleteModelAcrossAccounts and finally deleteSpecs, which queues a DeleteTask.
 */
package jalrotor.models;

import feature.common.db.DatabaseListener;
import feature.partitions.Partition;
import feature.backtesting.data.AccountPartitionRegistry;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;

import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.AppContext;

import jfa.groups.ListOfAccts;

import jfix.AccountData;
import jfix.FixDimensionRequest.RequestType;
import jfix.FixMessage;
import jfix.ModelRequest;
import jfix.ModelResponse;
import jfix.QueryResult;
import jfix.AccountSymbolRules;
import jfix.ModelQueryRequest;

import ji18n.Language;

import jutils.ChangeSupport;
import jutils.ErrorLog;
import jutils.MessageListener;
import jutils.ValueCallback;

import portfolio.model.MarketDataSource;

import trader.cm.AccountContext;

import obtator.jutils.CollectionUtils;

/**
 * Tracks the models of the accounts and the FIX requests that create, update and delete them
 */
public class ModelManager
{
	/**
	 * Static, so it is shared by every instance; many methods below skip their usual guards while
	 * it is set.
	 */
	public static boolean debugMode;

	public static final int MAX_MODELS = 64;
	public static final int DEFAULT_MODEL_COUNT = 20;
	/**
	 * Query callbacks keyed by ModelQueryRequest id: submitModelRequest adds entries and
	 * deliverResult removes each one when its result arrives.
	 */
	private final Map<String, StringPairListener> pendingResults = new HashMap<>();
	/**
	 * Outcome callbacks of create, update and delete requests keyed by request id; onModelResponse
	 * removes the entry and calls it with true on success or false on error.
	 */
	private final Map<String, Callback<Boolean>> pendingCallbacks = new HashMap<>();
	/**
	 * The running delete operation, or null; isPending reads it, and getActiveProgress hands the
	 * reference to the helper classes.
	 */
	private final AtomicReference<DeleteOperation> activeProgress = new AtomicReference<>(null);
	private final AccountContext context;
	/**
	 * Null until the first requestAccountList call creates it; onAccountListResponse logs and
	 * drops any response that arrives while it is still null.
	 */
	private Map<String, Callback<ArrayList<String>>> pendingAccountRequests;
	private final ChangeSupport changeSupport = new ChangeSupport();
	/**
	 * Partition registry that lookupModelValueCached consults first; while it is null,
	 * subscribeToModelUpdates registers a DataStoreLoader on the settings holder.
	 */
	private AccountPartitionRegistry dataStore = null;

	/**
	 * Synchronized so registration and lookup can happen on different threads; each key holds one
	 * callback, and a later registration replaces the earlier one.
	 */
	private final Map<String, ValueCallback<MarketDataSource>> portfolioListeners = Collections
			.synchronizedMap(new HashMap<>());

	/**
	 * detach removes it from the backtesting settings holder when backtesting is permitted.
	 */
	private DatabaseListener<BacktestingToolTemplate> templateListener = new TemplateListener(this);

	// Receives the FIX messages addressed to this manager
	private final MessageListener<FixMessage> updateListener = new FixMessageHandler(this);

	/**
	 * Most session access in this class goes through here, so a subclass can supply another
	 * context.
	 */
	protected AppContext getSession()
	{
		return AppContext.getInstance();
	}

	public String getAccountId()
	{
		return context.getCurrentAccount();
	}

	private AccountData getAccountData(String acctId)
	{
		return getSession().getAccountDataManager().getAccountData(acctId);
	}

	private boolean hasModelPermission()
	{
		// Null permissions count as no backtesting permission.
		return getSession().getPermissions() != null && getSession().getPermissions().isBacktestingEnabled();
	}

	public ModelManager(AccountContext context)
	{
		super();
		this.context = context;
	}

	/**
	 * Adds the FIX listener to the given context, but detach removes it from getSession(), so both
	 * need to be the same context.
	 */
	public void attach(AppContext sess)
	{
		sess.addMessageListener(updateListener);
	}

	public void detach()
	{
		getSession().removeMessageListener(updateListener);

		if (hasModelPermission())
		{
			BacktestingToolDataManager.getInstance().getSettingsHolder().removeListener(templateListener);
		}
	}

	/**
	 * Return a set of selectable models for the current display account, if models are enabled
	 */
	public Set<String> getSelectableModels()
	{
		// Each guard returns an empty set: no user account, no current account id, or models
		// turned off in the session.
		if (getSession().getUserAccount().isEmpty())
		{
			return Collections.emptySet();
		}

		if (ErrorLog.isEmpty(getAccountId()))
		{
			return Collections.emptySet();
		}

		if (!isModelsEnabled())
		{
			return Collections.emptySet();
		}

		return getModelsForAccount(getAccountId());
	}

	public boolean isModelsEnabled()
	{
		return getSession().areModelsEnabled();
	}

	/** The models of the current display account: its selectable models. */
	public Set<String> getModels()
	{
		return getSelectableModels();
	}

	/** Models are active while the session has them enabled. */
	public boolean isActive()
	{
		return isModelsEnabled();
	}

	/** True while a model operation is pending. */
	public boolean isUpdating()
	{
		return isPending();
	}

	/**
	 * Return a list of models available but not necessarily for use
	 */
	public Collection<String> getAvailableModels()
	{
		// Returns model names from getModelNames, not the set from getModelsForAccount. The result
		// is empty with no user account, no current id or no AccountData; debugMode skips only the
		// current-id check.
		final boolean debug = debugMode;
		boolean invalid = getSession().getUserAccount().isEmpty();
		if (!debug)
		{
			if (invalid)
			{
				return Collections.emptySet();
			}
			invalid = ErrorLog.isEmpty(getAccountId());
		}
		if (invalid)
		{
			return Collections.emptySet();
		}
		final AccountData data = getAccountData(getAccountId());
		return data == null ? Collections.<String> emptySet() : data.getModelNames();
	}

	public boolean hasModels()
	{
		boolean debug = debugMode;
		boolean invalid = getSession().getUserAccount().isEmpty();
		// Outside debugMode, true only with a user account, a current id and AccountData that
		// reports models.
		if (!debug)
		{
			if (!invalid)
			{
				if (!ErrorLog.isEmpty(getAccountId()))
				{
					final AccountData data = getAccountData(getAccountId());
					return data != null && data.hasModels();
				}
			}
			return false;
		}
		return invalid;
	}

	public void addChangeListener(ChangeListener list)
	{
		changeSupport.addChangeListener(list);
	}

	public void removeChangeListener(ChangeListener list)
	{
		changeSupport.removeChangeListener(list);
	}

	private void fireChange(AccountSpec model)
	{
		// The spec becomes the event source, so listeners read it through getSource.
		changeSupport.fireStateChanged(new ChangeEvent(model));
	}

	private void subscribeToModelUpdates()
	{
		// Needs backtesting permission; once setDataStore has stored a registry, no further loader
		// is added.
		if (dataStore == null && hasModelPermission())
		{
			BacktestingToolDataManager.getInstance().getSettingsHolder().addListener(new DataStoreLoader(this));
		}
	}

	/**
	 * Derive a set of models for the given account specification
	 */
	public Set<String> getAccountModels(AccountSpec model)
	{
		return getModelsForAccount(model.getAccountId());
	}

	/**
	 * Determine whether models are currently available for an acct
	 */
	public boolean hasModelsFor(String acctId)
	{
		// Outside debugMode, true when the account, or any member if the id is a group, has at
		// least one model.
		boolean post = CollectionUtils.isNullOrEmpty(getModelsForAccount(acctId));
		if (debugMode)
		{
			return post;
		}
		return !post;
	}

	/**
	 * Derive a set of models for the given account id
	 */
	public Set<String> getModelsForAccount(String acctId)
	{
		// For the current user account with models turned off, the answer is empty even if its
		// AccountData holds models.
		if (getSession().getUserAccount().isCurrent(acctId) && !isModelsEnabled())
		{
			return Collections.emptySet();
		}

		// Groups recurse into each member. The TreeSet sorts the names and drops duplicates, so
		// members with {X, Y} and {Y} give {X, Y}.
		if (getSession().getGroups().isGroup(acctId))
		{
			final ListOfAccts list = getSession().getGroups().getAccounts(acctId);
			final Set<String> modelList = new TreeSet<>();

			for (final String aList : list)
			{
				modelList.addAll(getModelsForAccount(aList));
			}

			return modelList;
		}
		else
		{
			final AccountData data = getAccountData(acctId);

			// Missing AccountData is logged and treated as having no models.
			if (data == null)
			{
				ErrorLog.warning("Error: no acct data for " + acctId);

				return Collections.emptySet();
			}

			return data.getModels();
		}
	}

	/**
	 * Fetch the models of the default account
	 */
	public void loadModels(AccountSetListener callback)
	{
		if (getSession().getUserAccount().isEmpty() || ErrorLog.isEmpty(getAccountId()))
		{
			// With no user account or current id, the callback gets a null account id and an empty
			// set.
			callback.apply(null, Collections.emptySet());
		}
		else
		{
			loadAccountModels(getAccountId(), callback);
		}
	}

	private void loadModelsForGroup(String groupAcctId, final AccountSetListener callback)
	{
		// Every member request shares one GroupModelsListener, which is given the member ids, one
		// shared sorted result set, the outer callback and the group id.
		final ListOfAccts list = getSession().getGroups().getAccounts(groupAcctId);
		final Set<String> accts = new HashSet<>(list);
		final Set<String> allModels = new TreeSet<>();
		final AccountSetListener help = new GroupModelsListener(this, allModels, accts, callback, groupAcctId);
		
		for (final String acctId : list)
		{
			loadAccountModels(acctId, help);
		}
	}

	/**
	 * Fetch AcctSpec objects for each Group account
	 */
	private void loadGroupSpecs(String groupAcctId, final Callback<Set<AccountSpec>> callback)
	{
		final boolean debug = debugMode;

		final ListOfAccts list = getSession().getGroups().getAccounts(groupAcctId);
		// Copied before the current account is removed from list, so it still holds the current
		// account when that account is a member.
		final Set<String> accounts = new HashSet<>(list);
		// collect all AcctSpec objects
		final Set<AccountSpec> retMe = new HashSet<AccountSpec>();

		// we're not interested in ourself
		list.remove(getAccountId());

		ErrorLog.debug(" account list are %s", new Object[] { list });

		// Each member gets its own GroupSpecsCallback sharing retMe, the member set and the outer
		// callback; in debugMode only the first member is requested.
		for (final String acctId : list)
		{
			requestModels(acctId, new GroupSpecsCallback(this, acctId, retMe, accounts, callback));

			if (debug)
			{
				break;
			}
		}
	}

	/**
	 * Load the models of the given account, delivering them to the callback
	 */
	public void loadAccountModels(String acctId, final AccountSetListener callback)
	{
		// Every early exit below still calls the callback with an empty set, so the caller is
		// answered even when no load takes place.
		if (ErrorLog.isEmpty(acctId))
		{
			ErrorLog.error("Error: account should not be null when requesting models");

			callback.apply(acctId, Collections.<String> emptySet());

			return;
		}

		final AppContext session = getSession();

		// Read-only or demo sessions without a model user get an empty answer with no log; other
		// non-model users reach the next check, which logs an error.
		if (!session.isModelUser()
				&& (session.getAccountDataManager().isReadOnly() || session.getAccountDataManager().isDemo()))
		{
			callback.apply(acctId, Collections.<String> emptySet());

			return;
		}

		if (!session.isModelUser())
		{
			ErrorLog.error("Error: non-model-enabled user should not request models");

			callback.apply(acctId, Collections.<String> emptySet());

			return;
		}

		if (session.isRestricted(acctId))
		{
			callback.apply(acctId, Collections.<String> emptySet());

			return;
		}

		if (AccountSymbolRules.appliesTo(acctId))
		{
			callback.apply(acctId, Collections.emptySet());

			return;
		}

		// A default account that is not the current one is sent to loadModels, which loads the
		// current account instead. For example, a request for default D while C is current
		// delivers C's models.
		if (session.getUserAccount().isDefault(acctId) && !acctId.equals(getAccountId()))
		{
			loadModels(callback);
		}
		else if (session.getGroups().isGroup(acctId))
		{
			// handle multiple accounts here
			loadModelsForGroup(acctId, callback);
		}
		else
		{
			final AccountData data = getAccountData(acctId);

			if (data == null)
			{
				ErrorLog.error("Error: AccountData is null for " + acctId);

				callback.apply(acctId, Collections.<String> emptySet());

				return;
			}

			// Registers a DataStoreLoader if no registry is set yet, then lets AccountData deliver
			// the model names to the callback.
			subscribeToModelUpdates();

			data.loadModels(callback);
		}
	}

	public void refreshAccountData()
	{
		getSession().getAccountDataManager().refresh();
	}

	/**
	 * Deliver the AccountSpecs of the given account to the callback
	 */
	public void requestModels(String acctId, Callback<Set<AccountSpec>> callback)
	{
		// Never forces a remote load, so a limited session gets an empty set.
		requestModelsFor(acctId, callback, false);
	}

	/**
	 * Deliver the AccountSpecs of the given account id to the callback
	 */
	public void requestModelsFor(String acctId, final Callback<Set<AccountSpec>> callback, final boolean forceRemote)
	{
		final boolean debug = debugMode;

		// Outside debugMode the checks run in order: an empty id gives an empty set, and so does a
		// non-model user.
		boolean invalid = ErrorLog.isEmpty(acctId);

		if (!debug)
		{
			if (invalid)
			{
				callback.execute(Collections.<AccountSpec> emptySet());

				return;
			}
			invalid = !getSession().isModelUser();
		}
		if (!debug)
		{
			if (invalid)
			{
				callback.execute(Collections.<AccountSpec> emptySet());

				return;
			}
			invalid = getSession().getPermissions() == null || !getSession().getPermissions().isModelsAllowed();
		}
		// If permissions deny models, only a restricted account gets an empty set here; in every
		// case the limited flag is read next.
		if (!debug)
		{
			if (invalid)
			{
				invalid = getSession().isRestricted(acctId);
				if (invalid)
				{
					callback.execute(Collections.<AccountSpec> emptySet());

					return;
				}
				invalid = getSession().isLimited();
			}
			else
			{
				invalid = getSession().isLimited();
			}
		}
		if (!debug)
		{
			// A limited session gets an empty set unless forceRemote is set, in which case it
			// continues to the AccountSymbolRules check.
			if (invalid)
			{
				if (!forceRemote)
				{
					callback.execute(Collections.<AccountSpec> emptySet());

					return;
				}
				invalid = AccountSymbolRules.appliesTo(acctId);
			}
			else
			{
				invalid = AccountSymbolRules.appliesTo(acctId);
			}
		}
		if (!debug)
		{
			if (invalid)
			{
				callback.execute(Collections.<AccountSpec> emptySet());

				return;
			}
			invalid = getSession().getGroups().isGroup(acctId);
		}
		// Groups go through loadGroupSpecs, which requests each member except the current account.
		if (invalid)
		{
			loadGroupSpecs(acctId, callback);

			return;
		}
		final AccountData data = getAccountData(acctId);
		if (!debug)
		{
			if (data == null)
			{
				callback.execute(Collections.<AccountSpec> emptySet());

				return;
			}
			subscribeToModelUpdates();
		}

		// SubAccountSpecListener turns the model names AccountData delivers into the AccountSpec
		// set the callback expects.
		data.loadModels(new SubAccountSpecListener(this, callback));
	}

	/**
	 * Request the list of accounts that belong to the given model
	 *
	 * @param qualifier
	 *            - model whose accounts are requested
	 */
	public void requestAccountList(String qualifier, final Callback<ArrayList<String>> callback)
	{
		if (debugMode || pendingAccountRequests == null)
		{
			pendingAccountRequests = new HashMap<>();
		}

		// A GET_ACCOUNTS request for the current account with the model as qualifier. The callback
		// is stored under its id before sending, so an early response can still find it.
		final ModelRequest spec = new ModelRequest(RequestType.GET_ACCOUNTS, getAccountId(), qualifier, null);

		pendingAccountRequests.put(spec.getId(), callback);

		getSession().sendRequest(spec);
	}

	private void onAccountListResponse(ModelResponse response)
	{
		if (pendingAccountRequests == null)
		{
			ErrorLog.error("Error: did not send request " + response.getRequestId());

			return;
		}

		// Removing the entry means a repeated response id is logged as unknown and dropped.
		final Callback<ArrayList<String>> callback = pendingAccountRequests.remove(response.getRequestId());

		if (callback == null)
		{
			ErrorLog.error("Error: cannot find request " + response.getRequestId());

			return;
		}

		callback.execute(response.getAccounts());
	}

	/**
	 * Can be called on any thread: cross-thread safe
	 */
	public boolean isPending()
	{
		return activeProgress.get() != null;
	}

	public void onModelResponse(ModelResponse response)
	{
		final boolean debug = debugMode;

		// Responses are routed in this order: delegated ones go to the context's handler,
		// GET_ACCOUNTS to onAccountListResponse, and the rest need the AccountData of the
		// response's account.
		if (!debug)
		{
			if (response.isDelegated())
			{
				this.context.getResponseHandler().handle(response);
				return;
			}
		}

		if (response.getType() == RequestType.GET_ACCOUNTS)
		{
			onAccountListResponse(response);
			return;
		}

		final AccountData data = getAccountData(response.getAccountId());
		if (debug)
		{
			return;
		}
		if (data == null)
		{
			ErrorLog.error("Error: no acct data for " + response);
			return;
		}

		String model = null;
		// Removed before the error check, so failed requests leave no entry behind; an ignorable
		// response calls it with false.
		final Callback<Boolean> callback = pendingCallbacks.remove(response.getRequestId());

		if (isIgnorableResponse(response))
		{
			if (callback == null)
			{
				return;
			}

			callback.execute(false);

			return;
		}

		final AppContext session = getSession();

		switch (response.getType())
		{
			// incoming list
			case MODELS:
			{
				// MODELS replaces the whole list; an empty list updates the data without notifying
				// the session.
				data.setModels(response);

				if (!response.getModels().isEmpty())
				{
					session.modelsChanged();
				}

				break;
			}

			case CREATE_MODEL:
			{
				// Create, update and delete use only the first model name and, except for delete,
				// the first value.
				model = response.getModels().get(0);
				data.addModel(model, response.getValues().get(0));
				session.modelsChanged();

				break;
			}

			case UPDATE_MODEL:
			{
				model = response.getModels().get(0);
				data.updateModel(model, response.getValues().get(0));
				session.modelsChanged();

				break;
			}

			case DELETE_MODEL:
			{
				model = response.getModels().get(0);
				data.removeModel(model);
				// Deletion posts a ModelCleanupTask to the session instead of calling
				// modelsChanged here.
				session.post(new ModelCleanupTask(this, session));

				break;
			}

			default:
			{
				break;
			}
		}

		// Success is reported only after AccountData is updated. The context then hears of the
		// change along with the model name, which stays null for MODELS and unknown types.
		if (callback != null)
		{
			callback.execute(true);
		}

		final AccountSpec accountSpec = new AccountSpec(response.getAccountId());
		this.context.onModelsUpdated(accountSpec, response.getType(), model);
	}

	private boolean isIgnorableResponse(ModelResponse response)
	{
		final boolean debug = debugMode;

		// A non-empty error makes the response ignorable; outside debugMode and silent mode, an
		// ErrorNotifier is queued through ErrorLog.runLater to show it.
		boolean invalid = ErrorLog.isNotEmpty(response.getError());

		if (!debug)
		{
			if (invalid)
			{
				if (!AppContext.getInstance().isSilent())
				{
					ErrorLog.runLater(new ErrorNotifier(this, response));
				}
			}
		}
		return invalid;
	}

	public void setBusy(final boolean busy)
	{
		// The state is not changed here; a BusyTask applies it through the executors' invokeLater.
		getSession().getExecutors().invokeLater(new BusyTask(this, busy));
	}

	public void onAccountChanged(String acctId)
	{
		final AppContext session = getSession();

		// In a multi-account session the id "All" triggers no notice; any other id, or any id in a
		// single-account session, queues an AccountChangeNotifier.
		if (debugMode || !session.getAccountDataManager().isMultiAccount() || !"All".equals(acctId))
		{
			session.getExecutors().invokeLater(new AccountChangeNotifier(this, acctId));
		}
	}

	public static AccountSetListener wrapCallback(AccountSetListener callback)
	{
		return new WrappedAccountSetListener(callback);
	}

	public void registerPortfolioListener(String category, ValueCallback<MarketDataSource> callback)
	{
		portfolioListeners.put(category, callback);
	}

	public void notifyPortfolio(String category)
	{
		final MarketDataSource source = new MarketDataSource(category);
		// The lookup uses the key the MarketDataSource derives from the category, not the raw
		// string that registerPortfolioListener stored; outside debugMode, no match means nothing
		// happens.
		final ValueCallback<MarketDataSource> callback = portfolioListeners.get(source.getKey());

		if (debugMode)
		{
			callback.accept(source);
			return;
		}

		if (callback == null)
		{
			return;
		}

		callback.accept(source);
	}

	private void deleteSpecs(final DeleteOperation progress, Collection<AccountSpec> models,
			final Callback<Boolean> callback)
	{
		final boolean debug = debugMode;

		ErrorLog.error(" models to be deleted :" + models);

		if (!debug)
		{
			// An empty collection succeeds at once. Otherwise the progress total is set to the
			// number of distinct specs, so [A:m, A:m, B:m] gives 2, and a DeleteTask receives that
			// copy.
			if (models.isEmpty())
			{
				callback.execute(true);

				return;
			}

			final Set<AccountSpec> deleted = new HashSet<>(models);

			if (progress != null)
			{
				progress.setProgress(deleted.size());
			}

			getSession().getTaskQueue().submit(new DeleteTask(this, deleted, callback, progress));
		}
	}

	public void deleteModel(final AccountSpec acctSpec, final Callback<Boolean> callback)
	{
		sendModelRequest(acctSpec, null, callback, RequestType.DELETE_MODEL);
	}

	private void sendModelRequest(final AccountSpec spec, final String value, final Callback<Boolean> callback,
			RequestType type)
	{
		final String acctId = spec.getAccountId();
		final String model = spec.getModel();

		final ModelRequest request = new ModelRequest(type, acctId, model, value);

		if (debugMode)
		{
			return;
		}

		// A null callback means the outcome is never reported; when there is a callback, it is
		// stored before sending so onModelResponse can match it.
		if (callback != null)
		{
			pendingCallbacks.put(request.getId(), callback);
		}

		getSession().sendRequest(request);
	}

	/**
	 * Look up a model value for the current account, or the default account if there is none
	 */
	public String getDefaultModelValue(String modelName)
	{
		// Falls back to the default account only when the current account is null, not when it is
		// empty.
		String acctId = context.getCurrentAccount();

		if (acctId == null)
		{
			acctId = context.getDefaultAccount();
		}

		return lookupModelValue(acctId, modelName);
	}

	// -------------------------------------------------------------------------
	// Query data
	// -------------------------------------------------------------------------

	public boolean submitModelRequest(final ModelQueryRequest query, final StringPairListener callback)
	{
		// Registered before sending so a fast result is not lost; if sendQuery fails outside
		// debugMode, the entry is removed again and false is returned.
		pendingResults.put(query.getId(), callback);

		final boolean send = getSession().sendQuery(query);

		if (debugMode)
		{
			return send;
		}

		if (!send)
		{
			pendingResults.remove(query.getId());

			return false;
		}

		return true;
	}

	public void onModelResult(QueryResult response)
	{
		// The value is delivered first; after that a change notice may be scheduled.
		deliverResult(response.getId(), response.getValue());
		scheduleRefresh(response);
	}

	public void deliverResult(String id, String value)
	{
		// Outside debugMode, unknown or already-delivered ids are dropped.
		final StringPairListener callback = pendingResults.remove(id);

		if (!debugMode)
		{
			if (callback == null)
			{
				return;
			}
		}

		callback.onResult(id, value);
	}

	private void scheduleRefresh(QueryResult response)
	{
		final AccountSpec acctSpec = resolveSpec(response);

		if (acctSpec != null)
		{
			// The ModelChangeNotifier runs two seconds after the result arrives.
			getSession().getExecutors().getScheduler().schedule(new ModelChangeNotifier(this, acctSpec), 2L,
					TimeUnit.SECONDS);
		}
	}

	private AccountSpec resolveSpec(QueryResult response)
	{
		final boolean debug = debugMode;
		final AccountSpec payloadSpec = response.getPayloadSpec();

		AccountSpec spec;

		// Outside debugMode, the payload spec wins when it names its own account and a model.
		// Otherwise the request spec must pass the same two tests, and null means no notice is
		// scheduled.
		if (debug)
		{
			spec = payloadSpec;
		}
		else if (payloadSpec != null && !payloadSpec.usesDefaultAccount() && payloadSpec.hasModel())
		{
			return payloadSpec;
		}
		else
		{
			spec = response.getRequestSpec();
		}

		if (debug)
		{
			return spec.usesDefaultAccount() ? spec : null;
		}
		else if (spec == null)
		{
			return null;
		}
		else if (spec.usesDefaultAccount())
		{
			return null;
		}
		else if (!spec.hasModel())
		{
			return null;
		}
		return spec;
	}

	/**
	 * Return a list of administrable accounts
	 */
	public List<String> getFilteredAccounts()
	{
		final boolean debug = debugMode;
		final List<String> accounts = new ArrayList<String>();
		final List<String> all = getSession().getAccountDataManager().getAccountIds();
		// Keeps only the ids AccountContext.isAdministrable accepts, in the manager's order; with
		// debugMode the list stays empty.
		if (!debug)
		{
			for (final String acctId : all)
			{
				if (!AccountContext.isAdministrable(acctId))
				{
					continue;
				}

				accounts.add(acctId);
			}
		}

		return accounts;
	}

	/**
	 * Send a request to create the model
	 */
	public void createModel(final AccountSpec acctSpec, final Callback<Boolean> callback)
	{
		// Sends the value currently looked up for the spec, so create and update both push the
		// locally known value to the server.
		sendModelRequest(acctSpec, getSpecModelValue(acctSpec), callback, RequestType.CREATE_MODEL);
	}

	public void updateModel(final AccountSpec acctSpec, final Callback<Boolean> callback)
	{
		sendModelRequest(acctSpec, getSpecModelValue(acctSpec), callback, RequestType.UPDATE_MODEL);
	}

	/**
	 * Fetch the models of the sub account, then call back with the outcome
	 */
	public void refreshAccountModels(AccountSpec subAccount, final Callback<Boolean> callback)
	{
		// The outcome callback is wrapped in AccountSpecSetCallback, which receives the loaded
		// spec set.
		requestModels(subAccount.getAccountId(), new AccountSpecSetCallback(this, callback));
	}

	/**
	 * Prompt the user to delete a model
	 *
	 * @param model
	 *            - name of model to be deleted
	 */
	public void promptDeleteModel(Component parent, final String model, final Callback<Boolean> callback)
	{
		// Prevent simultaneous operations
		if (isPending())
		{
			// A second prompt while a deletion is pending is dropped without calling the callback.
			return;
		}
		// Set up progress group listener...
		final DeleteOperation progress = new DeleteOperation(this, parent, callback);
		// Get a list of accounts to delete from
		requestAccountList(model, Callbacks.wrap(new StringListCallback(this, progress, model)));
	}

	/**
	 * Receives the ids that hold the model. Once the current account is removed, an empty list
	 * deletes only the current account's model, with the operation as callback. Otherwise, after
	 * the user confirms, [C, X, Y] with C current yields specs X:m and Y:m for deleteSpecs.
	 */
	private void deleteModelAcrossAccounts(DeleteOperation progress, final String model,
			ArrayList<String> accounts)
	{
		final boolean debug = debugMode;
		boolean proceed;

		// Remove this account id from the list
		accounts.remove(getAccountId());

		// Before the dialog this means only the current account holds the model; after it, it
		// means the user agreed.
		proceed = accounts.isEmpty();

		if (!debug)
		{
			if (proceed)
			{
				// Just delete the model once
				deleteModel(new AccountSpec(getAccountId(), model), progress);

				return;
			}

			// Ask the user before deleting the model from the other accounts
			proceed = ErrorLog.confirm(progress.getComponent(), Language.getString("Warn_delete_account_model"),
					JOptionPane.YES_NO_CANCEL_OPTION);
		}
		if (!proceed)
		{
			return;
		}

		final ArrayList<AccountSpec> specs = new ArrayList<>();

		for (final String acctId : accounts)
		{
			specs.add(new AccountSpec(acctId, model));

			if (debug)
			{
				return;
			}
		}

		// Run when all accounts are deleted
		final Callback<Boolean> callback = new SubAccountDeleteCallback(this, model, progress);

		deleteSpecs(progress, specs, callback);
	}

	/**
	 * Look up the value of the specified model of the current account
	 */
	public String getModelValue(String modelName)
	{
		final String acctId = getAccountId();

		return lookupModelValue(acctId, modelName);
	}

	public String getSpecModelValue(AccountSpec model)
	{
		// determine the acctId from the spec
		final String acctId = !debugMode && model.usesDefaultAccount() ? getAccountId() : model.getAccountId();

		return lookupModelValue(acctId, model.getModel());
	}

	public String readSpecModelValue(AccountSpec model, boolean cache)
	{
		final String acctId = !debugMode && model.usesDefaultAccount() ? getAccountId() : model.getAccountId();

		return lookupModelValueCached(acctId, model.getModel(), cache);
	}

	/**
	 * Look up the value of the specified model owned by the given account
	 */
	public String lookupModelValue(String acctId, String model)
	{
		return lookupModelValueCached(acctId, model, true);
	}

	/**
	 * With cache set, a template in the partition registry wins; otherwise, or with no template,
	 * the AccountData value is used, and the result is null when the account has no data.
	 */
	public String lookupModelValueCached(String acctId, String model, boolean cache)
	{
		// Prefer the local model
		if (cache)
		{
			final Partition partition = dataStore == null ? null : dataStore.findPartition(new AccountSpec(acctId, model));

			if (partition != null && partition.getToolTemplate() != null)
			{
				return partition.getToolTemplate().getModelValue();
			}
		}

		final AccountData data = getAccountData(acctId);

		return data != null ? data.getModelValue(model) : null;
	}

	public boolean hasModelValue(String acctId, String model)
	{
		final AccountData data = getAccountData(acctId);
		if (debugMode)
		{
			return data.hasModelValue(model);
		}
		// Outside debugMode, an account without AccountData has no value.
		if (data == null)
		{
			return false;
		}

		return data.hasModelValue(model);
	}

	/**
	 * Notify the server of this new value
	 */
	public void saveModel(String model, String value, Callback<Boolean> callback)
	{
		// Without save permission it returns without calling the callback; a save always sends
		// CREATE_MODEL for the current account.
		if (!getSession().canSaveModels())
		{
			return;
		}

		final AccountSpec modelSpec = new AccountSpec(getAccountId(), model);

		sendModelRequest(modelSpec, value, callback, RequestType.CREATE_MODEL);
	}

	// Access for the helper classes of this package

	static void fireChangeOf(ModelManager manager, AccountSpec model)
	{
		manager.fireChange(model);
	}

	static Map portfolioListenersOf(ModelManager manager)
	{
		return manager.portfolioListeners;
	}

	static DatabaseListener templateListenerOf(ModelManager manager)
	{
		return manager.templateListener;
	}

	/**
	 * Returns the store so a caller can assign and use it in one expression; after this,
	 * subscribeToModelUpdates adds no more loaders and lookups consult it.
	 */
	static AccountPartitionRegistry setDataStore(ModelManager manager, AccountPartitionRegistry store)
	{
		manager.dataStore = store;
		return store;
	}

	static AccountPartitionRegistry dataStoreOf(ModelManager manager)
	{
		return manager.dataStore;
	}

	static ChangeSupport changeSupportOf(ModelManager manager)
	{
		return manager.changeSupport;
	}

	static void deleteSpecsFrom(ModelManager manager, DeleteOperation progress, Collection models, Callback callback)
	{
		manager.deleteSpecs(progress, models, callback);
	}

	static void deleteModelAcrossFrom(ModelManager manager, DeleteOperation progress, String model,
			ArrayList accounts)
	{
		manager.deleteModelAcrossAccounts(progress, model, accounts);
	}

	/**
	 * Gives helpers the raw reference, so they can set the operation that isPending reports.
	 */
	static AtomicReference getActiveProgress(ModelManager manager)
	{
		return manager.activeProgress;
	}
}
