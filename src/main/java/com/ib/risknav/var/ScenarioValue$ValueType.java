package com.ib.risknav.var;

/**
 * Selects which quantity ScenarioValue.getValue returns for one scenario.
 */
public enum ScenarioValue$ValueType {
	BaseValue, // base value before the scenario
	ScenValue, // value in the scenario
	ChgAbs, // absolute change (ScenValue-BaseValue)
	ChgPrc // change in percent of BaseValue
}
