/*
 * Watches a layout through a sort observer built at construction and records whether the layout
 * has changed. attach registers the observer, then calls its update once with null arguments.
 * markChanged sets the flag and calls the onLayoutChanged hook; nothing here clears the flag
 * again.
 */
package jcolumn;

import java.util.Observer;

public class LayoutChangeWatcher {
   public boolean isLayoutChanged() {
      return changed;
   }

   public LayoutChangeWatcher(Layout layout, Column priorityColumn, int sortFlag, int sortPriority) {
      this.layout = layout;
      observer = new SortLayoutObserver(this, priorityColumn, sortPriority, sortFlag);
   }

   public void attach() {
      layout.addLayoutObserver(observer);
      observer.update(null, null);
   }

   protected void onLayoutChanged() {
      //derived classes may override here if needed
   }

   static Layout layoutOf(LayoutChangeWatcher watcher) {
      return watcher.layout;
   }

   /** Records the change and tells the watcher. */
   static void markChanged(LayoutChangeWatcher watcher) {
      watcher.changed = true;
      watcher.onLayoutChanged();
   }

   private boolean changed = false;
   private final Layout layout;
   private final Observer observer;

   public static final int ASCENDING = 1;
   public static final int DESCENDING = -1;
}
