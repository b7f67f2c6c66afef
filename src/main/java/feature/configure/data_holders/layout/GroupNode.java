package feature.configure.data_holders.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of a {@link GroupedList} and its header row: the items listed under it, whether they are
 * shown (expanded), whether its hidden items are folded into a "more" row (checked), and whether an
 * animation is working on it (selected).
 */
class GroupNode extends GroupEntry {

    private final Object group;
    private final List<Object> items = new ArrayList<>();
    private final ListEntry moreEntry;
    private boolean checked = true;
    private boolean selected;
    private boolean itemsVisible = true;
    private int hiddenCount;
    private String toolTip;

    GroupNode(GroupedList owner, Object group, boolean expanded) {
        super(owner, expanded, null);
        this.group = group;
        this.moreEntry = new MoreEntry(owner, this);
    }

    /** The header row is its own group. */
    @Override
    public GroupNode getGroup() {
        return this;
    }

    public String getName() {
        return String.valueOf(group);
    }

    /** Sets the expansion that the group returns to when the view is regrouped. */
    public void setExpandedDefault(boolean expanded) {
        setExpanded(expanded);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isItemsVisible() {
        return itemsVisible;
    }

    public void setItemsVisible(boolean visible) {
        itemsVisible = visible;
    }

    /** The live list of the group's items. */
    public List<Object> getItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
        hiddenCount = 0;
    }

    public void addHiddenItem() {
        hiddenCount++;
    }

    public boolean hasHiddenItems() {
        return hiddenCount > 0;
    }

    public ListEntry getMoreEntry() {
        return moreEntry;
    }

    public String getToolTip() {
        return toolTip;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }
}
