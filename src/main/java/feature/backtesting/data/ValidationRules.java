/*
 * Holds the backtesting tool's validation rules, read from a scan parameter response, and applies
 * them to a template's advanced filter. fromResponse reads the items under the
 * BacktestingTool/ScanDetails/Validations config and sorts them by type into present, flip,
 * expression and disabled rules; filter ids it cannot find are logged and dropped. The check
 * methods turn each rule's non-blank text into a SubscriptionSettings message, and the enabled and
 * disabled methods split the disabled-rule filters by whether their criteria match the template's
 * scan filters. Outside BacktestingToolTemplate.flowMode 0 each rule-walking method looks at no
 * more than the first rule.
 */
package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import feature.pattern.ExpressionParser;
import feature.portfoliobuilder.ui.BacktestingOptions;
import veldaren.sidecar.SubscriptionSettings;
import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.ConfigItem;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;

public class ValidationRules {
    /**
     * Set in the static block to a rule set with no rules; fromResponse builds new instances and
     * does not assign this field.
     */
    public static ValidationRules INSTANCE;
    /**
     * Rules from ValidatePresents and ValidateAnyPresents items; checkFilters turns their resolved
     * labels into messages.
     */
    private List<FilterDescriptor> presentRules;
    /**
     * Rules from ValidateFlip items, used to update selections and to test single filters.
     */
    private List<FilterSelection> flipRules;
    /**
     * Rules from ValidateExpression items, each a parsed expression over the filter list;
     * checkSorting reports them.
     */
    private List<FilterValueGroup> expressionRules;
    /**
     * Rules from ValidateDisabled items, each pairing one filter with parsed criteria.
     */
    private List<AdvancedFilterGroup> disabledRules;

    private void setPresentRules(final List<FilterDescriptor> rules) {
        this.presentRules = rules;
    }

    private void setFlipRules(final List<FilterSelection> rules) {
        this.flipRules = rules;
    }

    private void setExpressionRules(final List<FilterValueGroup> rules) {
        this.expressionRules = rules;
    }

    private void setDisabledRules(final List<AdvancedFilterGroup> rules) {
        this.disabledRules = rules;
    }

    /**
     * Empty immutable lists, so when fromResponse returns early every method iterates nothing
     * instead of meeting null.
     */
    private ValidationRules() {
        this.presentRules = Collections.emptyList();
        this.flipRules = Collections.emptyList();
        this.expressionRules = Collections.emptyList();
        this.disabledRules = Collections.emptyList();
    }

    /**
     * One message per present rule whose label, resolved against the template's advanced filter,
     * is not blank; an empty list means no rule produced a label.
     */
    public List<SubscriptionSettings> checkFilters(final BacktestingToolTemplate template) {
        final int mode = BacktestingToolTemplate.flowMode;
        final List<SubscriptionSettings> msgs = new ArrayList<SubscriptionSettings>();
        final AdvancedFilter filterInfo = template.getAdvancedFilter();
        for (final FilterDescriptor rule : this.presentRules) {
            final String msg = rule.resolveLabel(filterInfo);
            if (mode == 0 && ErrorLog.isNotBlank(msg)) {
                msgs.add(new SubscriptionSettings(msg));
            }
            if (mode != 0) {
                break;
            }
        }
        return msgs;
    }

    /**
     * Same pattern over the expression rules, using each rule's matched value as the message.
     */
    public List<SubscriptionSettings> checkSorting(final BacktestingToolTemplate template) {
        final int mode = BacktestingToolTemplate.flowMode;
        final List<SubscriptionSettings> msgs = new ArrayList<SubscriptionSettings>();
        final AdvancedFilter filterInfo = template.getAdvancedFilter();
        for (final FilterValueGroup rule : this.expressionRules) {
            final String msg = rule.matchedValue(filterInfo);
            if (mode == 0 && ErrorLog.isNotBlank(msg)) {
                msgs.add(new SubscriptionSettings(msg));
            }
            if (mode != 0) {
                break;
            }
        }
        return msgs;
    }

    /**
     * Passes the caller's selections list to each flip rule together with the template's advanced
     * filter.
     */
    public void applyFlipRules(final BacktestingToolTemplate template, final List<String> selections) {
        final int mode = BacktestingToolTemplate.flowMode;
        final AdvancedFilter filterInfo = template.getAdvancedFilter();
        for (final FilterSelection rule : this.flipRules) {
            rule.applyTo(filterInfo, selections);
            if (mode != 0) {
                break;
            }
        }
    }

    /**
     * True when some flip rule contains the filter; null or no flip rules give false. Outside mode
     * 0 the first rule alone decides.
     */
    public boolean passesFlipRules(final AbstractFilter item) {
        final int mode = BacktestingToolTemplate.flowMode;
        if (item == null) {
            return false;
        }
        for (final FilterSelection selection : this.flipRules) {
            final boolean passes = selection.containsFilter(item);
            if (mode == 0 && !passes) {
                continue;
            }
            return passes;
        }
        return false;
    }

    /**
     * Collects the filter of each disabled rule whose criteria match the template's scan filters.
     */
    public FilterList enabledFilters(final BacktestingToolTemplate template) {
        final int mode = BacktestingToolTemplate.flowMode;
        final FilterList enabled = new FilterList();
        for (final AdvancedFilterGroup rules : this.disabledRules) {
            if (mode != 0) {
                return enabled;
            }
            // A filter already collected is not evaluated again, so it is listed once even when
            // several rules name it.
            if (!enabled.contains(AdvancedFilterGroup.getAbstractFilter(rules))) {
                final boolean enable = rules.matchesFilter(template.getScanFilters());
                if (enable) {
                    enabled.add(AdvancedFilterGroup.getAbstractFilter(rules));
                }
            }
        }
        return enabled;
    }

    /**
     * Mirror of enabledFilters for rules whose criteria do not match; a filter named by two rules
     * can land in both lists when one matches and the other does not.
     */
    public FilterList disabledFilters(final BacktestingToolTemplate template) {
        final int mode = BacktestingToolTemplate.flowMode;
        final FilterList disabled = new FilterList();
        for (final AdvancedFilterGroup rules : this.disabledRules) {
            if (mode != 0) {
                return disabled;
            }
            if (!disabled.contains(AdvancedFilterGroup.getAbstractFilter(rules))) {
                final boolean enable = rules.matchesFilter(template.getScanFilters());
                if (!enable) {
                    disabled.add(AdvancedFilterGroup.getAbstractFilter(rules));
                }
            }
        }
        return disabled;
    }

    /**
     * Always returns a new rule set; a missing validations config or filter list gives one with no
     * rules.
     */
    public static ValidationRules fromResponse(final ScanParameterResponse res) {
        final ValidationRules rules = new ValidationRules();
        final ConfigItem validationsConfig = res.getConfigItem("BacktestingTool/ScanDetails/Validations");
        if (validationsConfig == null) {
            return rules;
        }
        final FilterList filters = res.getFilters();
        if (filters == null) {
            return rules;
        }
        final List<FilterDescriptor> presents = new ArrayList<FilterDescriptor>();
        FilterDescriptor rankerPresent = null;
        FilterDescriptor capPresent = null;
        final List<FilterSelection> flips = new ArrayList<FilterSelection>();
        final List<FilterValueGroup> expressions = new ArrayList<FilterValueGroup>();
        final List<AdvancedFilterGroup> disabled = new ArrayList<AdvancedFilterGroup>();
        // The item type picks the builder; unknown types and items whose builder returns null are
        // skipped.
        for (final ConfigItem current : validationsConfig) {
            if ("ValidatePresents".equals(current.getType())) {
                final FilterDescriptor present = buildPresentRule(res, filters, current);
                if (present == null) {
                    continue;
                }
                presents.add(present);
            }
            else if ("ValidateAnyPresents".equals(current.getType())) {
                final FilterDescriptor present = buildAnyPresentRule(res, filters, current);
                if (present == null) {
                    continue;
                }
                presents.add(present);
            }
            else if ("ValidateFlip".equals(current.getType())) {
                final FilterSelection flip = buildFlipRule(res, filters, current);
                if (flip == null) {
                    continue;
                }
                flips.add(flip);
            }
            else if ("ValidateExpression".equals(current.getType())) {
                final FilterValueGroup expression = buildExpressionRule(res, filters, current);
                if (expression == null) {
                    continue;
                }
                expressions.add(expression);
            }
            else {
                if (!"ValidateDisabled".equals(current.getType())) {
                    continue;
                }
                final AdvancedFilterGroup disable = buildDisabledRule(res, filters, current);
                if (disable == null) {
                    continue;
                }
                disabled.add(disable);
            }
        }
        // A present rule naming BT_RANKING_CRITERIA is the market-cap variant if it also names
        // BT_MARKET_CAP_CRITERIA, else the plain ranker; with several of a kind, the last one is
        // kept.
        for (final FilterDescriptor presentRule : presents) {
            if (presentRule.containsSymbol("BT_RANKING_CRITERIA")) {
                if (presentRule.containsSymbol("BT_MARKET_CAP_CRITERIA")) {
                    capPresent = presentRule;
                    continue;
                }
                rankerPresent = presentRule;
            }
        }
        // only one of the two ranking rules stays active
        if (rankerPresent != null && capPresent != null) {
            // Market-cap mode drops the plain ranker rule and any other mode drops the market-cap
            // rule; with only one kind present, nothing is removed.
            if (BacktestingOptions.isMarketCapMode()) {
                presents.remove(rankerPresent);
            }
            else {
                presents.remove(capPresent);
            }
        }
        // The lists are stored only after pruning, so the stored present rules never hold both
        // ranking variants found above.
        rules.setFlipRules(flips);
        rules.setPresentRules(presents);
        rules.setExpressionRules(expressions);
        rules.setDisabledRules(disabled);
        return rules;
    }

    /**
     * Null when none of the listed filter ids were found, so the item is dropped.
     */
    private static FilterDescriptor buildPresentRule(final ScanParameterResponse response, final FilterList filters, final ConfigItem match) {
        final FilterDescriptor present = new FilterDescriptor(null);
        configurePresentRule(present, response, filters, match);
        if (present.isEmpty()) {
            return null;
        }
        return present;
    }

    /**
     * Same as buildPresentRule, but built on an AnyFilterDescriptor.
     */
    private static FilterDescriptor buildAnyPresentRule(final ScanParameterResponse response, final FilterList filters, final ConfigItem match) {
        final AnyFilterDescriptor present = new AnyFilterDescriptor(null);
        configurePresentRule(present, response, filters, match);
        if (present.isEmpty()) {
            return null;
        }
        return present;
    }

    /**
     * The item's details become the label and its value is a comma-separated list of filter ids;
     * e.g. value "A,B" with only A known stores A with its display value and logs B.
     */
    private static void configurePresentRule(final FilterDescriptor present, final ScanParameterResponse response, final FilterList filters, final ConfigItem match) {
        present.setLabel(match.getDetails());
        for (final String id : ErrorLog.split(match.getValue(), ",")) {
            final AbstractFilter aFilter = filters.findById(id);
            if (aFilter == null) {
                ErrorLog.logError("BTT: Filter %s not found for validation item %s", new Object[]{id, match});
                continue;
            }
            present.putFilter(aFilter, aFilter.getDisplayValue(response));
        }
    }

    /**
     * Same id handling as the present rules, without a label; null when no id resolves.
     */
    private static FilterSelection buildFlipRule(final ScanParameterResponse response, final FilterList filters, final ConfigItem match) {
        final List<String> ids = ErrorLog.split(match.getValue(), ",");
        final FilterSelection flip = new FilterSelection(null);
        for (final String id : ids) {
            final AbstractFilter aFilter = filters.findById(id);
            if (aFilter == null) {
                ErrorLog.logError("BTT: Filter %s not found for validation item %s", new Object[]{id, match});
                continue;
            }
            flip.putFilter(aFilter, aFilter.getDisplayValue(response));
        }
        if (flip.isEmpty()) {
            return null;
        }
        return flip;
    }

    /**
     * Never returns null: the value is parsed as an expression and the details are stored as the
     * filter value, so each ValidateExpression item is kept.
     */
    private static FilterValueGroup buildExpressionRule(final ScanParameterResponse response, final FilterList filters, final ConfigItem match) {
        final FilterValueGroup expression = new FilterValueGroup(ExpressionParser.parse(match.getValue()), filters);
        expression.setFilterValue(match.getDetails());
        return expression;
    }

    /**
     * The value is a single filter id and the details its criteria expression; an unknown id is
     * logged and gives null.
     */
    private static AdvancedFilterGroup buildDisabledRule(final ScanParameterResponse response, final FilterList filters, final ConfigItem match) {
        final String id = match.getValue();
        final String criteria = match.getDetails();
        final AbstractFilter aFilter = filters.findById(match.getValue());
        if (aFilter != null) {
            return new AdvancedFilterGroup(aFilter, ExpressionParser.parse(criteria), filters);
        }
        ErrorLog.logError("BTT: Filter %s not found for validation item %s", new Object[]{id, match});
        return null;
    }

    static {
        ValidationRules.INSTANCE = new ValidationRules();
    }
}
