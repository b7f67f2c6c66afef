/*
 * A button that owns a popup menu and a list of ToggleRunnable actions. The constructor creates
 * the popup with the parent as its invoker and, unless disabled, attaches a
 * ContextMenuButtonListener given this button and the parent. runActions runs the registered
 * actions in the order added, each choosing its primary or fallback runnable at that moment.
 * refresh empties the popup and clears its invoker. main shows a GroupMenuButton in a test frame.
 */
package trader.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import pelbetec.ContextPopupMenu;

import belvalio.WindowGroup;

import veldaren.plaf.EnabledCondition;

import trader.common.tag.TimeTagLabels;

/**
 * Button with a popup menu and a list of registered conditional actions.
 */
public class ContextMenuButton extends JButton {
  private final ContextPopupMenu popupMenu;
  private final List<ToggleRunnable> actions = new ArrayList<ToggleRunnable>();
  
  public ContextPopupMenu getPopupMenu() {
    return this.popupMenu;
  }
  
  public ContextMenuButton(
    Container parent,
    boolean disabled)
  {
    this.popupMenu = new ContextPopupMenu();
    // Lightweight popups are turned off, so Swing shows this menu in its own heavyweight window.
    this.popupMenu.setLightWeightPopupEnabled(false);
    this.popupMenu.setInvoker(parent);
    
    if (!disabled) {
      // When disabled no listener is attached, so a click does nothing here, though showPopup
      // still works.
      addActionListener(new ContextMenuButtonListener(this, parent));
    }
  }
  
  public void runActions() {
    for (ToggleRunnable currentAction : this.actions) {
      currentAction.runSelected();
    }
  }
  
  public void showPopup(
    Component parent,
    int x,
    int y)
  {
    this.popupMenu.show(parent, x, y);
  }
  
  public static void main(
    String[] args)
  {
    JFrame jf = new JFrame("Test");
    Container contentPane = jf.getContentPane();

    contentPane.setLayout(new BorderLayout());

    contentPane.add(new GroupMenuButton(jf, WindowGroup.GROUP_1, TimeTagLabels.GROUP_MENU_LABEL), BorderLayout.EAST);

    jf.pack();
    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jf.setVisible(true);
  }
  
  public void addAction(
    EnabledCondition enabledAction,
    Runnable primaryAction,
    Runnable fallbackAction)
  {
    this.actions.add(new ToggleRunnable(enabledAction, primaryAction, fallbackAction));
  }
  
  public void refresh() {
    clearPopup();
  }
    
  protected void clearPopup() {
    // Detach the actions from the menu items, then empty the popup and detach it from its invoker.

    for (Component currentItem : this.popupMenu.getComponents()) {
      // Only JMenuItem children carry an Action to detach; other components are simply removed
      // below.
      if (currentItem instanceof JMenuItem) {
        ((JMenuItem) currentItem).setAction(null);
      }
    }

    this.popupMenu.removeAll();
    // This undoes the constructor's setInvoker(parent).
    this.popupMenu.setInvoker(null);
  }

  /**
   * Static accessor that lets code in this package reach a given button's popup.
   */
  static ContextPopupMenu popupMenuOf(ContextMenuButton button) {
    return button.popupMenu;
  }
}
