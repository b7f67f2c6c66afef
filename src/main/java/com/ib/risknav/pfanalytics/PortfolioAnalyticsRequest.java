/*
 * Describes a portfolio analytics query and renders it as an ampersand-joined string of name=value
 * parameters. The Builder gathers data types, accounts, an id and a date, then calls the private
 * constructor. The constructor converts the collections to strings without whitespace entries and
 * builds the query string once; toString returns that string. Requests made by the Builder always
 * carry a null P&L method and empty periods, contract ids, cash and currencies.
 */
package com.ib.risknav.pfanalytics;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.MoreCollections;
import com.ib.jolt.util.Strings;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

@DontObfuscate
public final class PortfolioAnalyticsRequest {
	/**
	 * Account list used by the no-argument builder, so its requests carry "acc=all".
	 */
	private static final Set<String>	allAccounts		= Collections.singleton("all");

	private final String				queryString;
	private final String				requestId;
	private final Collection<String>	dataTypes;
	private final Collection<String>	accounts;
	private final PnlCalculationMethod	pnlCalculationMethod;
	private final Collection<PeriodType>periods;
	private final Collection<String>	cash;
	private final Collection<String>	conids;
	private final Collection<String>	currencies;
	private final String				date;

	public static PortfolioAnalyticsRequest.Builder newBuilder(final Collection<String> accounts) {
		return new PortfolioAnalyticsRequest.Builder(accounts);
	}

	public static PortfolioAnalyticsRequest.Builder newBuilder() {
		return new PortfolioAnalyticsRequest.Builder();
	}

	private PortfolioAnalyticsRequest(final String requestId, final Set<PortfolioAnalyticsRequest.DataType> dataTypes, final Set<String> accounts, final PnlCalculationMethod pnlCalculationMethod, final Set<PeriodType> periods, final Set<ContractID> conids, final Set<String> cash, final Collection<String> currencies, final String date) {
		this.requestId = requestId;
		this.dataTypes = asStrings(dataTypes);
		this.accounts = asStrings(accounts);
		this.pnlCalculationMethod = pnlCalculationMethod;
		// Periods stay PeriodType objects so getPeriods can return them; they become strings only
		// when the query string is built.
		this.periods = new LinkedList<>(periods);
		this.conids = asStrings(conids);
		this.cash = asStrings(cash);
		// Currencies are kept as passed in, without the whitespace filtering that the other
		// collections get.
		this.currencies = currencies;
		this.date = date;
		// This must stay the last step, because toString(this) reads every field assigned above.
		// All fields are final, so the cached string always matches them.
		queryString = toString(this);
	}

	public String getRequestId() {
		return requestId;
	}

	public Collection<String> getAccounts() {
		return Collections.unmodifiableCollection(accounts);
	}

	public Collection<PeriodType> getPeriods() {
		return Collections.unmodifiableCollection(periods);
	}

	@Override public String toString() {
		return queryString;
	}

	/**
	 * Parameters come in a fixed order: reqid, req, acc, pnlcalc, period, conids, curr, date,
	 * cash. For example, accounts U1 and U2, nav() and id "7" give the pieces "reqid=7", "req=NAV"
	 * and "acc=U1,U2".
	 */
	private static String toString(final PortfolioAnalyticsRequest obj) {
		return Strings.join("&", Arrays.asList(
				toString("reqid", obj.requestId),
				toString("req", obj.dataTypes),
				toString("acc", obj.accounts),
				toString("pnlcalc", obj.pnlCalculationMethod),
				toString("period", asStrings(obj.periods)),
				toString("conids", obj.conids),
				toString("curr", obj.currencies),
				toString("date", obj.date),
				toString("cash", obj.cash)));
	}

	/**
	 * Returns null instead of "param=" when the value is null or its text passes
	 * Strings.isWhitespace. For example, ("date", null) gives null and ("reqid", "7") gives
	 * "reqid=7".
	 */
	private static String toString(final String param, final Object value) {
		if (value == null)
			return null;
		final String sVal = value.toString();
		if (Strings.isWhitespace(sVal))
			return null;
		return param + "=" + sVal;
	}

	/**
	 * A collection is joined by commas and then checked as a single value, so its parameter is
	 * dropped or kept as a whole.
	 */
	private static String toString(final String param, final Collection<String> values) {
		return toString(param, Strings.join(",", values));
	}

	/**
	 * Turns each element into a string and removes those matching Strings.IS_WHITESPACE. This is
	 * how the DataType.NAV entry becomes the text "NAV".
	 */
	private static Collection<String> asStrings(final Collection<?> collection) {
		return MoreCollections.removeAll(Strings.asStrings(collection), Strings.IS_WHITESPACE);
	}

	/** The kinds of data that a request asks for. */
	public enum DataType {
		NAV
	}

	/**
	 * Collects the parts of a request. Without accounts the request covers all accounts.
	 */
	public static final class Builder {
		/**
		 * Linked sets keep the order in which items were added and drop duplicates. So nav()
		 * called twice still gives one NAV, and accounts appear in the order given.
		 */
		private final Set<DataType>		dataTypes	= new LinkedHashSet<>();
		private final Set<String>		accounts	= new LinkedHashSet<>();
		private String					requestId;
		private String					date;

		Builder() {
			this(allAccounts);
		}

		/**
		 * Copies the given accounts into the builder's own set; passing null makes addAll throw a
		 * NullPointerException.
		 */
		Builder(final Collection<String> accounts) {
			this.accounts.addAll(accounts);
		}

		public Builder nav() {
			dataTypes.add(DataType.NAV);
			return this;
		}

		public Builder id(final String requestId) {
			this.requestId = requestId;
			return this;
		}

		/** @param date the day asked for; null for the latest */
		public Builder date(final String date) {
			this.date = date;
			return this;
		}

		/**
		 * Hands over only the data types, accounts, id and date. Every other part is fixed to null
		 * or an empty collection.
		 */
		public PortfolioAnalyticsRequest build() {
			return new PortfolioAnalyticsRequest(requestId, dataTypes, accounts, null, Collections.<PeriodType>emptySet(),
					Collections.<ContractID>emptySet(), Collections.<String>emptySet(), Collections.<String>emptyList(), date);
		}
	}
}
