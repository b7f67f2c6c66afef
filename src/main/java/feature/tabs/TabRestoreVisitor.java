/*
 * A tab visitor that restores each visited open tab; the tab id and the owning container are not
 * used.
 */
package feature.tabs;

class TabRestoreVisitor implements TabVisitor {
   final DesktopTabContainer owner;

   TabRestoreVisitor(DesktopTabContainer owner) {
      this.owner = owner;
   }

   @Override
   public void visit(OpenTabHandle tab, String tabId) {
      tab.restore();
   }
}
