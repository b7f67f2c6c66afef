/*
 * Sets up the main window's hotkeys: global buy and sell keys, SLB buy and sell keys, and
 * Ctrl-based copy, paste and cut, with some keys added only while the stored settings version is
 * below a threshold. initializeHotkeys runs after the superclass setup and gives a preferred SLB
 * price, chosen by hotkey id, to order-creating actions that lack one. When ErrorLog is enabled it
 * also maps the platform's menu-shortcut copy, paste and cut keystrokes to page edit actions,
 * which getAction checks before the superclass. refreshHotkeys adds and registers the defaults
 * when the mode allows trading and hotkeys are not yet upgraded.
 */
package pelbetec;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.KeyStroke;

import jclient.AppContext;
import jclient.HotkeyProfile;
import jclient.OrderCreator;
import jclient.SlbPrefPrice;

import belvalio.UpgradeHistory;

import jutils.ErrorLog;
import trader.configuration.data.ConfigDefaults;

public class MainWinHotkeyMgr
    extends HotkeyMgr
{
  /**
   * The shortcut key mask, different for each platform.
   */
  private static final int menuShortcutMask = Toolkit.getDefaultToolkit()
      .getMenuShortcutKeyMask();

  /**
   * The Copy hotkey, different for each platform.
   **/
  private static final KeyStroke copyKey = KeyStroke.getKeyStroke( KeyEvent.VK_C, menuShortcutMask);

  /**
   * The Paste hotkey, different for each platform.
   **/
  private static final KeyStroke pasteKey = KeyStroke.getKeyStroke( KeyEvent.VK_V, menuShortcutMask);

  /**
   * The Cut hotkey, different for each platform.
   **/
  private static final KeyStroke cutKey = KeyStroke.getKeyStroke( KeyEvent.VK_X, menuShortcutMask);

  /**
   * Stays null unless initializeHotkeys runs with ErrorLog enabled; getAction then finds every key
   * among the window's hotkeys.
   */
  private transient HashMap<KeyStroke, HotkeyAction> actionsByKey;

  public MainWinHotkeyMgr() {
    super(ConfigDefaults.MAIN_WINDOW);
  }

  @Override
  public void addTradingHotkeys() {
    // Added through addGlobalHotkey rather than addHotkey, with ids 5 and 4 as given.
    addGlobalHotkey( new Hotkey( 1, 0, true, 5, new BuyAction()));
    addGlobalHotkey( new Hotkey( 1, 0, true, 4, new SellAction()));

  }

  @Override
  public void addSlbHotkeys() {

    // Settings below version 7 get four SLB hotkeys: ids 423 and 422 with '0', and ids 427 and 426
    // with '8'. initializeHotkeys later maps these same ids to a preferred price.
    if (getVersion() < 7) {
      addHotkey( new Hotkey(
          1, 0, true, 423, new SlbBuyAction( '0')));

      addHotkey(
          new Hotkey(
              1, 0, true, 422, new SlbSellAction( '0')));

      addHotkey(
          new Hotkey(
              1, 0, true, 427, new SlbBuyAction( '8')));

      addHotkey(
          new Hotkey(
              1, 0, true, 426, new SlbSellAction(
                  '8')));

    }

    // The version checks are independent of each other, so settings at version 1 get every block
    // in this method.
    if (getVersion() < 2) {
      addInsertRowHotkey();
      addDefaultHotkeys();
    }

    // Below version 6 the positions hotkey and Ctrl+H for the hotkey popup are added.
    if (getVersion() < 6) {
      addHotkey( new Hotkey( 1, 0, false, 14, new ShowPositionsAction()));

      addHotkey( KeyEvent.VK_H, InputEvent.CTRL_MASK, ShowHotkeyPopup.class);
    }

    // These three always use Ctrl, while the keystrokes mapped in initializeHotkeys use the
    // platform's menu shortcut mask.
    addHotkey( KeyEvent.VK_C, InputEvent.CTRL_MASK, PageEditCopy.class);

    addHotkey( KeyEvent.VK_V, InputEvent.CTRL_MASK, PageEditPaste.class);
    addHotkey( KeyEvent.VK_X, InputEvent.CTRL_MASK, PageEditCut.class);
  }

  private void addInsertRowHotkey() {
    addHotkey( KeyEvent.VK_INSERT, 0, InsertBlankRowAction.class);
  }

  @Override
  public HotkeyAction getAction( KeyStroke key) {
    // The map, when present, takes priority; keys not in it, or a null map, fall through to the
    // superclass lookup.
    HotkeyAction action = actionsByKey == null ? null : actionsByKey.get( key);
    return action != null ? action : super.getAction( key);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void initializeHotkeys( AppContext appContext) {
    super.initializeHotkeys( appContext);

    for (Hotkey hotKey : getHotkeys()) {
      HotkeyAction action = hotKey.getAction();

      if (action instanceof CreateOrderAction) {
        OrderCreator creator = ((CreateOrderAction) action).getOrderCreator();

        // Only creators with no price, or SLB_PRICE_UNKNOWN, are changed, so a price already set
        // is kept.
        if (creator.getSlbPrefPrice() == null
            || creator.getSlbPrefPrice() == SlbPrefPrice.SLB_PRICE_UNKNOWN) {
          // Ids 423 and 422 get the continuous price, 427 and 426 the auction price, and any other
          // id the best price; for example, a creator on hotkey 427 ends with SLB_PRICE_AUCTION.
          int keyVal = hotKey.getDefinition().getId();
          SlbPrefPrice price = SlbPrefPrice.SLB_PRICE_BEST;

          if (keyVal == 423 || keyVal == 422) {
            price = SlbPrefPrice.SLB_PRICE_CONTINUOUS;
          } else if (keyVal == 427
                     || keyVal == 426) {
            price = SlbPrefPrice.SLB_PRICE_AUCTION;
          }

          creator.setSlbPrefPrice( price);
        }

      }
    }

    // Without ErrorLog enabled the map stays null, so getAction relies on the superclass alone.
    if (ErrorLog.isEnabled()) {
      actionsByKey = new HashMap<>();

      actionsByKey.put( copyKey, new PageEditCopy());
      actionsByKey.put( pasteKey, new PageEditPaste());
      actionsByKey.put( cutKey, new PageEditCut());
    }
  }

  @Override
  public void refreshHotkeys() {
    super.refreshHotkeys();

    // Modes that cannot trade, and settings already upgraded, skip adding the defaults.
    if (!getAppContext().getApplicationMode().allowsTradingAction()) { return; }
    UpgradeHistory history = getAppContext().getSettings().getUpgradeHistory();

    if (history.hasHotkeysUpgraded()) { return; }

    // registerHotkeys comes last, after all three sets have been added.
    addDefaultHotkeys();
    addInsertRowHotkey();
    addOrderHotkeys();

    registerHotkeys();
  }

  public void applyHotkeyChanges( HotkeyProfile profile) {
    // Delegates entirely to the profile and changes no state in this manager.
    profile.apply();
  }

}
