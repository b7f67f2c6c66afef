/*
 * Collects the result of an on-demand VaR run: scenario reports keyed by BigDecimal scenario id,
 * the request parameters, the scenario id list, failed contract ids and an error message. Each
 * lookup without an id uses the first entry of params.getVarPcts() as the key, so results for the
 * default scenario are expected under that percentage. Lookups with an id return null for a null
 * or unknown id instead of throwing. The timestamp is set separately after construction.
 */
package com.ib.risknav.var;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@DontObfuscate
public class OnDemandVarReport {

	private VarRequestParams								params;
	private final String									scenarioType;
	/**
	 * BigDecimal keys match through equals, which also compares scale, so 0.99 and 0.990 are
	 * different keys.
	 */
	private final Map<BigDecimal, VarScenarioReport>	scenarioReports		= new HashMap<>();
	private final List<BigDecimal>							scenarioIdList;
	private final List<ContractID>							failedConids;
	/**
	 * Stays null until setTimeStamp is called.
	 */
	private Date											timeStamp			= null;
	private final String									errorMessage;

	private OnDemandVarReport(final VarRequestParams params, final String scenarioType, final Map<BigDecimal, VarScenarioReport> scenarioReports, final List<BigDecimal> scenarioIdList, final List<ContractID> failedConids, final String errorMessage) {
		this.params = params;
		this.scenarioType = scenarioType;
		// The entries are copied into this report's own map; a null map throws a
		// NullPointerException.
		this.scenarioReports.putAll(scenarioReports);
		// The scenario id list and failed conids are kept by reference and returned as they are.
		this.scenarioIdList = scenarioIdList;
		this.failedConids = failedConids;
		this.errorMessage = errorMessage;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(final long timeStampMillis) {
		timeStamp = new Date(timeStampMillis);
	}

	public VarRequestParams getParams() {
		return params;
	}

	public String getScenarioType() {
		return scenarioType;
	}

	public List<ContractID> getFailedConids() {
		return failedConids;
	}

	public boolean hasFailedConids() {
		// Both a null list and an empty list count as having no failures.
		return failedConids != null && failedConids.size() > 0;
	}

	public int getFailedCoindCount() {
		// A null list counts as zero failures.
		return failedConids == null ? 0 : failedConids.size();
	}

	public List<BigDecimal> getScenarioIdList() {
		return scenarioIdList;
	}

	public VarScenarioReport getFirstVarScenario() {
		// Requires non-null params with at least one percentage; an empty array throws
		// ArrayIndexOutOfBoundsException.
		return scenarioReports.get(params.getVarPcts()[0]);
	}

	public VarScenarioReport getVarScenario(final BigDecimal scenId) {
		return scenarioReports.get(scenId);
	}

	public ExpectedShortfall getExpectedShortfall() {
		return getExpectedShortfall(params.getVarPcts()[0]);
	}

	public ExpectedShortfall getExpectedShortfall(final BigDecimal scenId) {
		// A null scenario id is checked first, because looking up a null key would otherwise just
		// miss in the HashMap.
		final VarScenarioReport report = scenId == null ? null : scenarioReports.get(scenId);
		return report == null ? null : report.getExpectedShortfall();
	}

	public ScenarioValue getPrice(final ContractID conid) {
		return getPrice(params.getVarPcts()[0], conid);
	}

	public ScenarioValue getPrice(final BigDecimal scenId, final ContractID conid) {
		final VarScenarioReport report = scenId == null ? null : scenarioReports.get(scenId);
		// For example, getPrice(new BigDecimal("0.99"), conid) returns null when no report is
		// stored under 0.99, and otherwise returns that report's price for the contract.
		return report == null ? null : report.getPrice(conid);
	}

	public ScenarioValue getExchangeRate(final Currency currency) {
		return getExchangeRate(params.getVarPcts()[0], currency);
	}

	public ScenarioValue getExchangeRate(final BigDecimal scenId, final Currency currency) {
		final VarScenarioReport report = scenId == null ? null : scenarioReports.get(scenId);
		return report == null ? null : report.getExchangeRate(currency);
	}

	public List<VarSubportfolio> getSubportfolioList() {
		return getSubportfolioList(params.getVarPcts()[0]);
	}

	public List<VarSubportfolio> getSubportfolioList(final BigDecimal scenId) {
		final VarScenarioReport report = scenId == null ? null : scenarioReports.get(scenId);
		// Returns null, not an empty list, when the scenario is unknown.
		return report == null ? null : report.getSubportfolioList();
	}

	public VarSubportfolio getSubportfolio(final Currency currency, final ContractID conid) {
		return getSubportfolio(params.getVarPcts()[0], currency, conid);
	}

	public VarSubportfolio getSubportfolio(final BigDecimal scenId, final Currency currency, final ContractID conid) {
		final VarScenarioReport report = scenId == null ? null : scenarioReports.get(scenId);
		// Finds the subportfolio for the given currency and contract inside the chosen scenario
		// report.
		return report == null ? null : report.getSubportfolio(currency, conid);
	}

	public String getErrorMessage() {
		return errorMessage;
	}

}
