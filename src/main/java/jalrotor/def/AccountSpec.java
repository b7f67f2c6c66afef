package jalrotor.def;

import jclient.AppContext;

import jfix.AllocationAccount;

/**
 * Names an account, or a model inside an account. An empty account id stands for the session's
 * default account; a spec without a model names the whole account. ALL and COMBINED name the
 * group of every account.
 */
public class AccountSpec
{
	/** The model that holds whatever the other models of an account do not. */
	public static final String CORE_MODEL = "Core";

	private static final String ALL_ID = "All";
	private static final String COMBINED_ID = "Combined";

	/** No account at all. */
	public static final AccountSpec NONE = new AccountSpec("");
	/** An account not chosen yet; callers put the default account in its place. */
	public static final AccountSpec UNSET = new AccountSpec("");
	public static final AccountSpec EMPTY = new AccountSpec("");
	/** The session's default account. */
	public static final AccountSpec DEFAULT = new AccountSpec("");
	public static final AccountSpec ALL = new AccountSpec(ALL_ID);
	public static final AccountSpec COMBINED = new AccountSpec(COMBINED_ID);

	private final String m_accountId;
	private final String m_model;

	public AccountSpec(String accountId)
	{
		this(accountId, null);
	}

	public AccountSpec(String accountId, String model)
	{
		m_accountId = accountId == null ? "" : accountId.trim();
		m_model = model == null || model.trim().isEmpty() ? null : model.trim();
	}

	public String getAccountId()
	{
		return m_accountId;
	}

	public String accountId()
	{
		return m_accountId;
	}

	public String getId()
	{
		return m_accountId;
	}

	public String id()
	{
		return m_accountId;
	}

	public String getAccountCode()
	{
		return m_accountId;
	}

	public String accountCode()
	{
		return m_accountId;
	}

	public String getAccount()
	{
		return m_accountId;
	}

	public String getKey()
	{
		return m_accountId;
	}

	public String getAccountKey()
	{
		return m_accountId;
	}

	/** The model, or null when the spec names a whole account. */
	public String getModel()
	{
		return m_model;
	}

	public String getModelId()
	{
		return m_model;
	}

	/** The model when there is one, else the account id. */
	public String getName()
	{
		return m_model != null ? m_model : m_accountId;
	}

	public String getModelName()
	{
		return getName();
	}

	public boolean hasModel()
	{
		return m_model != null;
	}

	public boolean isModel()
	{
		return hasModel();
	}

	public boolean isModelLevel()
	{
		return hasModel();
	}

	public boolean isCore()
	{
		return CORE_MODEL.equals(m_model);
	}

	/** The core model of this spec's account. */
	public AccountSpec toCore()
	{
		return isCore() ? this : new AccountSpec(m_accountId, CORE_MODEL);
	}

	public AccountSpec getCoreSpec()
	{
		return toCore();
	}

	public AccountSpec getCoreAccount()
	{
		return toCore();
	}

	/** The whole account, without the model. */
	public AccountSpec getBaseSpec()
	{
		return m_model == null ? this : new AccountSpec(m_accountId);
	}

	public boolean usesDefaultAccount()
	{
		return m_accountId.isEmpty();
	}

	public boolean isPrimaryAlias()
	{
		return usesDefaultAccount();
	}

	public boolean isAll()
	{
		return ALL_ID.equals(m_accountId);
	}

	public boolean isAllAccounts()
	{
		return isAll();
	}

	public boolean isCombined()
	{
		return COMBINED_ID.equals(m_accountId);
	}

	/** True for a spec that names an allocation group of the session's accounts. */
	public boolean isAllocation()
	{
		return AppContext.getInstance().getAccountModel().isGroup(m_accountId);
	}

	/** The allocation that the spec names, or null until the session's accounts hold it. */
	public AllocationAccount allocation()
	{
		return AppContext.getInstance().getAccountModel().findAccount(m_accountId);
	}

	/** True for the specs that stand for several accounts at once. */
	public boolean isGroup()
	{
		return isAll() || isCombined();
	}

	public boolean isMulti()
	{
		return isGroup();
	}

	public boolean isAggregate()
	{
		return isGroup();
	}

	public boolean isLeaf()
	{
		return !isGroup();
	}

	public boolean isSingleAccount()
	{
		return !isGroup() && !usesDefaultAccount();
	}

	/** True when the spec names an account, the default one included, rather than none. */
	public boolean isActive()
	{
		return this != NONE && this != EMPTY;
	}

	public boolean isAvailable()
	{
		return isActive();
	}

	public boolean isUndefined()
	{
		return isUndefined(this);
	}

	public String getCode()
	{
		return m_accountId;
	}

	public String getModelCode()
	{
		return m_model;
	}

	public boolean isModelSpec()
	{
		return hasModel();
	}

	public boolean isGroupSpec()
	{
		return isGroup();
	}

	/** A group stands for no real account of its own. */
	public boolean isVirtual()
	{
		return isGroup();
	}

	/** An advisor's account id ends in a letter, the suffix that marks the master account. */
	public boolean hasSuffix()
	{
		return m_accountId.length() > 1 && Character.isLetter(m_accountId.charAt(m_accountId.length() - 1));
	}

	public boolean isAdvisorSpec()
	{
		return hasSuffix();
	}

	/** Only an advisor's master account has sub-accounts. */
	public boolean hasSubAccounts()
	{
		return isAdvisorSpec() || isGroup();
	}

	/** Models can be made in a real account, not in a group or a model. */
	public boolean supportsModels()
	{
		return isSingleAccount() && !hasModel();
	}

	public boolean supportsPartitions()
	{
		return supportsModels();
	}

	/** A spec that names no account of its own, an empty one or a group, is not listed among accounts. */
	public boolean isHidden()
	{
		return isEmpty(this) || isGroup();
	}

	/** A demo account is exempt from the warnings about acting on a real account. */
	public boolean isExempt()
	{
		return isDemo(this);
	}

	/** A demo account is shown but may not place orders. */
	public boolean isRestricted()
	{
		return isDemo(this);
	}

	/** True for a spec that names one real account rather than a group. */
	public boolean isAccount()
	{
		return isSingleAccount();
	}

	/** True for a spec that names one real account rather than a group, as {@link #isSingleAccount()}. */
	public boolean isSingle()
	{
		return isSingleAccount();
	}

	/** Options of a real account that may place orders can be exercised. */
	public boolean allowsExercise()
	{
		return isSingleAccount() && !isRestricted();
	}

	/** Options of a real account may be let lapse; a group has no positions of its own. */
	public boolean isLapsable()
	{
		return isSingleAccount();
	}

	/** The account text for a label: the model after the account when asked for. */
	public String toDisplayString(boolean withModel, boolean quoted)
	{
		String text = withModel && m_model != null ? m_accountId + " " + m_model : m_accountId;
		return quoted ? "\"" + text + "\"" : text;
	}

	public String displayName()
	{
		return displayName(getName());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof AccountSpec))
			return false;
		AccountSpec other = (AccountSpec) obj;
		return m_accountId.equals(other.m_accountId)
				&& (m_model == null ? other.m_model == null : m_model.equals(other.m_model));
	}

	@Override
	public int hashCode()
	{
		return m_accountId.hashCode() * 31 + (m_model == null ? 0 : m_model.hashCode());
	}

	@Override
	public String toString()
	{
		return m_model == null ? m_accountId : m_accountId + "." + m_model;
	}

	public static boolean isUnset(AccountSpec spec)
	{
		return spec == null || spec == UNSET || spec.usesDefaultAccount() && !spec.hasModel();
	}

	public static boolean isUnspecified(AccountSpec spec)
	{
		return isUnset(spec);
	}

	public static boolean isEmpty(AccountSpec spec)
	{
		return spec == null || spec.m_accountId.isEmpty() && spec.m_model == null;
	}

	public static boolean isUndefined(AccountSpec spec)
	{
		return spec == null || spec == NONE || spec == EMPTY;
	}

	/** True for the group specs, which no single order or position can belong to. */
	public static boolean isSpecial(AccountSpec spec)
	{
		return spec != null && spec.isGroup();
	}

	/** Demo and paper account ids start with D. */
	public static boolean isDemo(AccountSpec spec)
	{
		return spec != null && spec.m_accountId.startsWith("D");
	}

	/** The name shown for an account or model name; a missing name shows as blank. */
	public static String displayName(String name)
	{
		return name == null ? "" : name.trim();
	}

	public static String toDisplayName(String name)
	{
		return displayName(name);
	}
}
