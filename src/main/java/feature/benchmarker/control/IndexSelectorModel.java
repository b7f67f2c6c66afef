package feature.benchmarker.control;

import feature.benchmarker.index.IndexContract;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import scanner.sidecar.vehicle.SelectorPopup;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTheme;

/**
 * The indices of a benchmarker field as the item list of a selector popup, one item for each index, under
 * its display name. It draws its items as the default selector model does.
 */
class IndexSelectorModel extends SelectorTreeModel implements SelectorModel {

    /** The rule of the indices that were handed to a field last; the popups offer these. */
    private static IndexSelectorModel s_default = new IndexSelectorModel(new ArrayList<IndexContract>());

    IndexSelectorModel(List<IndexContract> indexes) {
        super(toItems(indexes));
    }

    private static List<ListSelectorModelItem> toItems(List<IndexContract> indexes) {
        List<ListSelectorModelItem> items = new ArrayList<ListSelectorModelItem>();
        for (IndexContract index : indexes) {
            items.add(new ListSelectorModelItem(String.valueOf(index.getConid()), index.getDisplayName()));
        }
        return items;
    }

    static SelectorTreeModel defaultRule() {
        return s_default;
    }

    static void setDefaultRule(IndexSelectorModel rule) {
        s_default = rule;
    }

    /** Collapses every group that the popup showed open. */
    void collapseGroup(SelectorPopup popup) {
        for (ListSelectorModelItem item : getItems()) {
            if (item.hasChildren()) {
                collapseGroup(item);
            }
        }
    }

    @Override
    public int getIndent(ListSelectorModelItem item) {
        return SelectorModel.DEFAULT.getIndent(item);
    }

    @Override
    public Component createComponent(ListSelectorModelItem item, int indent) {
        return SelectorModel.DEFAULT.createComponent(item, indent);
    }

    @Override
    public String formatValue(ListSelectorModelItem item, Object queue) {
        return SelectorModel.DEFAULT.formatValue(item, queue);
    }

    @Override
    public SelectorTheme getStyle() {
        return SelectorModel.DEFAULT.getStyle();
    }
}
