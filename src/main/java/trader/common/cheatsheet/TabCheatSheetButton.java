package trader.common.cheatsheet;

import java.awt.Window;

import trader.tab.MultiTabFrame;

/**
 * The cheat sheet button in the header of a tabbed window.
 */
public class TabCheatSheetButton extends SheetButton {

  private final MultiTabFrame frame;


  TabCheatSheetButton(MultiTabFrame frame, CheatSheetItem item) {
    super(item);
    this.frame = frame;
  }

  /** Adds the button for the sheet with the key, when there is such a sheet. */
  public static void install(MultiTabFrame frame, String key) {
    CheatSheetItem item = key == null ? null : CheatSheetItem.find(key);
    if (item != null) {
      frame.addHeaderComponent(new TabCheatSheetButton(frame, item));
    }
  }

  public static void attach(MultiTabFrame frame, String key) {
    install(frame, key);
  }

  @Override
  protected Window getOwnerWindow() {
    return frame;
  }
}
