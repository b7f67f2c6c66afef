/*
 * Right-aligned link for one sheet entry; a click opens the entry's key in the browser through the
 * manager.
 */
package trader.common.cheatsheet;

class CheatSheetLinkPane extends ClickableLinkPane {
  
  final SheetEntry item;
  final CheatSheetSidecarView view;


  CheatSheetLinkPane(
    CheatSheetSidecarView sidecarView,
    String label,
    SheetEntry item) {
    
    super(sidecarView, label);
    
    view = sidecarView;
    this.item = item;
  }

  @Override
  void onClick() {
    CheatSheetManager.openInBrowser(item.getKey());
  }

}
