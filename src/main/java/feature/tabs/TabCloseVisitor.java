/*
 * A tab visitor that closes each visited open tab; the tab id and the owning container are not
 * used.
 */
package feature.tabs;

class TabCloseVisitor implements TabVisitor {
   final DesktopTabContainer owner;

   TabCloseVisitor(DesktopTabContainer owner) {
      this.owner = owner;
   }

   @Override
   public void visit(OpenTabHandle tab, String tabId) {
      tab.close();
   }
}
