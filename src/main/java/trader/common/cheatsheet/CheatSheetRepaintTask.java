package trader.common.cheatsheet;

/**
 * Lays out and repaints the content once its picture has loaded, then tells the panel's listener.
 */
class CheatSheetRepaintTask implements Runnable {

  final CheatSheetContentPanel owner;


  CheatSheetRepaintTask(CheatSheetContentPanel panel) {
    this.owner = panel;
  }

  @Override
  public void run() {
    owner.revalidate();
    owner.repaint();
    SheetLoadListener listener = CheatSheetContentPanel.getListener(owner);
    if (listener != null) {
      listener.onLoaded();
    }
  }
}
