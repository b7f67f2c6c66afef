/*
 * Keeps the view state of a rebalance tab: two display toggles, a symbol filter, per-account
 * currency lists and sets of contract ids the user entered. includePosition uses that state to
 * decide which positions the tab shows. Entered ids are kept per account, plus a temporary set
 * that counts for every account until clearTemporaryConids empties it. The id collections and the
 * filter are marked transient, so Java serialization keeps only the currency map and the two
 * toggles. When m_showZeroPositions is on, the per-account id queries look across all accounts
 * instead of one.
 */
package belvalio;

import feature.combo.position.ComboPositionAggregation;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;

import jcolumn.portfolio.PositionView;

import jfix.InstrumentDetails;

import jxmlable.ListOfStrings;

import portfolio.AggregatedPosition;

import trader.rebalance.RebalanceWindowFactory;
import trader.rebalance.portfolio.RebalancePortfolioSettings;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;

public class RebalanceContent extends AbstractContent {

	/**
	 * Maps an account to the conids entered for it. A set is created on the first add and is not
	 * removed here, so a set emptied by removeUserEnteredConid stays in the map.
	 */
	private transient final Map<String, Set<Integer>> m_mapAccountToUserEnteredConids =
			new HashMap<String, Set<Integer>>();
	// not serialized
	private transient final Set<Integer> m_tempUserEnteredConids =
			new HashSet<Integer>();
	
	/**
	 * Created on the first addCurrency call and null until then; the read methods treat null as no
	 * currencies.
	 */
	private MapAccountToStrings m_accountToCurrency;
	private boolean m_showZeroPositions;
	private boolean m_showCurrencyRows;
	
	transient private String m_symbolFilter;
	
	public RebalanceContent() {
	}
	
	public boolean isShowZeroPositions() {
		return m_showZeroPositions;
	}

	public boolean isShowCurrencyRows() {
		return m_showCurrencyRows;
	}

	public String getSymbolFilter() {
		return m_symbolFilter;
	}

	public void setShowCurrencyRows(boolean showCurrencyRows) {
		m_showCurrencyRows = showCurrencyRows;
	}

	public void setSymbolFilter(String symbolFilter) {
		m_symbolFilter = symbolFilter;
	}

	public void setShowZeroPositions(boolean showZeroPositions) {
		m_showZeroPositions = showZeroPositions;
	}

	/**
	 * The checks run in order: symbol filter, excluded instrument, then the zero-position toggle.
	 * With the toggle on, every contract left is included. With it off, a contract is kept if its
	 * conid is in the temporary set, if its combo aggregate is nonzero, or, when the rebalance
	 * settings allow it, if the conid was entered for this account.
	 */
	public boolean includePosition(MarketDataContract contract, String account, PositionView position) {

		if (!MarketDataContract.matchesSymbolFilter(contract, m_symbolFilter)) {
			return false;
		}
		
		if (contract.getInstrumentDetails()==InstrumentDetails.EXCLUDED) {
			return false;
		}
		
		boolean wanted = m_showZeroPositions;
		if (!wanted) {
			// if the trader asked for it by conid then it is wanted
			wanted = m_tempUserEnteredConids.contains(contract.getConid());
			if (!wanted) {
				// A null result falls through to the user-entered check instead of failing.
				AggregatedPosition aggregated = getApplication().getPortfolioManager().getComboPositions().findPosition(contract, position);
				if (aggregated!=null && aggregated.isNonZero(ComboPositionAggregation.NONE)) {
					return true;
				}
				// otherwise only conids the user entered for this account
				if (RebalancePortfolioSettings.showUserEnteredConids()) {
					Set<Integer> set = m_mapAccountToUserEnteredConids.get(account);
					if (set!=null && set.contains(contract.getConid())) {
						return true;
					}
				}
				return false;
			}
		}
		return wanted;
	}

	/**
	 * A currency already in the account's list is skipped, so each currency appears once per
	 * account.
	 */
	public void addCurrency(String account, String currency) {
		if (m_accountToCurrency==null) {
			m_accountToCurrency = new MapAccountToStrings();
		}
		ListOfStrings currencies = m_accountToCurrency.getOrCreate(account);
		boolean contained = currencies.contains(currency);
		if (!contained) {
			currencies.add(currency);
		}		
	}

	public void checkCurrency(String account, String currency) {
		ListOfStrings currencies = m_accountToCurrency==null?null:m_accountToCurrency.get(account);
		if (currencies==null) {
			return;
		}
		currencies.contains(currency);		
	}

	public boolean hasCurrency(String account, String currency) {
		ListOfStrings currencies = m_accountToCurrency==null?null:m_accountToCurrency.get(account);
		// Returns false when no map exists yet or the account has no list.
		return currencies==null?false:currencies.contains(currency)?true:false;
	}
	
	public String[] getCurrencies( String account) {
		ListOfStrings currencies = m_accountToCurrency==null?null:m_accountToCurrency.get(account);
		// A missing or empty list gives a new empty array, never null.
		return currencies==null?new String[0]:!currencies.isEmpty()?currencies.toArray(new String[currencies.size()]):new String[0];
	}
	
	public void addUserEnteredConid(String account, int conid) {
		Set<Integer> set = m_mapAccountToUserEnteredConids.get(account);
		if (set==null) {
			set = new HashSet<Integer>();
			m_mapAccountToUserEnteredConids.put(account, set);
		}
		set.add(conid);
	}

	/**
	 * Temporary conids belong to no account; includePosition accepts them for any account.
	 */
	public void addTemporaryConid(int conid) {
		m_tempUserEnteredConids.add(conid);
	}

	public void removeUserEnteredConid(String account, int conid) {
		Set<Integer> set = m_mapAccountToUserEnteredConids.get(account);
		if (set==null) {
			return;
		}
		set.remove(conid);
	}

	public void addTemporaryConidCopy(int conid) {
		m_tempUserEnteredConids.add(conid);
	}

	public void clearTemporaryConids() {
		m_tempUserEnteredConids.clear();
	}

	/**
	 * With zero positions shown, the account argument is ignored and a conid entered for any
	 * account counts. Conid 5 entered only for account A is also reported for account B.
	 */
	public boolean isUserEnteredConid(String account, int conid) {
		
		if (m_showZeroPositions) {
			for (Set<Integer> set : m_mapAccountToUserEnteredConids.values() ) {
				if (set.contains(conid)) {
					return true;
				}
			}
			return false;
		} 

		Set<Integer> set = m_mapAccountToUserEnteredConids.get(account);
		if (set==null) {
			return false;
		}
		return set.contains(conid);
	}

	/**
	 * The all-accounts branch returns a freshly merged set. The single-account branch returns a
	 * read-only view, which reflects later adds and removes for that account.
	 */
	public Set<Integer> getUserEnteredConids(String account) {
		
		if (m_showZeroPositions) {
			Set<Integer> returned = new HashSet<Integer>();
			for (Set<Integer> set : m_mapAccountToUserEnteredConids.values() ) {
				returned.addAll(set);
			}
			return returned;
		}
		
		Set<Integer> set = m_mapAccountToUserEnteredConids.get(account);
		if (set==null) {
			return Collections.emptySet();
		}
		return Collections.unmodifiableSet(set);
	}
	
	@Override
	public String toString() {
		return 
				    "RebalanceContent: "
					+ "m_mapAccountToUserEnteredConids ["
					+ m_mapAccountToUserEnteredConids
					+ "] "
					+ "m_tempUserEnteredConids ["
					+ m_tempUserEnteredConids
					+ "] "
					+ "m_showZeroPositions ["
					+ m_showZeroPositions
					+ "] "
					+ super.toString();
	}

	@Override
	public void applyChange(TabContent tabContent) {
	}

	@Override
	public void applyUpdate(int tabId, MultiTabFrame multiTabFrame) {
	}

	@Override
	public void reset() {
	}

	@Override
	public ContentCopySettings getCopySettings() {
		RebalanceWindowFactory factory = getApplication().getRebalanceManager().getRebalanceWindowFactory();
		// The boolean passed is true exactly when the rebalance window factory has no slot.
		return ContentCopySettings.ofSingletonNoSlot(factory, factory.getSlot() == null);
	}

	@Override
	public boolean supportsRebalance() {
		return true;
	}
}
