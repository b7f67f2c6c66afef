package scanner.sidecar.vehicle.fields.selector;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import veldaren.PreferenceStore;

import scanner.filter.ComboValue;
import scanner.sidecar.vehicle.PermissionTooltip;

import jutils.ErrorLog;

/**
 * 列表选择的条目定义
 */
public class ListSelectorModelItem {
	/**
	 * 唯一ID
	 */
	private final String id;
	/**
	 * 显示名称
	 */
	private String title;

	/**
	 * 父节点
	 */
	private ListSelectorModelItem parent;
	
	/**
	 * 子节点
	 */
	private List<ListSelectorModelItem> children = Collections.emptyList();
	
	/**
	 * 平板排列的条目，按标题索引
	 */
	private LinkedHashMap<String,SelectorItem> items;
	
	/**
	 * 其他属性
	 */
	private PreferenceStore attributes = PreferenceStore.EMPTY;

	/**
	 * 值
	 */
	private SelectableTreeNode value;
	
	/**
	 * 是否选中
	 */
	public boolean selected;
	
	public String getId(){
		return id;
	}
	
	public String getTitle() {
		return title;
	}
	
	public List<ListSelectorModelItem> getChildren(){
		return children;
	}
	
	public ListSelectorModelItem getParent() {
		return parent;
	}
	
	/**
	 * 判断是否选中
	 */
	public boolean isSelected() {
		return selected;
	}
	
	/**
	 * 为list条目指定的值
	 */
	public SelectableTreeNode getValue() {
		return value;
	}
	
	public Collection<SelectorItem> getItems(){
		// Items are created lazily, so an item with none added returns an empty list rather than
		// null.
		return items==null ? Collections.emptyList() : items.values();
	}
	
	/**
	 * 各种属性
	 */
	public PreferenceStore getAttributes() {
		return attributes;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setValue(SelectableTreeNode value) {
		this.value = value;
	}
	
	public void setParent(ListSelectorModelItem parent) {
		this.parent = parent;
	}

	/**
	 * The list is kept as given, not copied, and must not be null, since it is iterated here and
	 * in setSelected. Every child gets this item as its parent.
	 */
	public void setChildren(List<ListSelectorModelItem> children) {
		this.children = children;
		for(ListSelectorModelItem child:this.children) {
			child.setParent(this);
		}
	}

	public ListSelectorModelItem(String id, String title) {
		this(null, id, title);
	}

	public ListSelectorModelItem(ListSelectorModelItem parent, String id, String title) {
		this.id = id;
		this.title = title;
		this.parent = parent;
	}
	
	/**
	 * Items are keyed by title. Adding a second item with the same title replaces the first but
	 * keeps the first one's place in the order.
	 */
	public void addItem(SelectorItem item){
		if(items==null) items = new LinkedHashMap<>();
		items.put(item.getTitle(), item);
	}
	
	public void setProperty(String key, Object value) {
		// EMPTY is shared by every item without attributes, so a private store replaces it before
		// the first write. A null value removes the key instead of storing it.
		if(attributes==PreferenceStore.EMPTY) {
			attributes = new PreferenceStore();
		}
		if(value==null) {
			attributes.remove(key);
		}else {
			attributes.put(key, value);
		}
	}
	
	/**
	 * 设置选中
	 * @return 返回值改变了的话返回true
	 */
	public boolean setSelected(boolean flag) {
		boolean result = selected != flag;
		selected = flag;
		// Deselecting cascades through all descendants; selecting leaves children unchanged. The
		// result reports only this item's own change.
		if(!selected) {
			//父节点未选中, 子节点必然未选中
			for(ListSelectorModelItem child:children) {
				child.setSelected(selected);
			}
		}
		return result;
	}
	
	public boolean hasChildren() {
		return !children.isEmpty();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ListSelectorModelItem [m_id=").append(id);
		builder.append(", m_title=").append(title);
		if (value != null) builder.append(", m_value=").append(value);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Identity is the id plus the whole parent chain; title, value and selection do not count.
		// Changing the parent changes the hash, so do not re-parent an item held in a hash-based
		// collection.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((parent == null) ? 0 : parent.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ListSelectorModelItem))
			return false;
		ListSelectorModelItem other = (ListSelectorModelItem) obj;
		return ErrorLog.equal(id, other.id) && ErrorLog.equal(parent, other.parent);
	}
	
	/** The item of a combo option: its code as the id, its label as the title. */
	public static ListSelectorModelItem forOption(ComboValue option) {
		return new ListSelectorModelItem(option.getCode(), option.getLabel());
	}

	/** The rows that were added to the item, as {@link #getItems}. */
	public Collection<SelectorItem> getOptions() {
		return getItems();
	}

	/** True when rows were added to the item, to be shown below it. */
	public boolean hasExtraComponent() {
		return items != null && !items.isEmpty();
	}

	/** The id, which is the code of the option the item stands for. */
	public String getCode() {
		return id;
	}

	/** The title, as {@link #getTitle}. */
	public String getLabel() {
		return title;
	}

	/** The selection state of the item, as {@link #getValue}. */
	public SelectableTreeNode getSelectionModel() {
		return value;
	}

	/** Sets the selection state of the item, as {@link #setValue}. */
	public void setSelectionModel(SelectableTreeNode selectionModel) {
		setValue(selectionModel);
	}

	/** The selection state of the item, as {@link #getValue}. */
	public SelectableTreeNode getSelection() {
		return value;
	}

	/** Sets the selection state of the item, as {@link #setValue}. */
	public void setSelection(SelectableTreeNode selection) {
		setValue(selection);
	}

	/** Opens or closes the item's group in its selection state. */
	public void setExpanded(boolean expanded) {
		value.setExpanded(expanded);
	}

	/** Stores the property, as {@link #setProperty}. */
	public void putProperty(String key, Object value) {
		setProperty(key, value);
	}

	/** Stores the tooltip of the item among its properties, under "Tooltip". */
	public void setTooltip(PermissionTooltip tooltip) {
		setProperty("Tooltip", tooltip);
	}

	/** The properties of the item, as {@link #getAttributes}. */
	public PreferenceStore getProperties() {
		return attributes;
	}

	/**
	 * 复制一个，深度复制父节点
	 */
	public static ListSelectorModelItem copy(ListSelectorModelItem oldItem) {
		if(oldItem==null) {
			return null;
		}
		// Recurses up the parent chain, which ends at null. Children, items, attributes, value and
		// selection are not carried over.
		return new ListSelectorModelItem(copy(oldItem.getParent()), oldItem.getId(), oldItem.getTitle());
	}
}
