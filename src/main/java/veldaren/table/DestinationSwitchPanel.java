/*
 * Holds two destination pickers, a plain combo and a tree combo, stacked in a CardLayout so only
 * one shows at a time, and forwards calls to them. The useTree flag picks the card, and selectItem
 * rereads it from the session settings before passing the destination on. setItems, the selection
 * getters, selectFirst and selectSmart then go to the active combo only. Listener, tooltip,
 * prototype, enable and release calls go to both combos, so either card is set up the same when
 * shown.
 */
package veldaren.table;

import feature.destination.Destination;
import feature.destination.DestinationType;

import java.awt.CardLayout;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import jclient.AppContext;

public class DestinationSwitchPanel extends JPanel implements ItemSelector<Destination> {

  private static final String TREE_CARD = "tree";
  private static final String PLAIN_CARD = "plain";

  private DestinationTreeCombo treeCombo = new DestinationTreeCombo();
  private PlainComboBox<Destination> plainCombo = new PlainComboBox<>();

  private CardLayout cards = new CardLayout();
  /**
   * False until selectItem reads the session setting, so the constructor shows the plain card
   * first.
   */
  private boolean useTree;

  public DestinationSwitchPanel() {
    setLayout(cards);

    add(plainCombo, PLAIN_CARD);
    add(treeCombo, TREE_CARD);
    showActiveCard();
  }

  private void showActiveCard() {
    if (useTree) {
      cards.show(this, TREE_CARD);
    } else {
      cards.show(this, PLAIN_CARD);
    }
  }

  public void setToolTipText(String text) {
    plainCombo.setToolTipText(text);
    treeCombo.setToolTipText(text);
  }

  public void setPrototypeValue(String f) {
    plainCombo.setPrototypeDisplayValue(f);
    treeCombo.setPrototypeDisplayValue(f);
  }

  /**
   * Reads only the tree combo, which setPrototypeValue gives the same value as the plain one.
   */
  public Object getPrototypeValue() {
    return treeCombo.getPrototypeDisplayValue();
  }

  public void addActionListener(ActionListener al) {
    plainCombo.addActionListener(al);
    treeCombo.addActionListener(al);
  }

  public void removeActionListener(ActionListener al) {
    plainCombo.removeActionListener(al);
    treeCombo.removeActionListener(al);
  }

  public void release() {
    plainCombo.destroy();
    treeCombo.destroy();
  }

  public void setEnabled(boolean b) {
    treeCombo.setEnabled(b);
    plainCombo.setEnabled(b);
  }

  /**
   * Only sets the adjusting state of both combos; useTree and the shown card stay as they are.
   */
  public void useTreeMode() {
    treeCombo.setAdjusting(true);
    plainCombo.beginAdjusting();
  }

  public void usePlainMode() {
    treeCombo.setAdjusting(false);
    plainCombo.endAdjusting();
  }

  public JComboBox getActiveCombo() {
    return useTree ? treeCombo : plainCombo;
  }

  public void selectFirst() {
    if (getActiveCombo().getItemCount() > 0) {
      getActiveCombo().setSelectedIndex(0);
    }
  }

  /**
   * Scans the active combo in index order and selects the first ComboItem whose Destination has
   * type SMART; other items are skipped, and with no match the selection is unchanged.
   */
  public void selectSmart() {
    JComboBox comb = getActiveCombo();
    for (int i = 0; i < comb.getItemCount(); i++) {
      Object item = comb.getItemAt(i);
      if (item instanceof ComboItem) {
        Destination d = (Destination) ((ComboItem) item).getValue();
        if (d.getType() == DestinationType.SMART) {
          comb.setSelectedIndex(i);
          break;
        }
      }
    }
  }

  private ItemSelector<Destination> getActiveSelector() {
    return (ItemSelector<Destination>) (useTree ? treeCombo : plainCombo);
  }

  @Override
  public void selectItem(Destination dest) {
    // The setting is reread on every call, so a change in the settings takes effect at the next
    // selection; the card is only switched when it differs.
    boolean savedUseTree = AppContext.getInstance().getSession().getSettings().useDestinationTree();
    if (savedUseTree != useTree) {
      useTree = savedUseTree;
      showActiveCard();
    }
    getActiveSelector().selectItem(dest);
  }

  @Override
  public void setItems(List<Destination> destinations) {
    getActiveSelector().setItems(destinations);
  }

  public Destination getSelectedDestination() {
    return useTree ? treeCombo.getSelectedValue() : plainCombo.getSelectedValue();
  }

  public String getSelectedText() {
    return useTree ? treeCombo.getSelectedText() : plainCombo.getSelectedText();
  }

  /**
   * Both combos are cleared, not just the active one; each has its adjusting state forced on while
   * it is cleared and restored to its previous value in finally, even if setSelectedItem throws.
   */
  public void clearSelection() {
    boolean fired = treeCombo.isAdjusting();
    try {
      treeCombo.setAdjusting(true);
      treeCombo.setSelectedItem(null);
    } finally {
      treeCombo.setAdjusting(fired);
    }
    fired = plainCombo.isAdjusting();
    try {
      plainCombo.setAdjusting(true);
      plainCombo.setSelectedItem(null);
    } finally {
      plainCombo.setAdjusting(fired);
    }
  }

}
