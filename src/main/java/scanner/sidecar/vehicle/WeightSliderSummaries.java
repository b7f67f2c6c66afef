/*
 * Checks the weight sliders of a selector tree and tells the user what was changed. showSummary
 * walks every item recursively twice: appendRangeEntries first pulls each set minimum and maximum
 * weight into MIN_WEIGHT to MAX_WEIGHT, then appendEntries raises weights that fall below a
 * per-item enforced minimum. Each pass writes the new value straight back into the item's
 * WeightedSelectionModel and records a SliderEntry holding the title, the old values and the new
 * values. A separate path, collectSliderEntries, spreads the unused part of two configured totals
 * over a list's items, level by level, and records each item whose state changed.
 * showSummaryDialog joins up to three such lists into one HTML-style message and schedules it for
 * display only when there is something to say.
 */
package scanner.sidecar.vehicle;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import feature.pb.ui.sidecar.ListSelectorModel;
import feature.pb.ui.sidecar.SelectorTreeBuilder;
import feature.pb.ui.sidecar.WeightedSelectionModel;
import jutils.ErrorLog;
import scanner.filter.AbstractFilter;
import scanner.filter.WeightSliderConfiguration;
import scanner.filter.WeightSliderConfigurations;
import scanner.sidecar.vehicle.fields.selector.ColumnTreeUtils;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;
import scanner.sidecar.vehicle.fields.selector.SelectableTreeNode;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import obtator.jutils.thread.Scheduler;

/**
 * Every member is static and the class keeps no state of its own. The only shared data are the
 * tree items and weight models passed in, and every collect method changes them in place while it
 * builds its entries.
 */
public class WeightSliderSummaries {

    /**
     * Lower end of the weight range. It is also the default enforced minimum when an item has no
     * matching "minValue" attribute, and the value that a weight of Integer.MAX_VALUE is reset to.
     */
    public static final Integer MIN_WEIGHT = 0;
    /**
     * Upper end of the weight range. Weights above it are lowered to it, and it appears as the
     * range end in the first two sections of the summary message.
     */
    public static final Integer MAX_WEIGHT = 100;


    /**
     * The range pass runs before the enforced-minimum pass, so the second pass compares weights
     * that are already clamped. Its entries fill the dialog's second section, whose message shows
     * the first configuration's minimum weight as the lower bound. The third section always
     * receives an empty list here, so redistribution notes never appear through this method.
     */
    public static void showSummary(Window owner, AbstractFilter filter, SelectorTreeModel model, boolean onlyIfModified) {
        List<SliderEntry> firstMinEntries = collectWeightEntries(filter, model, onlyIfModified);
        List<SliderEntry> secondMinEntries = collectEntries(filter, model);
        List<SliderEntry> thirdMinEntries = Collections.emptyList();
        showSummaryDialog(owner, firstMinEntries, secondMinEntries, thirdMinEntries, filter);
    }


    /**
     * Brings the weights of the model into range before its selection is written, and shows the
     * summary of what changed, as {@link #showSummary}.
     */
    public static void update(Window owner, AbstractFilter filter, SelectorTreeModel model, boolean onlyIfModified) {
        // Delegates with the same arguments, so update and showSummary behave the same. The range
        // and minimum corrections happen inside the collect passes that showSummary runs.
        showSummary(owner, filter, model, onlyIfModified);
    }

    /**
     * Only the top-level items are iterated here; appendRangeEntries recurses into children, so
     * each parent's entry comes before those of its descendants. Because the clamped weights are
     * written back, a second call finds nothing left to report for the values it already moved.
     */
    public static List<SliderEntry> collectWeightEntries(AbstractFilter filter, SelectorTreeModel model, boolean onlyIfModified) {
        List<SliderEntry> sliderEntries = new ArrayList<>();
        for (ListSelectorModelItem item: model.getItems()) {
            appendRangeEntries(filter, item, sliderEntries, onlyIfModified);
        }

        return sliderEntries;
    }

    /**
     * Same walk as collectWeightEntries but through appendEntries. That method returns at once
     * when the filter has no weight sliders, so the result is then empty and no child is visited.
     */
    public static List<SliderEntry> collectEntries(AbstractFilter filter, SelectorTreeModel model) {
        List<SliderEntry> sliderEntries = new ArrayList<>();
        for (ListSelectorModelItem item: model.getItems()) {
            appendEntries(filter, item, sliderEntries);
        }

        return sliderEntries;
    }


    /**
     * Works on a ListSelectorModel rather than a SelectorTreeModel and yields redistribution
     * entries, which carry their item and no original values. The list stays empty unless the
     * model has exactly two non-null configurations.
     */
    public static List<SliderEntry> collectSliderEntries(ListSelectorModel listModel) {
        List<SliderEntry> sliderEntries = new ArrayList<>();
        appendConfigurationEntries(listModel, sliderEntries);

        return sliderEntries;
    }


    /**
     * Builds up to three sections in the order min, max, toggle, and writes a section only when
     * its list is non-empty. The first two sections pass their label four arguments: the original
     * values, a lower bound, MAX_WEIGHT and the adjusted values.
     */
    public static void showSummaryDialog(Window owner, List<SliderEntry> minEntries, List<SliderEntry> maxEntries, List<SliderEntry> toggleEntries, AbstractFilter filter) {
        StringBuilder text = new StringBuilder();

        if(!ErrorLog.isEmpty(minEntries)) {
            StringBuilder minVariables = new StringBuilder();
            StringBuilder minValues = new StringBuilder();

            for (SliderEntry sliderEntry: minEntries) {
                // The separator is written before every item but the first, so entries A(-3) and
                // B(150) give "A(-3), B(150)".
                if (minVariables.length() > 0) {
                    minVariables.append(", ");
                }
                minVariables.append(sliderEntry.getTitle()).append("(").append(sliderEntry.getOriginalValues()).append(")");
            }

            // A second pass over the same list builds the corrected side in the same order, so the
            // nth title in both strings refers to the same entry. With the example above this
            // gives "A(0), B(100)".
            for (SliderEntry sliderEntry: minEntries) {
                if (minValues.length() > 0) {
                    minValues.append(", ");
                }
                minValues.append(sliderEntry.getTitle()).append("(").append(sliderEntry.getAdjustedValues()).append(")");
            }

            ActionTag minLabel = TimeTagLabels.WEIGHT_LIMITS_ADJUSTED;
            // Ranking and industry filters get their own wording; any other filter code keeps the
            // general label set just above.
            if (ErrorLog.areEqual("BT_RANKING_CRITERIA", filter.getCode())) {
                minLabel = TimeTagLabels.RANKING_WEIGHT_LIMITS_ADJUSTED;
            } else if (ErrorLog.areEqual("BT_INDUSTRY", filter.getCode())) {
                minLabel = TimeTagLabels.INDUSTRY_WEIGHT_LIMITS_ADJUSTED;
            }
            // Both bounds are written as decimal text, so the range in this section reads 0 to
            // 100.
            text.append(minLabel.format(minVariables.toString(), String.valueOf(WeightSliderSummaries.MIN_WEIGHT), String.valueOf(WeightSliderSummaries.MAX_WEIGHT), minValues.toString()));
        }

        if(!ErrorLog.isEmpty(maxEntries)) {
            // The blank line between sections is written only when an earlier section already
            // produced text.
            if (text.length() > 0) {
                text.append("<br>").append("<br>");
            }

            StringBuilder maxVariables = new StringBuilder();
            StringBuilder maxValues = new StringBuilder();

            for (SliderEntry sliderEntry: maxEntries) {
                if (maxVariables.length() > 0) {
                    maxVariables.append(", ");
                }
                maxVariables.append(sliderEntry.getTitle()).append("(").append(sliderEntry.getOriginalValues()).append(")");
            }

            for (SliderEntry sliderEntry: maxEntries) {
                if (maxValues.length() > 0) {
                    maxValues.append(", ");
                }
                maxValues.append(sliderEntry.getTitle()).append("(").append(sliderEntry.getAdjustedValues()).append(")");
            }

            ActionTag maxLabel = TimeTagLabels.WEIGHT_LIMITS_ADJUSTED;
            if (ErrorLog.areEqual("BT_RANKING_CRITERIA", filter.getCode())) {
                maxLabel = TimeTagLabels.RANKING_WEIGHT_LIMITS_ADJUSTED;
            } else if (ErrorLog.areEqual("BT_INDUSTRY", filter.getCode())) {
                maxLabel = TimeTagLabels.INDUSTRY_WEIGHT_LIMITS_ADJUSTED;
            }
            // Unlike the first section, the lower bound shown is the minimum weight of the
            // filter's first slider configuration. When the entries come from collectEntries, they
            // can exist only if the filter has at least one configuration, because entries are
            // recorded only inside the loop over the configurations.
            text.append(maxLabel.format(maxVariables.toString(), String.valueOf(filter.getWeightSliderConfigurations().get(0).getMinimumWeight()), String.valueOf(WeightSliderSummaries.MAX_WEIGHT), maxValues.toString()));
        }

        if(!ErrorLog.isEmpty(toggleEntries)) {
            // Sorting happens in place on the caller's list. A heading is written each time the
            // type differs from the previous entry, so each heading appears once only if the
            // comparator keeps entries of one type adjacent.
            Collections.sort(toggleEntries, new SliderEntryComparator());
            if (text.length() > 0) {
                text.append("<br>").append("<br>");
            }

            ActionTag linkText = null;
            StringBuilder variables = new StringBuilder();
            for (SliderEntry sliderEntry: toggleEntries) {
                ListSelectorModelItem sliderItem = sliderEntry.getItem();

                ListSelectorModelItem parent = sliderItem.getParent();
                // The item decides the heading: no parent means a top-level item, a parent plus
                // children means a group, and a parent without children means a leaf. Each toggle
                // entry therefore needs its tree item.
                ActionTag type = (parent != null) ? ((sliderItem.hasChildren()) ? TimeTagLabels.GROUP_ITEMS : TimeTagLabels.LEAF_ITEMS) : TimeTagLabels.TOP_LEVEL_ITEMS;

                // a new group heading is written whenever the item type changes
                boolean groupStarted = false;
                // An identity comparison is enough here because type is always one of three
                // TimeTagLabels fields. Example: top-level A and B followed by leaf C yields
                // "<b>T</b> A (x), B (y); <b>L</b> C (z)", where T and L are the two heading
                // texts.
                if ((linkText == null) || (linkText != type)) {
                    if (variables.length() > 0) {
                        variables.append(";").append(" ");
                    }

                    variables.append("<b>").append(type.getText()).append("</b>").append(" ");
                    linkText = type;
                    groupStarted = true;
                }

                // groupStarted keeps a comma from following a heading directly; after a heading,
                // the title follows the bold text and one space.
                if (!groupStarted && variables.length() > 0) {
                    variables.append(",").append(" ");
                }
                variables.append(sliderEntry.getTitle()).append(" ");


                // Only the adjusted values are shown, since entries made by redistributeWeights
                // are built without original values.
                variables.append("(").append(sliderEntry.getAdjustedValues()).append(")");
            }

            // All groups go into one WEIGHTS_REDISTRIBUTED message, which, unlike the first two
            // sections, receives no range bounds.
            text.append(TimeTagLabels.WEIGHTS_REDISTRIBUTED.format(variables.toString()));
        }

        if(text.length() > 0) {
            // The text is handed to a SummaryDisplayTask through Scheduler with a delay argument
            // of 500 instead of being shown during this call, so the method returns before the
            // user sees anything. An empty text schedules nothing at all.
            Scheduler.schedule(500, new SummaryDisplayTask(text, owner));
        }
    }


    /**
     * Raises set weights that lie below the item's enforced minimum, read from the attribute named
     * after the configuration key plus "minValue" and defaulting to MIN_WEIGHT. Example: with an
     * enforced minimum of 5 and a minimum weight of 2, the model is set to 5 and the entry records
     * "2" and "5". The early returns also skip the item's children, so nothing below a
     * non-weighted or select-all item is checked.
     */
    private static void appendEntries(AbstractFilter filter, ListSelectorModelItem item, Collection<SliderEntry> sliderEntries) {
        if(!filter.hasWeightSliders()) {
            return;
        }


        SelectableTreeNode component = item.getValue();
        if(!(component instanceof WeightedSelectionModel)) {
            return;
        }
        if(ErrorLog.areEqual("<Select-All>", item.getId())) {
            return;
        }


        StringBuilder minValues = new StringBuilder();
        StringBuilder minSummary = new StringBuilder();

        WeightedSelectionModel sliderModel = (WeightedSelectionModel) component;

        boolean sliderEnabledForType;

        for (WeightSliderConfiguration sliderConfiguration: filter.getWeightSliderConfigurations()) {
            sliderEnabledForType = sliderConfiguration.isMinEnabled();
            if (sliderEnabledForType) {
                sliderEnabledForType = WeightedSelectionModel.isSet(sliderModel.getMinWeight());
                if(sliderEnabledForType) {
                    int minValue = sliderModel.getMinWeight();
                    // After the range pass in showSummary every set weight is at least 0, so with
                    // the default of 0 only an explicit attribute can trigger a raise.
                    int minEnforced = item.getAttributes().get(sliderConfiguration.getKey() + "minValue", WeightSliderSummaries.MIN_WEIGHT, Integer.class);
                    if(minValue < minEnforced) {
                        minValues.append(String.valueOf(minValue));
                        minValue = minEnforced;
                        minSummary.append(String.valueOf(minValue));

                        // The raised value is written back at once, so the dialog reports a change
                        // that has already been applied to the model.
                        sliderModel.setMinWeight(minValue);
                    }

                    // a checked minimum leaves the maximum of this configuration unchecked
                    continue;
                }
            }
            // The maximum is compared with the same "minValue" attribute as the minimum, so only a
            // maximum below the enforced minimum is raised; no upper limit is checked in this
            // method.
            sliderEnabledForType = sliderConfiguration.isMaxEnabled();
            if (sliderEnabledForType) {
                sliderEnabledForType = WeightedSelectionModel.isSet(sliderModel.getMaxWeight());
            }
            if(sliderEnabledForType) {
                int maxValue = sliderModel.getMaxWeight();

                int minEnforced = item.getAttributes().get(sliderConfiguration.getKey() + "minValue", WeightSliderSummaries.MIN_WEIGHT, Integer.class);
                if(maxValue < minEnforced) {
                    if (minValues.length() > 0) {
                        minValues.append(", ");
                    }
                    minValues.append(String.valueOf(maxValue));

                    maxValue = minEnforced;

                    if (minSummary.length() > 0) {
                        minSummary.append(", ");
                    }
                    minSummary.append(String.valueOf(maxValue));

                    sliderModel.setMaxWeight(maxValue);
                }
            }
        }

        // An entry is added only when at least one value was raised for this item.
        if (minValues.length() > 0) {
            sliderEntries.add(new SliderEntry(item.getTitle(), minValues.toString(), minSummary.toString()));
        }

        // Children are checked after their parent, so entries follow tree order.
        for (ListSelectorModelItem childItem : item.getChildren()) {
            appendEntries(filter, childItem, sliderEntries);
        }
    }

    // Clamps weights outside [MIN_WEIGHT, MAX_WEIGHT] and records the original and corrected values.
    private static void appendRangeEntries(AbstractFilter filter, ListSelectorModelItem item, Collection<SliderEntry> sliderEntries, boolean onlyIfModified) {
        // A value is recorded only when it actually moves, but a value already inside the range is
        // still written back unchanged through setMinWeight or setMaxWeight.
        SelectableTreeNode component = item.getValue();

        StringBuilder rangeValues = new StringBuilder();
        StringBuilder rangeSummary = new StringBuilder();

        boolean sliderEnabled = false;

        // There are two modes. With weight sliders, each configuration's enabled flags gate the
        // checks. Without them, the checks run only when onlyIfModified is true and then cover
        // both weights with no configuration involved.
        if(filter.hasWeightSliders()) {
            // The select-all row is left untouched, but unlike in appendEntries its children are
            // still visited by the recursion at the end.
            sliderEnabled = ErrorLog.areEqual("<Select-All>", item.getId());
            if(!sliderEnabled) {
                sliderEnabled = filter.hasWeightSliders();
                if(sliderEnabled && (component instanceof WeightedSelectionModel)) {
                    WeightedSelectionModel model = (WeightedSelectionModel) component;

                    for (WeightSliderConfiguration sliderConfig : filter.getWeightSliderConfigurations()) {
                        // For each configuration the minimum and maximum checks run one after the
                        // other; there is no continue between them as there is in appendEntries.
                        sliderEnabled = sliderConfig.isMinEnabled();
                        if (sliderEnabled) {
                            sliderEnabled = WeightedSelectionModel.isSet(model.getMinWeight());
                            if(sliderEnabled) {
                                int minValue = model.getMinWeight();
                                // There are three cases. A value below 0 is raised to 0,
                                // Integer.MAX_VALUE is shown as "-" and reset to 0, and a value
                                // above 100 is lowered to 100. The MAX_VALUE test comes before the
                                // upper-bound test, so that value ends at 0 rather than 100.
                                if (minValue < WeightSliderSummaries.MIN_WEIGHT) {
                                    rangeValues.append(String.valueOf(minValue));
                                    minValue = WeightSliderSummaries.MIN_WEIGHT;

                                    rangeSummary.append(String.valueOf(minValue));
                                } else if (minValue == Integer.MAX_VALUE) {
                                    rangeValues.append("-");
                                    minValue = WeightSliderSummaries.MIN_WEIGHT;

                                    rangeSummary.append(String.valueOf(minValue));
                                } else if (minValue > WeightSliderSummaries.MAX_WEIGHT) {
                                    rangeValues.append(String.valueOf(minValue));
                                    minValue = WeightSliderSummaries.MAX_WEIGHT;

                                    rangeSummary.append(String.valueOf(minValue));
                                }

                                model.setMinWeight(minValue);
                            }
                        }
                        sliderEnabled = sliderConfig.isMaxEnabled();
                        if(sliderEnabled) {
                            sliderEnabled = WeightedSelectionModel.isSet(model.getMaxWeight());
                        }
                        if(sliderEnabled) {
                            // maxEnforced holds the current maximum weight and goes through the
                            // same three cases as the minimum, prefixed with ", " when the minimum
                            // already recorded something. Example: a minimum of -3 and a maximum
                            // of 150 give originals "-3, 150" and adjusted values "0, 100".
                            int maxEnforced = model.getMaxWeight();
                            if (maxEnforced < WeightSliderSummaries.MIN_WEIGHT) {
                                if (rangeValues.length() > 0) {
                                    rangeValues.append(", ");
                                }
                                rangeValues.append(String.valueOf(maxEnforced));
                                maxEnforced = WeightSliderSummaries.MIN_WEIGHT;

                                if (rangeSummary.length() > 0) {
                                    rangeSummary.append(", ");
                                }
                                rangeSummary.append(String.valueOf(maxEnforced));
                            } else if (maxEnforced == Integer.MAX_VALUE) {
                                if (rangeValues.length() > 0) {
                                    rangeValues.append(", ");
                                }
                                rangeValues.append("-");
                                maxEnforced = WeightSliderSummaries.MIN_WEIGHT;

                                if (rangeSummary.length() > 0) {
                                    rangeSummary.append(", ");
                                }
                                rangeSummary.append(String.valueOf(maxEnforced));
                            } else if (maxEnforced > WeightSliderSummaries.MAX_WEIGHT) {
                                if (rangeValues.length() > 0) {
                                    rangeValues.append(", ");
                                }
                                rangeValues.append(String.valueOf(maxEnforced));
                                maxEnforced = WeightSliderSummaries.MAX_WEIGHT;

                                if (rangeSummary.length() > 0) {
                                    rangeSummary.append(", ");
                                }
                                rangeSummary.append(String.valueOf(maxEnforced));
                            }

                            model.setMaxWeight(maxEnforced);
                        }
                    }
                }
            }
        } else {
            // Without weight sliders, onlyIfModified alone decides whether this item is checked.
            // When it is false, nothing is clamped or recorded for the item, though its children
            // are still visited.
            sliderEnabled = onlyIfModified;
            if(sliderEnabled && (component instanceof WeightedSelectionModel)) {
                WeightedSelectionModel model = (WeightedSelectionModel)component;

                // In this mode both weights are checked whenever they are set, and no
                // configuration flags are consulted.
                sliderEnabled = WeightedSelectionModel.isSet(model.getMinWeight());
                if(sliderEnabled) {
                    int minValue = model.getMinWeight();
                    if (minValue < WeightSliderSummaries.MIN_WEIGHT) {
                        rangeValues.append(String.valueOf(minValue));
                        minValue = WeightSliderSummaries.MIN_WEIGHT;

                        rangeSummary.append(String.valueOf(minValue));
                    } else if (minValue == Integer.MAX_VALUE) {
                        rangeValues.append("-");
                        minValue = WeightSliderSummaries.MIN_WEIGHT;

                        rangeSummary.append(String.valueOf(minValue));
                    } else if (minValue > WeightSliderSummaries.MAX_WEIGHT) {
                        rangeValues.append(String.valueOf(minValue));
                        minValue = WeightSliderSummaries.MAX_WEIGHT;

                        rangeSummary.append(String.valueOf(minValue));
                    }

                    model.setMinWeight(minValue);
                }


                sliderEnabled = WeightedSelectionModel.isSet(model.getMaxWeight());
                if(sliderEnabled) {
                    int maxValue = model.getMaxWeight();
                    if (maxValue < WeightSliderSummaries.MIN_WEIGHT) {
                        if (rangeValues.length() > 0) {
                            rangeValues.append(", ");
                        }
                        rangeValues.append(String.valueOf(maxValue));
                        maxValue = WeightSliderSummaries.MIN_WEIGHT;

                        if (rangeSummary.length() > 0) {
                            rangeSummary.append(", ");
                        }
                        rangeSummary.append(String.valueOf(maxValue));
                    } else if (maxValue == Integer.MAX_VALUE) {
                        if (rangeValues.length() > 0) {
                            rangeValues.append(", ");
                        }
                        rangeValues.append("-");
                        maxValue = WeightSliderSummaries.MIN_WEIGHT;

                        if (rangeSummary.length() > 0) {
                            rangeSummary.append(", ");
                        }
                        rangeSummary.append(String.valueOf(maxValue));
                    } else if (maxValue > WeightSliderSummaries.MAX_WEIGHT) {
                        if (rangeValues.length() > 0) {
                            rangeValues.append(", ");
                        }
                        rangeValues.append(String.valueOf(maxValue));
                        maxValue = WeightSliderSummaries.MAX_WEIGHT;

                        if (rangeSummary.length() > 0) {
                            rangeSummary.append(", ");
                        }
                        rangeSummary.append(String.valueOf(maxValue));
                    }

                    model.setMaxWeight(maxValue);
                }
            }
        }

        // An entry appears only for items where at least one value moved.
        if (rangeValues.length() > 0) {
            sliderEntries.add(new SliderEntry(item.getTitle(), rangeValues.toString(), rangeSummary.toString()));
        }

        // Recursion happens in both modes and for the select-all row, so every descendant is
        // visited.
        for (ListSelectorModelItem childItem : item.getChildren()) {
            appendRangeEntries(filter, childItem, sliderEntries, onlyIfModified);
        }
    }


    /**
     * Redistribution needs a pair of configurations: the first one's total is the budget for
     * minimum weights and the second one's is the budget for maximum weights. A null list, any
     * other count, or a null first or second configuration adds no entries.
     */
    private static void appendConfigurationEntries(ListSelectorModel listModel, Collection<SliderEntry> sliderEntries) {
        WeightSliderConfigurations sliderConfigurations = listModel.getWeightSliderConfigurations();
        if(sliderConfigurations == null) {
            return;
        }

        if(sliderConfigurations.size() != 2) {
            return;
        }

        WeightSliderConfiguration firstSliderConfig = sliderConfigurations.getFirst();
        WeightSliderConfiguration secondSliderConfig = sliderConfigurations.getSecond();

        if(firstSliderConfig == null) {
            return;
        }

        if (secondSliderConfig != null) {
            redistributeWeights(sliderEntries, sliderConfigurations, firstSliderConfig.getTotalWeight(), secondSliderConfig.getTotalWeight(), listModel.getItems());
        }
    }


    // Spreads what is left of the totals over the enabled items, records every changed item and descends into groups.
    private static void redistributeWeights(Collection<SliderEntry> sliderEntries, WeightSliderConfigurations constraints, int initialMinTotal, int initialMaxTotal, List<ListSelectorModelItem> items) {
        // These start as the two totals and become what is left after subtracting every counted
        // weight of the expanded items. Only a positive remainder is spread, so weights are never
        // lowered here.
        int minAvailable;
        int maxAvailable;

        minAvailable = initialMinTotal;
        maxAvailable = initialMaxTotal;

        // These states are taken before any weight is changed. The report loop further down
        // compares each of them, using equals, with the item's current value to find the items
        // that changed.
        Map<ListSelectorModelItem, SelectableTreeNode> oldStates = ColumnTreeUtils.collectStates(items);

        List<ListSelectorModelItem> dependentMinItems = new ArrayList<>();
        List<ListSelectorModelItem> dependentMaxItems = new ArrayList<>();

        for (ListSelectorModelItem next : items) {
            SelectableTreeNode nextValue = next.getValue();
            // Items whose value is not expanded neither count against the totals nor receive a
            // share, and they are skipped again when values are pushed down and when the method
            // recurses.
            if (!nextValue.isExpanded()) {
                continue;
            }

            // Every expanded value must be a WeightedSelectionModel, or this cast throws
            // ClassCastException.
            WeightedSelectionModel oldModel = (WeightedSelectionModel) next.getValue();

            // An item is subtracted and listed once for each configuration that enables that side
            // and counts the weight. If both configurations enable minimums, the item appears
            // twice in dependentMinItems.
            for (WeightSliderConfiguration sliderConfiguration: constraints) {
                boolean sliderEnabledForType = sliderConfiguration.isMinEnabled();
                if(sliderEnabledForType) {
                    sliderEnabledForType = WeightedSelectionModel.countsTowardTotal(oldModel.getMinWeight());
                    if(sliderEnabledForType) {
                        minAvailable -= oldModel.getMinWeight();

                        dependentMinItems.add(next);
                    }
                }
                sliderEnabledForType = sliderConfiguration.isMaxEnabled();
                if(sliderEnabledForType) {
                    sliderEnabledForType = WeightedSelectionModel.countsTowardTotal(oldModel.getMaxWeight());
                }
                if(sliderEnabledForType) {
                    maxAvailable -= oldModel.getMaxWeight();

                    dependentMaxItems.add(next);
                }
            }
        }

        if (minAvailable > 0) {
            if(!dependentMinItems.isEmpty()) {
                // Integer division gives each item an equal share. Example: a total of 100 with
                // minimums 20, 30 and 40 leaves 10; three items get 3 each, which makes 23, 33 and
                // 43 and leaves 1.
                int dstributedMin = minAvailable / dependentMinItems.size();

                for (ListSelectorModelItem item : dependentMinItems) {
                    WeightedSelectionModel dependent = (WeightedSelectionModel) item.getValue();
                    dependent.setMinWeight(dependent.getMinWeight() + dstributedMin);

                    minAvailable -= dstributedMin;
                }

                // the remainder of the division is handed out one by one
                if (minAvailable != 0) {
                    // What is left here is the division remainder, between 1 and the item count
                    // minus one, so the step is +1 and the first items in list order each get one
                    // more. In the example the first item becomes 24, and the total is 100 again.
                    int moveStep = minAvailable;
                    if (moveStep> 0) {
                        moveStep = 1;
                    } else  {
                        moveStep = -1;
                    }

                    for (ListSelectorModelItem item : dependentMinItems) {
                        WeightedSelectionModel dependent = (WeightedSelectionModel) item.getValue();
                        dependent.setMinWeight(dependent.getMinWeight() + moveStep);

                        minAvailable -= moveStep;

                        if (minAvailable == 0) {
                            break;
                        }
                    }
                }
            }
        }

        // Maximum weights follow the same share-then-remainder steps against the second total.
        if ((maxAvailable > 0) && !dependentMaxItems.isEmpty()) {
            int dstributedMax = maxAvailable / dependentMaxItems.size();

            for (ListSelectorModelItem item : dependentMaxItems) {
                WeightedSelectionModel dependent = (WeightedSelectionModel) item.getValue();

                dependent.setMaxWeight(dependent.getMaxWeight() + dstributedMax);

                maxAvailable -= dstributedMax;
            }

            if (maxAvailable != 0) {
                int moveStep = maxAvailable;
                if (moveStep> 0) {
                    moveStep = 1;
                } else  {
                    moveStep = -1;
                }

                for (ListSelectorModelItem item : dependentMaxItems) {
                    WeightedSelectionModel dependent = (WeightedSelectionModel) item.getValue();
                    dependent.setMaxWeight(dependent.getMaxWeight() + moveStep);

                    maxAvailable -= moveStep;

                    if (maxAvailable == 0) {
                        break;
                    }
                }
            }
        }
        // Every item is compared here, expanded or not. A changed item gets an entry with its item
        // and no original values, and its summary lists each changed weight as the label, the old
        // value, the CHANGED_TO text, and the new value with a percent sign, joined by ", ".
        for (ListSelectorModelItem next : items) {
            SelectableTreeNode oldState = oldStates.get(next);

            // Each item needs an entry in oldStates; a missing one makes equals throw
            // NullPointerException.
            boolean sliderEnabled = !oldState.equals(next.getValue());
            if (sliderEnabled) {
                WeightedSelectionModel nextModel = (WeightedSelectionModel) next.getValue();
                WeightedSelectionModel oldModel = (WeightedSelectionModel) oldState;

                StringBuilder summary = new StringBuilder();
                if (oldModel.getMinWeight() != nextModel.getMinWeight()) {
                    summary.append(TimeTagLabels.MIN_WEIGHT_LABEL.getTextWithSuffix(":")).append(" ").append(oldModel.getMinWeight()).append(" ").append(TimeTagLabels.CHANGED_TO.getText()).append(" ").append(nextModel.getMinWeight()).append("%");
                }

                if (oldModel.getMaxWeight() != nextModel.getMaxWeight()) {
                    if (summary.length() > 0) {
                        summary.append(", ");
                    }
                    summary.append(TimeTagLabels.MAX_WEIGHT_LABEL.getTextWithSuffix(":")).append(" ").append(oldModel.getMaxWeight()).append(" ").append(TimeTagLabels.CHANGED_TO.getText()).append(" ").append(nextModel.getMaxWeight()).append("%");
                }

                sliderEntries.add(new SliderEntry(next, null, summary.toString()));
            }

        }

        // After the report, each expanded item pushes its weights down to all its descendants.
        // When selectionMatches with flags true, false holds, every descendant gets the item's
        // maximum; with false, true, every descendant gets its minimum. Changes made here are not
        // part of this level's report, which has already run.
        for (ListSelectorModelItem next : items) {
            if (!next.getValue().isExpanded()) {
                continue;
            }

            WeightedSelectionModel model = (WeightedSelectionModel) next.getValue();
            List<ListSelectorModelItem> childItems = ColumnTreeUtils.descendants(next);

            boolean sliderValueModified = SelectorTreeBuilder.selectionMatches(next, (WeightedSelectionModel) oldStates.get(next), true, false);
            if(sliderValueModified) {
                for (ListSelectorModelItem nextChild : childItems) {
                    ((WeightedSelectionModel) nextChild.getValue()).setMaxWeight(model.getMaxWeight());
                }
            }
            sliderValueModified = SelectorTreeBuilder.selectionMatches(next, (WeightedSelectionModel) oldStates.get(next), false,true);
            if(sliderValueModified) {
                for (ListSelectorModelItem nextChild : childItems) {
                    ((WeightedSelectionModel) nextChild.getValue()).setMinWeight(model.getMinWeight());
                }
            }
        }

        // The recursion uses each expanded group's own new minimum and maximum as the totals for
        // its direct children. Children whose weights fall short of the parent's values are
        // therefore topped up toward them, level by level.
        for (ListSelectorModelItem next : items) {
            boolean sliderEnabled = next.getValue().isExpanded();
            if (!sliderEnabled) {
                continue;
            }
            sliderEnabled = next.hasChildren();
            if(sliderEnabled) {
                WeightedSelectionModel nextModel;
                nextModel = (WeightedSelectionModel) next.getValue();

                redistributeWeights(sliderEntries, constraints, nextModel.getMinWeight(), nextModel.getMaxWeight(), next.getChildren());
            }
        }
    }
}
