/*
 * Contract between the sidecar panels and their data. It covers the item list with its filter and
 * selection, flags that decide which header parts and tabs appear, add and remove checks, change
 * listeners, and the label tags shown in the UI.
 */
package feature.sidecar;

import java.util.List;

import feature.common.db.DatabaseListener;

import trader.common.tag.ActionTag;

/**
 * Drive the primary view of MVC
 *
 */
public interface SideCarModel<W extends ListBaseSidecarWindow<D, I>, D extends SideCarItem<I>, I> {
   List<? extends D> getItems();

   boolean isLoading();

   D findItem(String name);

   D getSelected();

   D getDefault();

   /**
    * List panels call this for each item. A rejected item turns the filter label to the disabled
    * colour and hides its bullet.
    */
   boolean accepts(D item);

   void setSelected(D item);

   boolean isSelected(D item);

   /**
    * Selecting a row in a list panel calls this, not setSelected.
    */
   void setSupplier(ItemSupplier<D, I> supplier);

   void setFilter(String filter);

   boolean isExpanded();

   void setExpanded(boolean expanded);

   boolean isMultiSelect();

   boolean isSearchable();

   boolean hasHeader();

   boolean isGrouped();

   boolean isDirty();

   void setReadOnly(boolean readOnly);

   boolean canRemove(D item, ListBasePanel<W, D, I> panel);

   boolean canAdd(D item, ListBasePanel<W, D, I> panel);

   void addListener(DatabaseListener<D> listener);

   void removeListener(DatabaseListener<D> listener);

   ActionTag getTitleTag();

   ActionTag getLabelTag();

   ActionTag getTooltipTag();

   ActionTag getButtonTag();

   ActionTag getEmptyTag();

   ActionTag getErrorTag();

   ActionTag getHintTag();

   Enum<?> getMode();
}
