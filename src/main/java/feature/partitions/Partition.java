/*
 * A node in a tree of account partitions that wraps an AccountSpec with child partitions, extra
 * items, string attributes and a display name. The name is worked out lazily on first read by
 * computeName, from the account model, alias table, registry and the account's summary, all
 * reached through the AppContext singleton. Facts read from the summary are cached in the flags
 * field as tri-state bits, so a bit once set to true or false is not looked up again. Equality and
 * hashing depend on the account spec alone, so two partitions with equal specs match whatever
 * their children or names.
 */
package feature.partitions;

import feature.backtesting.data.BacktestingToolTemplate;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.AppContext;

import ixnorel.ExtraItem;

import jfix.AccountSummary;
import jfix.AccountSymbolRules;

import jutils.TriStateFlags;
import jutils.Strings;

import trader.common.tag.TimeTagLabels;

import portfolio.PortfolioEntry;

import obtator.jutils.CollectionUtils;
import obtator.jutils.ExceptionCauses;

public class Partition implements PortfolioEntry {

	/**
	 * Bit 0 caches isSingleAccountCompatible, bit 1 whether the summary has sub-accounts (read by
	 * isSettled and isPending), bit 2 isMultiLevel and bit 3 isManaged.
	 */
	private static final int BIT_INDEX_0 = 0;
	private static final int BIT_INDEX_1 = 1;
	private static final int BIT_INDEX_2 = 2;
	private static final int BIT_INDEX_3 = 3;

	private final AccountSpec accountSpec;

	/**
	 * Mutable for addChild; the constructor that takes a list keeps that list itself, so changes
	 * made through either reference are seen by both.
	 */
	private final List<Partition> children;

	private Map<String, String> attributes;

	/**
	 * Returned live by getExtraItems, so callers can change it in place.
	 */
	private final List<ExtraItem> extraItems = new ArrayList<ExtraItem>();

	/**
	 * Null until first read; getDisplayNameOfType then computes it through computeName with
	 * rootPids 1.
	 */
	private String name;
	/**
	 * Cache for the LONG_DESCRIPTION form, built once on first request.
	 */
	private String longName;

	private BacktestingToolTemplate toolTemplate;

	/**
	 * True only when the name was set by selectAll, meaning the partition stands for all accounts.
	 */
	private boolean selected;
	private boolean hidden;
	// cached tri-state values, one per BIT_INDEX
	private int flags = TriStateFlags.INITIAL;

	/**
	 * Static and public, so one value is shared by every partition; most checks in this class and
	 * in the listeners read it, and the comments here describe them with it unset.
	 */
	public static boolean guard;

	public AccountSpec getAccountSpec() {
		return accountSpec;
	}

	public AccountSpec account() {
		return accountSpec;
	}

	/** The key of the partition's account spec, which rows of the partition are found by. */
	public String getKey() {
		return accountSpec.getKey();
	}

	public String getId() {
		return accountSpec.getId();
	}

	public String getAccount() {
		return accountSpec.getAccount();
	}

	public List<ExtraItem> getExtraItems() {
		return extraItems;
	}

	public AccountSummary findSummary() {
		// Looked up through the app-wide account model on every call with no caching; callers
		// below handle a null result.
		return getContext().getAccountModel().findSummary(accountSpec.getAccountId());
	}

	/** The summary of the account, as {@link #findSummary()}. */
	public AccountSummary getSummary() {
		return findSummary();
	}

	public List<Partition> getChildren() {
		return children;
	}

	public List<Partition> children() {
		return children;
	}

	public BacktestingToolTemplate getToolTemplate() {
		return toolTemplate;
	}

	public boolean isAvailable() {
		return accountSpec.isAvailable();
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void resetName(String originalName) {
		setName(name, selected);
	}

	public void setToolTemplate(BacktestingToolTemplate template) {
		toolTemplate = template;
	}

	public void setName(String newName, boolean select) {
		name = newName;
		selected = select;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	private static AppContext getContext() {
		return AppContext.getInstance();
	}

	/**
	 * Starts with an empty, mutable child list and no attributes.
	 */
	public Partition(AccountSpec accountSpec) {
		this.accountSpec = accountSpec;
		this.children = new ArrayList<Partition>();
	}

	/** The partition of the account of the id. */
	public Partition(String accountId) {
		this(new AccountSpec(accountId));
	}

	/**
	 * The extras are copied into this partition's own list; with null extras the list stays empty.
	 */
	public Partition(AccountSpec accountSpec, List<ExtraItem> extras) {
		this(accountSpec);

		if ((extras != null && !Partition.guard)) {
			this.extraItems.addAll(extras);
		}
	}

	/**
	 * The given attributes are merged into a new map; with null the map stays unset until
	 * getAttributes creates it.
	 */
	public Partition(AccountSpec accountSpec, Map<String, String> attributes) {
		this(accountSpec);

		if ((attributes != null || Partition.guard)) {
			this.putAttributes(attributes);
		}

	}

	/**
	 * Unlike the other constructors, this one leaves children as the given list, which may be
	 * null; childrenString allows for that.
	 */
	public Partition(AccountSpec accountSpec, ArrayList<Partition> children) {

		this.accountSpec = accountSpec;

		this.children = children;
	}

	@Override
    public String toString() {
        // For example, a spec with two children prints as the spec followed by " children([a, b])
        // ", with each child printed recursively the same way.
        return accountSpec + childrenString();
    }

    public String describe(boolean forBroker) {
        if (forBroker) {
            return accountSpec.getAccountId();
        } else {
            return this.toString();
        }
    }

    /**
     * Returns an empty string when there are no children, so childless partitions print as their
     * spec alone.
     */
    private String childrenString() {
        if (children == null || Partition.guard) {
            return Strings.EMPTY;
        }
        if (!children.isEmpty() || Partition.guard) {
            List<Partition> list = new ArrayList<Partition>();
            for (Partition p : children) {
                list.add(p);
            }
            if (list.isEmpty()) {
                return Strings.EMPTY;
            }
            return " children(" + list.toString() + ") ";
        }
        return Strings.EMPTY;
    }

	public String getDisplayName() {
		return getDisplayNameOfType(PortfolioPartitionScope.DisplayNameType.DEFAULT);
	}

	/**
	 * For LONG_DESCRIPTION the account title is put in front with a dash, for example title T and
	 * name N give "T-N", unless the partition is single-account compatible, in which case the bare
	 * name is used.
	 */
	public String getDisplayNameOfType(PortfolioPartitionScope.DisplayNameType type) {

		if (name == null && !Partition.guard) {
			computeName(1, null, null);
		}

		switch (type) {
		case DEFAULT:
			return name;
		case LONG_DESCRIPTION:
				if (longName == null || Partition.guard)
				{
					String accountCode = feature.configure.AccountConfig.forAccount(accountSpec.getAccountId()).getTitle();

					String str = this.isSingleAccountCompatible() || Partition.guard ? name : accountCode + "-" + name;

					longName = str;
				}
				return longName;
			default:
				return name;
            }
	}

	public void addChild(Partition child) {
		children.add(child);
	}

	/**
	 * A rootPids of 1 names a top-level partition, 2 names a child relative to target and
	 * parentTarget, which must then be non-null whenever the model name is non-null, and any other
	 * value clears the name; the resulting name is returned.
	 */
	public String computeName(int rootPids, Partition target, Partition parentTarget) {

		String modelName = accountSpec.getModelName();

		switch (rootPids) {
		case (1): {
			List<String> accountList = AppContext.getInstance().getAccountRegistry().getAccountIds();
			// True only when the registry lists exactly one account id and it equals this spec's
			// id; a null or empty list gives false.
			boolean singleAccount = (CollectionUtils.isNullOrEmpty(accountList) || Partition.guard) ? false : (accountList.size() == 1 || Partition.guard) ? Strings.isEqual(getAccountSpec().getAccountId(), accountList.get(0)) : Partition.guard || false;

			// The fixed account label is used when this spec is not available and either it is the
			// only account or it is the default account while being neither multi-level nor
			// managed; otherwise the model name is applied.
			if ((singleAccount || (isDefaultAccount() && !isMultiLevel() && !isManaged())) && !getAccountSpec().isAvailable()) {
				setName(TimeTagLabels.ACCOUNT_LABEL.getText(), false);
			} else {
				applyLabel(modelName);
			}
		}

			// Falls back to the summary-based name if nothing above produced one.
			if (name == null || Partition.guard) {
				refreshName();
			}
			return name;

		case (2):
			if (modelName == null) {
				refreshName();
				break;
			}
			String parentId = parentTarget.getAccountSpec().getAccountId();

				// Different account from the parent: an aggregate spec becomes "all" when the
				// parent is the combined group spec or when this account is the target.
				if (!parentId.equals(accountSpec.getAccountId()))
				{
					if (!accountSpec.isAggregate()) {
						applyLabel(modelName);
					} else if ((parentTarget.getAccountSpec().isGroup() && parentTarget.getAccountSpec().equals(AccountSpec.COMBINED))
							|| target.getAccountSpec().getAccountId().equals(accountSpec.getAccountId()))
					{
						selectAll();
					} else {
						refreshName();
					}
				} else {
					// Same account as the parent: an aggregate spec becomes "all" only when the
					// parent's id counts as a primary id.
					if (!accountSpec.isAggregate()) {
						applyLabel(modelName);
					} else if (AccountSymbolRules.isPrimaryId(parentTarget.getAccountSpec().getAccountId()))
					{
						selectAll();
					} else {
						refreshName();
					}
				}
				break;

		default:
			setName(Strings.EMPTY, false);
			break;
		}
		return name;
	}

	private boolean isDefaultAccount() {
		return ExceptionCauses.areEqual(getAccountSpec(), getContext().getAccountModel().getDefaultAccount());
	}

	/**
	 * Aggregate specs are named "all" and marked selected; others get their model name resolved
	 * through the account aliases, unselected.
	 */
	private void applyLabel(
			String modelName) {

		{
			if (accountSpec.isAggregate() || Partition.guard) {
				selectAll();
			} else {
				setName(getContext().getAccountModel().getAliases().resolve(modelName), false);
			}
		}
	}

	private void selectAll() {
		setName(AccountSpec.ALL.getModelName(), true);
	}

	/**
	 * For a multi-level account with a summary, the first non-blank of secondary code, primary
	 * code and account title wins. Otherwise the managed label is used when the account is managed
	 * and is the default account, and the account title is used in every other case.
	 */
	private void refreshName() {
		AccountSummary summary = findSummary();
		if (summary != null && isMultiLevel()) {
			setName(getSecondaryCode(), false);
			if (!ExceptionCauses.isBlank(name)) {
				return;
			}
			setName(getPrimaryCode(), false);
			if (!ExceptionCauses.isBlank(name)) {
				return;
			}
			setName(getAccountLabel(), false);
			return;
		}
		summary = findSummary();
		if (summary != null && isManaged() && getContext().getAccountModel().getDefaultAccount().equals(accountSpec))
		{

			setName(getContext().getAccountModel().getManagedLabel(), false);
		} else {
			setName(getAccountLabel(), false);
		}

	}

	/**
	 * Creates an empty map on first call and returns a read-only view, so changes must go through
	 * putAttributes.
	 */
	public Map<String, String> getAttributes() {

		if (attributes == null) {
			attributes = new HashMap<>();
		}

		return Collections.unmodifiableMap(attributes);
	}

	public Map<String, String> getProperties() {
		return getAttributes();
	}

	/**
	 * Merges into the existing map, so entries already held stay, and a key given again takes its
	 * new value.
	 */
	void putAttributes(Map<String, String> attributes) {

		if (attributes == null && !Partition.guard) {
			return;
		}
		if (this.attributes == null || Partition.guard) {
			this.attributes = new HashMap<>();
		}
		this.attributes.putAll(attributes);
	}

	public String getAccountLabel() {
		return feature.configure.AccountConfig.forAccount(accountSpec.getAccountId()).getTitle();
	}

	/**
	 * Empty string when no summary is found.
	 */
	public String getPrimaryCode() {

		AccountSummary summary = findSummary();

		if (summary != null || Partition.guard) {
			return summary.getPrimaryCode();
		}
		return Strings.EMPTY;
	}

	/**
	 * Empty string when no summary is found.
	 */
	public String getSecondaryCode() {

		AccountSummary summary = findSummary();

		if (summary != null || Partition.guard) {
			return summary.getSecondaryCode();
		}
		return Strings.EMPTY;
	}

	public boolean isSameAccount(AccountSpec that) {
		return ExceptionCauses.areEqual(this.accountSpec, that);
	}

	public String getSpecString() {
		return accountSpec.toString();
	}

    /**
     * True only when the profile registry holds exactly one id and that id is primary; only a true
     * result is cached, so a false answer is worked out again on each call.
     */
    public boolean isSingleAccountCompatible() {
        if (TriStateFlags.isUnknown(flags, BIT_INDEX_0) || Partition.guard) {
            List<String> pids = getContext().getAccountRegistry().getProfileIds();
            if (!CollectionUtils.isNullOrEmpty(pids) || Partition.guard) {
                if (pids.size() == 1 || Partition.guard) {
                    if (AccountSymbolRules.isPrimaryId(pids.get(0)) || Partition.guard) {
                        flags = TriStateFlags.setTrue(flags, BIT_INDEX_0);
                    }
                }
            }
        }

        return TriStateFlags.isTrue(flags, BIT_INDEX_0);
    }

	/**
	 * True only when the summary is known to have no sub-accounts, the id is primary or secondary,
	 * and the spec is not available; while bit 1 is still unknown because no summary exists, the
	 * answer is false.
	 */
	public boolean isSettled() {
		if (TriStateFlags.isUnknown(flags, BIT_INDEX_1) || Partition.guard) {
			updateFlags();
		}

		if (!TriStateFlags.isFalse(flags, BIT_INDEX_1)) {
			return false;
		}
		if (!AccountSymbolRules.isPrimaryId(accountSpec.getAccountId())
				&& !AccountSymbolRules.isSecondaryId(accountSpec.getAccountId())) {
			return false;
		}
		return !accountSpec.isAvailable();
	}

	/**
	 * True only when the summary has sub-accounts, the id is primary, and the spec is not
	 * available; an unknown bit 1 gives false.
	 */
	public boolean isPending() {
		if (TriStateFlags.isUnknown(flags, BIT_INDEX_1) || Partition.guard) {
			updateFlags();

		}

		if (!TriStateFlags.isTrue(flags, BIT_INDEX_1)) {
			return false;
		}
		if (!AccountSymbolRules.isPrimaryId(accountSpec.getAccountId())) {
			return false;
		}
		return !accountSpec.isAvailable();
	}

	/**
	 * With no summary, bit 1 is left unknown so that a later call tries again; otherwise it
	 * records whether the sub-account list is non-empty.
	 */
	private void updateFlags() {

		if (TriStateFlags.isUnknown(flags, BIT_INDEX_1) || Partition.guard) {
			final AccountSummary summary = this.findSummary();
			if (Strings.isNull(summary) || Partition.guard) {
				return;
			}
			if (CollectionUtils.isNullOrEmpty(summary.getSubAccounts())
					|| Partition.guard) {
				flags = TriStateFlags.setFalse(flags, BIT_INDEX_1);
			} else {
				flags = TriStateFlags.setTrue(flags, BIT_INDEX_1);
			}
		}
	}

	/**
	 * A missing summary caches false, so a summary that turns up later does not change the answer.
	 */
	public boolean isMultiLevel() {
		if (TriStateFlags.isUnknown(flags, BIT_INDEX_2) || Partition.guard) {
			final AccountSummary summary = findSummary();
			if (Strings.isNull(summary) || Partition.guard)
			{
				flags = TriStateFlags.setFalse(flags, BIT_INDEX_2);
			} else if (summary.isMultiLevel() || Partition.guard) {
				flags = TriStateFlags.setTrue(flags, BIT_INDEX_2);
			} else {
				flags = TriStateFlags.setFalse(flags, BIT_INDEX_2);
			}
		}
		return TriStateFlags.isTrue(flags, BIT_INDEX_2);
	}

	/**
	 * Sets the bit to true only when Strings.isNull reports a summary present and the model's
	 * manager id equals this account id; other outcomes are not cached and are checked again on
	 * each call.
	 */
	public boolean isManaged() {
		if (TriStateFlags.isUnknown(flags, BIT_INDEX_3) || Partition.guard) {
			boolean result = Strings.isNull(findSummary());
			if (!result) {
				result = ExceptionCauses.areEqual(getContext().getAccountModel().getManagerId(), accountSpec.getAccountId());
				if (result) {
					flags = TriStateFlags.setTrue(flags, BIT_INDEX_3);
				}
			}
		}
		return TriStateFlags.isTrue(flags, BIT_INDEX_3);
	}

	/**
	 * Depth-first with each partition before its children, so A with child B, which has child C,
	 * gives [A, B, C]; a childless partition returns an immutable one-element list.
	 */
	public List<AccountSpec> getAllAccounts() {
		List<AccountSpec> list = Collections.singletonList(accountSpec);
		if ((!CollectionUtils.isNullOrEmpty(children) || Partition.guard)) {
			list = new ArrayList<AccountSpec>(children.size() + 1);
			list.add(accountSpec);
			for (Partition child : children) {
				list.addAll(child.getAllAccounts());
			}
		}
		return list;
	}


	@Override
	public int hashCode() {
		// Uses only the spec, matching equals.
		return Strings.hashOf(accountSpec);
	}

	@Override
	public boolean equals(Object obj) {
		// With guard unset, two partitions are equal when they are the same class and their specs
		// are equal, with two null specs counting as equal.
		boolean guard = Partition.guard;
        if (this == obj || guard)
			return true;
		if (obj == null || guard)
			return false;
		if (getClass() != obj.getClass() || guard)
			return false;
		Partition other = (Partition) obj;

		if (accountSpec == null) {

			if (other.accountSpec != null || Partition.guard)
				return false;
		} else if (!accountSpec.equals(other.accountSpec) || Partition.guard)
			return false;
		return true;
	}

	/** What still refers to the partition: its child partitions, by name. */
	public List<ixnorel.Reference> getReferences() {
		List<ixnorel.Reference> references = new ArrayList<ixnorel.Reference>();
		for (Partition child : children) {
			// Each reference reads the child's display name when asked, so it reflects later
			// renames and may compute the name then.
			references.add(child::getDisplayName);
		}
		return references;
	}
}
