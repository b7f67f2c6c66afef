package trader.common.cheatsheet;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import obtator.jutils.thread.Scheduler;

import trader.common.tag.TimeTagLabels;

/**
 * A button that shows a cheat sheet beside the window that it belongs to. The pictures of all
 * sheets start loading in the background when the first such button is made.
 */
public abstract class SheetButton extends JButton implements ActionListener {

  private static boolean preloading;

  private final CheatSheetItem item;


  protected SheetButton(CheatSheetItem item) {
    super(TimeTagLabels.CHEAT_SHEET.getText());
    this.item = item;
    addActionListener(this);
    synchronized (SheetButton.class) {
      if (!preloading) {
        preloading = true;
        Scheduler.schedule(1000, new SpecPreloadTask());
      }
    }
  }

  /** The window beside which the sheet opens. */
  protected abstract Window getOwnerWindow();

  @Override
  public void actionPerformed(ActionEvent e) {
    Window owner = getOwnerWindow();
    if (owner == null) {
      owner = SwingUtilities.getWindowAncestor(this);
    }
    if (owner != null) {
      new CheatSheetManager(owner, item).show();
    }
  }
}
