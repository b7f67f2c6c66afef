/*
 * Default model for subclasses to extend. It has no items, reports loading, accepts every item, is
 * searchable and grouped but not multi-select, and refuses every add and remove. Every setter
 * other than setExpanded does nothing. The one piece of state is the expanded flag, which starts
 * true; the tabbed panel clears it for each model when it builds a tab pane.
 */
package feature.sidecar;

import java.util.Collections;
import java.util.List;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

import feature.common.db.DatabaseListener;

public abstract class SideCarModelBase<W extends ListBaseSidecarWindow<D, I>, D extends SideCarItem<I>, I>
   implements SideCarModel<W, D, I> {
   /**
    * Backs isExpanded. It starts true, so a base model counts as expanded until setExpanded(false)
    * is called.
    */
   private boolean enabled = true;

   @Override
   public List<? extends D> getItems() {
      // An empty list makes the list panels show the model's hint instead of rows.
      return Collections.emptyList();
   }

   @Override
   public boolean isLoading() {
      // Reporting loading makes populate put a gap between rows that follow one another.
      return true;
   }

   @Override
   public D findItem(String name) {
      return null;
   }

   @Override
   public D getSelected() {
      return null;
   }

   @Override
   public D getDefault() {
      return null;
   }

   @Override
   public boolean accepts(D p) {
      // Accepting every item keeps the filter label in the normal highlight colour and lets
      // bullets show when there is a header.
      return true;
   }

   @Override
   public void setSelected(D p) {
   }

   @Override
   public void setSupplier(ItemSupplier<D, I> supplier) {
   }

   @Override
   public void setFilter(String filter) {
   }

   @Override
   public boolean isExpanded() {
      return this.enabled;
   }

   @Override
   public void setExpanded(boolean expanded) {
      this.enabled = expanded;
   }

   @Override
   public boolean isMultiSelect() {
      return false;
   }

   @Override
   public boolean isSearchable() {
      // Being searchable is enough on its own for buildHeader to add the button panel.
      return true;
   }

   @Override
   public boolean hasHeader() {
      return false;
   }

   @Override
   public boolean isGrouped() {
      // Being grouped makes the bordered list panel put a search field in its header.
      return true;
   }

   @Override
   public boolean canAdd(D p, ListBasePanel<W, D, I> panel) {
      return false;
   }

   @Override
   public boolean canRemove(D p, ListBasePanel<W, D, I> panel) {
      return false;
   }

   @Override
   public void addListener(DatabaseListener<D> listener) {
   }

   @Override
   public void removeListener(DatabaseListener<D> listener) {
   }

   @Override
   public boolean isDirty() {
      return false;
   }

   @Override
   public void setReadOnly(boolean readOnly) {
   }

   @Override
   public boolean isSelected(D p) {
      return false;
   }

   @Override
   public ActionTag getTitleTag() {
      // Every tag defaults to the same empty label, so titles, labels, tooltips and hints all
      // match until a subclass overrides them.
      return TimeTagLabels.EMPTY;
   }

   @Override
   public ActionTag getLabelTag() {
      return TimeTagLabels.EMPTY;
   }

   @Override
   public ActionTag getTooltipTag() {
      return TimeTagLabels.EMPTY;
   }

   @Override
   public ActionTag getButtonTag() {
      return TimeTagLabels.EMPTY;
   }

   @Override
   public ActionTag getEmptyTag() {
      return TimeTagLabels.EMPTY;
   }

   @Override
   public ActionTag getErrorTag() {
      return TimeTagLabels.EMPTY;
   }

   @Override
   public ActionTag getHintTag() {
      return TimeTagLabels.EMPTY;
   }

   @Override
   public Enum<?> getMode() {
      return null;
   }
}
