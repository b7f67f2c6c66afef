package feature.tabs;

/**
 * Visitor that closes every tab it is handed.
 */
class TabCloseListener implements TabVisitor {
   final DesktopTabContainer owner;

   TabCloseListener(DesktopTabContainer owner) {
      this.owner = owner;
   }

   @Override
   public void visit(OpenTabHandle tab, String tabId) {
      tab.close();
   }
}
