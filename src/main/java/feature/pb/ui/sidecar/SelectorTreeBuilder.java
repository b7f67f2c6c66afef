package feature.pb.ui.sidecar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.TripleComboField;
import scanner.filter.TripleComboFilter;
import scanner.filter.WeightSliderConfiguration;
import scanner.filter.WeightSliderConfigurations;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorNodes;

/**
 * Builds {@link FilterSelectorModel}s for {@link TripleComboFilter}s and keeps
 * selector state and filter values in sync.
 */
public class SelectorTreeBuilder {

    // Materializes the full 3-level selector tree for a filter. Every node gets
    // a WeightedSelectionModel for weighted filters and a PlainSelectionModel otherwise.
    public static FilterSelectorModel createModel(TripleComboFilter filter) {

        List<ListSelectorModelItem> rootNodes = new ArrayList<>();
        TripleComboField comboField = filter.getField();
        Map<String, Map<String, List<String>>> content = comboField.getCatalog().getEntries();
        List<String> makes = new ArrayList<>(content.keySet());

        // Track the longest root id; it sets the width the labels are padded to
        int rootLabelWidth = 0;
        for (String make : makes) {
            ListSelectorModelItem makeNode = new ListSelectorModelItem(make, make);
            if (rootLabelWidth == 0)
                rootLabelWidth = make.length();
            else
                rootLabelWidth = (rootLabelWidth >= make.length() ? rootLabelWidth : make.length());

            makeNode.setSelection(filter.isWeighted() ? new WeightedSelectionModel() : new PlainSelectionModel());
            rootNodes.add(makeNode);

            List<ListSelectorModelItem> modelKids = new ArrayList<>();
            Map<String, List<String>> models = content.get(make);
            for (String model : models.keySet()) {
                ListSelectorModelItem modelNode = new ListSelectorModelItem(makeNode, model, model);
                modelNode.setSelection(filter.isWeighted() ? new WeightedSelectionModel() : new PlainSelectionModel());
                modelKids.add(modelNode);
                List<ListSelectorModelItem> leafNodes = new ArrayList<>();
                List<String> versions = models.get(model);
                for (String version : versions) {
                    ListSelectorModelItem leaf = new ListSelectorModelItem(modelNode, version, version);
                    leaf.setSelection(filter.isWeighted() ? new WeightedSelectionModel() : new PlainSelectionModel());
                    leafNodes.add(leaf);
                }
                modelNode.setChildren(leafNodes);
            }

            makeNode.setChildren(modelKids);
        }

        // Widen the width by half, and once per weight slider for weighted filters
        rootLabelWidth *= 1.5;
        if (filter.isWeighted()) rootLabelWidth *= filter.getWeightConfigurations().size();

        // Pad non-empty labels to the computed width
        String topLabel = comboField.getTopLabel();
        String bottomLabel = comboField.getBottomLabel();
        FilterSelectorModel selectorModel = new FilterSelectorModel(
                (ErrorLog.hasText(topLabel) ? ErrorLog.wrapLabel(ErrorLog.pad(topLabel, "", rootLabelWidth)) : null),
                (ErrorLog.hasText(bottomLabel) ? ErrorLog.wrapLabel(ErrorLog.pad(bottomLabel, "", rootLabelWidth)) : null),
                rootNodes, filter.getWeightConfigurations()
        );

        SelectorNodes.initialize(selectorModel, SelectorModel.DEFAULT);
        selectorModel.fireChanged();
        return selectorModel;
    }

    /**
     * Sync the specified {@link FilterSelectorModel} to reflect the current filter values.
     *
     * @param model the FilterSelectorModel to update
     * @param filter the filter whose stored value is restored
     * @param mgr the AdvancedFilter to read from
     */
    public static void restoreSelection(FilterSelectorModel model, TripleComboFilter filter, AdvancedFilter mgr) {

        String storedFilterValues = mgr.getValue(filter.getField().getKey());
        boolean weighted = filter.isWeighted();

        if (ErrorLog.isEmpty(storedFilterValues)) { model.clearSelection(); return; }

        List<String> filterValues = ErrorLog.split(storedFilterValues, "|");
        if (filterValues.isEmpty())
            ErrorLog.warn("TripleFilterListSelectorModel failed to parse filter '%s'", new Object[]{storedFilterValues});

        // For weighted filters, map each entry to its weight values. Entries are removed
        // from 'savedSelection' as they are restored; the copy keeps all of them for the
        // child lookups below.
        Map<String, List<Integer>> savedSelection = Collections.emptyMap();
        Map<String, List<Integer>> filterValuesCopy = Collections.emptyMap();

        WeightSliderConfigurations configs = filter.getWeightConfigurations();
        if (weighted) {
            savedSelection = WeightedSelectionModel.parseWeights(ErrorLog.split(storedFilterValues, "|"));
            filterValuesCopy = new HashMap<>(savedSelection);
        }
        for (int i = 0; i < filterValues.size(); i++) {

            // Each entry has the form "level:id"
            String filterString = filterValues.get(i);
            StringTokenizer st = new StringTokenizer(filterString, ":");
            String level = (st.hasMoreTokens() ? st.nextToken() : null);
            String nodeId = (st.hasMoreTokens() ? st.nextToken() : null);
            if (ErrorLog.isEmpty(level) || ErrorLog.isEmpty(nodeId)) {
                ErrorLog.warn("TripleFilterListSelectorModel failed to parse filter '%s'", new Object[]{filterString});
                continue;
            }

            // Split weight vector from node indicators
            List<Integer> weightValues = null;
            if (weighted) {
                nodeId = WeightedSelectionModel.stripWeights(nodeId);
                filterString = level + ":" + nodeId;
                weightValues = savedSelection.get(filterString);
            }
            savedSelection.remove(filterString);

            // Restore previous selection on view
            ListSelectorModelItem vehicleNode = model.findNode(level, nodeId);
            if (vehicleNode == null) continue;

            vehicleNode.getSelection().setSelected(true);
            if (! weighted) {
                if (! vehicleNode.hasChildren()) continue;

                for (ListSelectorModelItem child : SelectorNodes.getDescendants(vehicleNode)) {
                    child.getSelection().setSelected(true);
                }
                continue;
            }

            // Apply the stored weights, falling back to the parent's weights
            // and then to the configured default
            WeightedSelectionModel nodeSelection = (WeightedSelectionModel)vehicleNode.getSelection();
            for (WeightSliderConfiguration config : configs)
            {
                WeightedSelectionModel weightedSelection = (vehicleNode.getParent() == null ? null : (WeightedSelectionModel) vehicleNode.getParent().getSelection());
                boolean selectMake = config.isFirstWeightEnabled();

                if (selectMake) {
                    int makeWeight = weightValues == null ? WeightedSelectionModel.NO_WEIGHT : weightValues.get(0);
                    if (makeWeight == WeightedSelectionModel.NO_WEIGHT) makeWeight = (weightedSelection == null ? makeWeight : weightedSelection.getFirstWeight());
                    if (makeWeight == WeightedSelectionModel.NO_WEIGHT) makeWeight = config.getDefaultWeight();

                    nodeSelection.setFirstWeight(makeWeight);
                }
                if (config.isSecondWeightEnabled()) {
                    int vehicleWeight = (weightValues == null ? WeightedSelectionModel.NO_WEIGHT : weightValues.size() > 1 ? weightValues.get(1) : weightValues.get(0));
                    if (vehicleWeight == WeightedSelectionModel.NO_WEIGHT) vehicleWeight = (weightedSelection == null ? vehicleWeight : weightedSelection.getSecondWeight());
                    if (vehicleWeight == WeightedSelectionModel.NO_WEIGHT) vehicleWeight = config.getDefaultWeight();

                    nodeSelection.setSecondWeight(vehicleWeight);
                }
            }

            // Spread the node's selection and weights to its children,
            // unless one of the children has an entry of its own
            if (weighted && vehicleNode.hasChildren()) {

                String filterBase = null;
                if (vehicleNode.getParent() == null)	filterBase = "2";
                else								filterBase = "3";

                boolean isWild = true;
                for (ListSelectorModelItem childNode : vehicleNode.getChildren()) {
                    String wildcardKey = filterBase + ":" + childNode.getId();
                    if (filterValuesCopy.get(wildcardKey) != null) { isWild = false; break; }
                }

                if (! isWild) continue;
                List<ListSelectorModelItem> children = SelectorNodes.getDescendants(vehicleNode);

                WeightedSelectionModel weightedSelection = (WeightedSelectionModel)vehicleNode.getSelection();
                for (ListSelectorModelItem child : children) {
                    child.getSelection().setSelected(true);

                    WeightedSelectionModel childWeightedSelection = (WeightedSelectionModel)child.getSelection();
                    childWeightedSelection.setSecondWeight(weightedSelection.getSecondWeight());
                    childWeightedSelection.setFirstWeight(weightedSelection.getFirstWeight());
                }
            }
        }

        // Flag selected root and child nodes that have no selected child
        List<ListSelectorModelItem> rootNodes = model.getRootNodes();
        for (ListSelectorModelItem rootNode : rootNodes) {

            if (rootNode.getSelection().isSelected()) {
                if (! SelectorNodes.hasSelectedChild(rootNode)) rootNode.setExpanded(true);
            }

            if (! rootNode.hasChildren())
                continue;

            boolean hasExplicitLeaf = false;
            for (ListSelectorModelItem leaf : rootNode.getChildren()) {
                hasExplicitLeaf = leaf.getSelection().isSelected();
                if (! hasExplicitLeaf) continue;

                hasExplicitLeaf = SelectorNodes.hasSelectedChild(leaf);
                if (! hasExplicitLeaf) leaf.setExpanded(true);
            }
        }

        // Sync changes
        model.fireChanged();
    }

    /**
     * Sync filter to reflect the current {@link SelectorModel}, converting
     * from tree style to filter style. The opposite operation is done by
     * {@link #restoreSelection(FilterSelectorModel, TripleComboFilter, AdvancedFilter)}.
     *
     * @param model the selector model to read from
     * @param filter the filter whose value is written
     * @param mgr the AdvancedFilter to write to
     */
    public static void saveSelection(SelectorModel model, TripleComboFilter filter, AdvancedFilter mgr) {

        String filterId = filter.getField().getKey();

        // Entries have the form "level:id", where level is 1, 2 or 3 for
        // root, child and grandchild nodes
        if (filter.isWeighted()) {
            StringBuilder buffer = new StringBuilder();
            for (ListSelectorModelItem makeNode : model.getRootNodes()) {
                String make = makeNode.getId();
                if (! makeNode.getSelection().isSelected())
                    continue;
                WeightedSelectionModel.appendEntry(buffer, "1:" + make, makeNode.getSelection(), "");

                // children are only written for roots that are not uniform
                if (SelectorNodes.isUniform(makeNode))
                    continue;
                for (ListSelectorModelItem modelNode : makeNode.getChildren()) {
                    boolean modelNodeSelected = modelNode.getSelection().isSelected();
                    if (! modelNodeSelected) continue;

                    String modelName = modelNode.getId();
                    String nodePath = "2:" + modelName;
                    if (modelNode.hasChildren()) {
                        WeightedSelectionModel.appendEntry(buffer, nodePath, modelNode.getSelection(), "");
                        if (SelectorNodes.isUniform(modelNode))
                            continue;
                        for (ListSelectorModelItem variant : modelNode.getChildren()) {
                            String variantName = variant.getId();
                            boolean variantSelected = variant.getSelection().isSelected();
                            if (! variantSelected)
                                continue;
                            nodePath = "3:" + variantName;
                            WeightedSelectionModel.appendEntry(buffer, nodePath, variant.getSelection(), "");
                        }
                    } else {
                        WeightedSelectionModel.appendEntry(buffer, nodePath, modelNode.getSelection(), "");
                    }
                }
            }

            mgr.setValue(filterId, buffer.toString());
        } else {
            StringBuilder buffer = new StringBuilder();
            for (ListSelectorModelItem makeNode : model.getRootNodes()) {
                // create nodePath
                String make = makeNode.getId();
                String nodePath = "1:" + make;

                // a fully selected root is written on its own
                if (SelectorNodes.isFullySelected(makeNode)) {
                    buffer.append(nodePath).append("|");
                    continue;
                }

                for (ListSelectorModelItem modelNode : makeNode.getChildren()) {
                    String modelName = modelNode.getId();
                    nodePath = "2:" + modelName;
                    if (modelNode.hasChildren()) {
                        if (SelectorNodes.isFullySelected(modelNode)) {
                            buffer.append(nodePath).append("|");
                        } else {
                            // write the selected grandchildren
                            for (ListSelectorModelItem variant : modelNode.getChildren()) {
                                boolean isSelected = variant.getSelection().isSelected();
                                if (isSelected) {
                                    String variantName = variant.getId();
                                    nodePath = "3:" + variantName;
                                    buffer.append(nodePath).append("|");
                                }
                            }
                        }
                    } else if (modelNode.getSelection().isSelected()) {
                        buffer.append(nodePath).append("|");
                    }
                }
            }

            mgr.setValue(filterId, buffer.toString());
        }
    }

    /**
     * Joins the labels of the nodes from {@link SelectorNodes#getSelectedNodes} with ", ".
     * Once the text would grow beyond <tt>maxLen</tt>, "..." is appended and the
     * remaining nodes are skipped.
     *
     * @param model the FilterSelectorModel to read from
     * @param maxLen maximum size or Integer.MAX_VALUE
     * @param sever not used
     */
    public static String buildSummary(FilterSelectorModel model, int maxLen,
                                      boolean sever) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<ListSelectorModelItem> branches = SelectorNodes.getSelectedNodes(model).iterator(); branches.hasNext(); ) {
            ListSelectorModelItem ho = branches.next();
            StringBuilder summary = new StringBuilder();
            if (sb.length() > 0) summary.append(",").append(" ");
            summary.append(ho.getLabel());
            if (maxLen != Integer.MAX_VALUE) {
                if (sb.length() + summary.length() > maxLen) {
                    sb.append("...");
                    break;
                }
                sb.append(summary);
            } else sb.append(summary);
        }
        return (sb.toString());
    }

    /**
     * Returns true iff every selected descendant of <tt>node</tt> carries the
     * weights of <tt>sel</tt>; <tt>includeModel</tt> compares the second weight,
     * <tt>includeVehicle</tt> the first.
     */
    public static boolean selectionMatches(ListSelectorModelItem node, WeightedSelectionModel sel,
                                           boolean includeModel, boolean includeVehicle) {

        for (Iterator<ListSelectorModelItem> i = node.getChildren().iterator(); i.hasNext(); ) {
            ListSelectorModelItem child = i.next();

            if (! child.getSelection().isSelected())
                continue;

            WeightedSelectionModel childSelection = (WeightedSelectionModel) child.getSelection();
            if (includeModel) {
                int modelWeight = childSelection.getSecondWeight();
                if (modelWeight != sel.getSecondWeight())
                    return false;
            }
            if (includeVehicle) {
                int vehicleWeight = childSelection.getFirstWeight();
                if (vehicleWeight != sel.getFirstWeight())
                    return false;
            }
            if (child.hasChildren()) {
                if (! selectionMatches(child, sel, includeModel, includeVehicle))
                    return false;
            }
        }
        return true;
    }
}
