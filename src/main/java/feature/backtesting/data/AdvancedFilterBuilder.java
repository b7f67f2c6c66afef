/*
 * Walks scanner filters as a FilterVisitor and writes each visited field's current value into the
 * one AdvancedFilter given to the constructor, keyed by the field's key, so output accumulates
 * across visits. Range, simple and switch filters go through copyField, which picks the value by
 * field type. List filters store the string built by
 * BacktestingSubscriptions.buildComboValueString for their selection. The investment-rule sorting
 * filter resolves each ranking choice against the owner's scan parameters and writes the chosen
 * rule plus either its selection or its weights.
 */
package feature.backtesting.data;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.AbstractNumberField;
import scanner.filter.ComboField;
import scanner.filter.ComboValue;
import scanner.filter.ComboValues;
import scanner.filter.DoubleField;
import scanner.filter.FilterVisitor;
import scanner.filter.InvestmentAmountField;
import scanner.filter.InvestmentRuleSortingFilter;
import scanner.filter.ListFilter;
import scanner.filter.RangeFilter;
import scanner.filter.SimpleFilter;
import scanner.filter.SliderField;
import scanner.filter.SwitchFilter;
import scanner.filter.WeightSliderConfigurations;

/**
 * Copies the values of the visited filters' fields into a {@linkplain scanner.AdvancedFilter}.
 */
class AdvancedFilterBuilder extends FilterVisitor {
    /**
     * Source of the scan parameters; only the sorting-filter visit reads it, to look up filter
     * definitions by code.
     */
    final BacktestingScanConfig owner;
    final AdvancedFilter advancedFilter;

    AdvancedFilterBuilder(final BacktestingScanConfig backtestingToolTemplate, final AdvancedFilter advancedFilter) {
        this.owner = backtestingToolTemplate;
        this.advancedFilter = advancedFilter;
    }

    @Override
    public void visit(final RangeFilter filter) {
        // Each bound is written under its own field key, and an unset bound writes nothing, so a
        // range can end up with only one side present.
        copyField(filter.getFrom());
        copyField(filter.getTo());
    }

    @Override
    public void visit(final SimpleFilter filter) {
        copyField(filter.getField());
    }

    @Override
    public void visit(final ListFilter filter) {
        // The field is cast without a check, so it must be a ComboField; with no selected value
        // the key is left out entirely.
        final ComboField listComboField = (ComboField) filter.getField();
        final ComboValue selectedValue = listComboField.getValues().getSelected();
        if (selectedValue != null) {
            advancedFilter.put(listComboField.getKey(), BacktestingSubscriptions.buildComboValueString(listComboField, selectedValue));
        }
    }

    @Override
    public void visit(final InvestmentRuleSortingFilter filter) {
        final ComboField ranking = (ComboField) filter.getField();
        // Every ranking value is checked, not only the selected one, so a missing definition is
        // logged even for unselected choices and the loop moves on to the next value.
        for (final ComboValue comboValue : ranking.getValues()) {
            final AbstractFilter definition = owner.getScanParameters().getFilters().find(comboValue.getCode());
            if (definition == null) {
                ErrorLog.logWarning("Filter definition " + comboValue.getCode() + " is missing in configuration");
                continue;
            }
            if (comboValue.isSelected()) {
                // A selected value's definition must be a ListFilter; the ranking key receives the
                // definition's code, then the list field's key receives either the selected value
                // or the weight string.
                final ListFilter listFilter = (ListFilter) definition;
                advancedFilter.put(ranking.getKey(), definition.getCode());
                final ComboField lcf = (ComboField) listFilter.getField();
                final ComboValues values = lcf.getValues();
                final ComboValue selectValue = values.getSelected();
                if (selectValue != null) {
                    advancedFilter.put(lcf.getKey(), BacktestingSubscriptions.buildComboValueString(lcf, selectValue));
                } else {
                    // 拼接 代码(权重), 以 | 分隔
                    final StringBuilder configs = new StringBuilder();
                    final WeightSliderConfigurations wsc = listFilter.getWeightSliders();
                    // Every value gets the same weight, taken from the primary slider first and
                    // otherwise the secondary. Example: values X and Y with a primary weight of 30
                    // give "X(30)|Y(30)"; with neither slider nothing is appended and the key is
                    // skipped below.
                    for (final ComboValue value : values) {
                        String strWeight = null;
                        if (wsc.getPrimary() != null) {
                            strWeight = String.valueOf(wsc.getPrimary().getWeight());
                        } else if (wsc.getSecondary() != null) {
                            strWeight = String.valueOf(wsc.getSecondary().getWeight());
                        }
                        if (ErrorLog.isNotEmpty(strWeight)) {
                            // The separator goes only between entries, never before the first one.
                            if (configs.length() > 0) {
                                configs.append("|");
                            }
                            configs.append(value.getCode());
                            configs.append("(").append(strWeight).append(")");
                        }
                    }

                    final String combined = configs.toString();
                    if (ErrorLog.isNotEmpty(combined)) {
                        advancedFilter.put(lcf.getKey(), combined);
                    }
                }
            }
        }
    }

    @Override
    public void visit(final SwitchFilter filter) {
        copyField(filter.getField());
    }

    private void copyField(final AbstractField field) {
        // 以字段的Key为键, 存储其当前值
        if (field instanceof ComboField) {
            final ComboField comboField = (ComboField) field;
            final ComboValue selectedValue = comboField.getValues().getSelected();
            if (selectedValue != null) {
                advancedFilter.put(field.getKey(), selectedValue.getCode());
            }
        }
        if (field instanceof AbstractNumberField) {
            final AbstractNumberField afnumber = (AbstractNumberField) field;
            // Only text that passes ErrorLog.isNotEmpty is written, so a blank number field leaves
            // its key absent.
            if (ErrorLog.isNotEmpty(afnumber.getValueText())) {
                advancedFilter.put(field.getKey(), afnumber.getValueText());
            }
        }
        if (field instanceof SliderField) {
            final SliderField sliderField = (SliderField) field;
            if (ErrorLog.isNotEmpty(sliderField.getSliderValue())) {
                advancedFilter.put(field.getKey(), sliderField.getSliderValue());
            }
        }
        if (field instanceof InvestmentAmountField) {
            final InvestmentAmountField iaf = (InvestmentAmountField) field;
            final DoubleField valueDoubleField = iaf.getAmountField();
            // An investment amount writes the same text twice: under the outer field's key and
            // under the inner amount field's key.
            if (valueDoubleField != null && ErrorLog.isNotEmpty(valueDoubleField.getValueText())) {
                advancedFilter.put(iaf.getKey(), iaf.getAmountField().getValueText());
                advancedFilter.put(iaf.getAmountField().getKey(), iaf.getAmountField().getValueText());
            }
        }
    }
}
