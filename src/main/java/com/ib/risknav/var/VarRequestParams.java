/*
 * Holds the parameters of a VaR request: scenario type, percentages, horizon, base currency and
 * clearing name. Each instance takes a new id from a static counter shared by all instances, so
 * equal parameters still get different ids. createParamsWithIncrementedId copies the fields under
 * a fresh id. The readable description is built on first use and cached.
 */
package com.ib.risknav.var;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import calvarel.Directory;
import calvarel.IaAdapterIf;
import calvarel.ia.LanguageIf;

/**
 * Класс инкалсулирует параметры запроса для расчета ВАР. Каждому запросу присваивается уникальный
 * идентификатор, который возвращается методом <code>getId</code>. Для одинаковых параметров запроса
 * идентификаторы могут отличаться.
 */
@DontObfuscate
public class VarRequestParams {
	/**
	 * getAndIncrement hands out 1, 2, 3 and so on across threads without repeats.
	 */
	private static AtomicLong	idSequence	= new AtomicLong(1);
	private final IaAdapterIf.VarScenarioType	scenarioType;
	/**
	 * The array is stored and returned by reference. Its first element is the default scenario key
	 * and appears in the description.
	 */
	private final BigDecimal[]	varPcts;
	// in days
	private final Integer		horizon;
	// base currency
	private final Currency		baseCurrency;
	// clearing name
	private final String		clearingName;
	// unique id taken from idSequence
	private final long			id;
	// cached description
	private String				varScenarioDescription;

	public VarRequestParams(final IaAdapterIf.VarScenarioType scenarioType, final Currency baseCurrency, final BigDecimal... varPcts) {
		// Leaves horizon and clearing name null.
		this(scenarioType, null, baseCurrency, null, varPcts);
	}

	public VarRequestParams(final IaAdapterIf.VarScenarioType scenarioType, final Integer horizon, final Currency baseCurrency,
			final BigDecimal... varPcts) {
		this(scenarioType, horizon, baseCurrency, null, varPcts);
	}

	public VarRequestParams(final IaAdapterIf.VarScenarioType scenarioType, final Integer horizon, final Currency baseCurrency, final String clearingName,
			final BigDecimal... varPcts) {
		this.scenarioType = scenarioType;
		this.varPcts = varPcts;
		this.horizon = horizon;
		// For example, the first instance made gets id 1, and a copy made from it gets id 2.
		this.id = idSequence.getAndIncrement();
		this.baseCurrency = baseCurrency;
		this.clearingName = clearingName;
	}

	public VarRequestParams createParamsWithIncrementedId() {
		// The copy shares the same varPcts array as this instance.
		return new VarRequestParams(scenarioType, horizon, baseCurrency, clearingName, varPcts);
	}

	public IaAdapterIf.VarScenarioType getScenarioType() {
		return scenarioType;
	}

	public BigDecimal[] getVarPcts() {
		return varPcts;
	}

	public Integer getHorizon() {
		return horizon;
	}

	public long getId() {
		return id;
	}

	public Currency getBaseCurrency() {
		return baseCurrency;
	}

	public String getClearingName() {
		return clearingName;
	}

	public String getVarScenarioDescription() {
		// The description is built once. Later changes in the language lookup do not reach the
		// cached text.
		if (varScenarioDescription == null) {
			final StringBuilder ret = new StringBuilder();
			ret.append(getScenarioType()).append(" ");

			// A percentage of 0.5 prints as "50.0". With horizon 10 the description is the
			// scenario type, then "50.0 %  10 " with two spaces after the percent sign, then the
			// localized word for days. A null horizon prints as "null".
			ret.append(Double.toString(getVarPcts()[0].doubleValue() * 100).toString()).append(" % ");

			final LanguageIf language = Directory.getInstance().getIaAdapter().getLanguage();
			ret.append(" ").append(getHorizon()).append(" ").append(language.getJtsString("days"));
			varScenarioDescription = ret.toString();
		}

		return varScenarioDescription;
	}

	@Override public String toString() {
		// Prints id, scenario type, horizon, clearing name and percentages separated by bars.
		return "VarRequest[" + id + "|" + scenarioType + "|" + horizon + "|" + clearingName + "|" + Arrays.asList(varPcts) + "]";
	}
}
