package trader.common.cheatsheet;

/**
 * Link pane that opens its entry's key in the browser when clicked.
 */
class CheatSheetLinkPane extends ClickableLinkPane {
  
  final SheetEntry item;
  final CheatSheetSidecarView view;


  CheatSheetLinkPane(
    CheatSheetSidecarView cheatSheetSidecarView1,
    String label1,
    SheetEntry item1) {
    
    super(cheatSheetSidecarView1, label1);
    
    view = cheatSheetSidecarView1;
    item = item1;
  }

  @Override
  void onClick() {
    CheatSheetManager.openInBrowser(item.getKey());
  }

}
