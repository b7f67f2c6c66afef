package feature.tabs;

/**
 * Visitor that restores every tab it is handed.
 */
class TabRestoreListener implements TabVisitor {
   final DesktopTabContainer owner;

   TabRestoreListener(DesktopTabContainer owner) {
      this.owner = owner;
   }

   @Override
   public void visit(OpenTabHandle tab, String tabId) {
      tab.restore();
   }
}
