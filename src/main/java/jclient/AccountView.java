/*
 * A page row for one account that cannot be selected and is titled with its view configuration
 * name and the account alias. It keeps the account's groups and sub views in two maps keyed by
 * each one's own account spec. Adding a group or view whose spec equals one already held replaces
 * the earlier entry. release releases the superclass first, then every group and view, and then
 * empties both maps.
 */
package jclient;

import jalrotor.def.AccountSpec;
import jalrotor.def.WMAccountSpec;

import java.util.HashMap;
import java.util.Iterator;

import jcolumn.Layout;

import feature.configure.ViewConfig;
import jtable.row.AccountRow;
import jtable.row.TitledRow;

/** A row for one account that holds the groups and views of that account. */
public class AccountView extends PageRow implements AccountRow, TitledRow {
	private final String accountId;
	private final ViewConfig config;
	// groups keyed by their account spec
	private final HashMap<AccountSpec, AccountGroup> groupsByAccount = new HashMap<AccountSpec, AccountGroup>(); 
	/**
	 * Sub views keyed by their account spec; hasAccount looks only at the groups map, not at this
	 * one.
	 */
	private final HashMap<AccountSpec, AccountSubView> viewsByAccount = new HashMap<AccountSpec, AccountSubView>(); 
	
	@Override
	public AccountSpec accountSpec() {
		// A new spec is built on each call from the configuration id and this row's account id, so
		// callers compare specs by equality rather than by identity.
		return new WMAccountSpec(config.getId(), accountId);
	}
	
	public String title() {
		// For example, a configuration named Main and an account aliased Joint give "Main
		// (Joint)".
		return config.getName() + " (" + getAppContext().accountNames().alias(accountId) + ")";
	}

	@Override
	public boolean isSelectable() {
		return false;
	}
	
	public AccountView(TablePage page, ViewConfig config, String accountId) {
		super(page);
		this.config = config;
		this.accountId = accountId;
	}

	@Override
	public String getAccountId() {
		return accountId;
	}
	
	@Override
	public String toString() {
		return getClass().getName() + " " + accountId;
	}
	
	/**
	 * A group whose spec equals an existing key replaces the group held under it.
	 */
	public void addGroup(AccountGroup group) {
		groupsByAccount.put(group.accountSpec(), group);
	}
	
	public boolean hasAccount(AccountSpec accountSpec) {
		return groupsByAccount.containsKey(accountSpec);
	}

	public void addView(AccountSubView view) {
		viewsByAccount.put(view.accountSpec(), view);
	}
	
	@Override
	public void release() {
		super.release();
		// Children are released only after the superclass, and before the maps are cleared.
		Iterator iterator = groupsByAccount.values().iterator();
		while (iterator.hasNext()) {
			((AccountGroup) iterator.next()).release();
		}
		iterator = viewsByAccount.values().iterator();
		while (iterator.hasNext()) {
			((AccountSubView) iterator.next()).release();
		}
		// Clearing after release drops the references to the released children so a later lookup
		// cannot reach them.
		groupsByAccount.clear();
		viewsByAccount.clear();
	}

	/**
	 * The layout argument is ignored; every layout shows the same title as title().
	 */
	@Override
	public String getLayoutTitle( Layout layout) { return title(); }
}
