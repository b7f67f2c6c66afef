/*
 * Lets a window pick one of several window groups from the button's popup menu. The constructor
 * fills the popup with group items and a help item, then applies the initial group through
 * setGroup. setGroup swaps the button icon and notifies the listeners held here. An exclusive
 * group hides and empties the button, and after that any non-exclusive group is ignored. Item
 * icons are recorded with scalers so applyFont can resize them along with the font.
 */
package trader.common;

import feature.font.FontAdapter;
import feature.font.FontType;
import feature.group.GroupableWindow;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import belvalio.WindowGroup;

import veldaren.IconScaler;
import veldaren.plaf.FontAdjustable;
import veldaren.plaf.TabPaneUi;

import trader.action.HelpTopicAction;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * Window grouping button.
 */
public class GroupMenuButton extends ContextMenuButton implements FontAdjustable {

  /**
   * Listeners fired by fireChange in the order they were added; the set drops duplicates, and the
   * set itself serves as the lock.
   */
  private final Set<ChangeListener> changeListeners = new LinkedHashSet<ChangeListener>();
  /**
   * Stays GROUP_NONE until setGroup or applyExclusiveGroup assigns a group.
   */
  private WindowGroup group = WindowGroup.GROUP_NONE;
  private final boolean showUngrouped;

  /**
   * One scaler per popup item, keyed by the item, so applyFont can rebuild each item's icon for a
   * new font.
   */
  private final HashMap<JMenuItem, IconScaler> buttonSettings = new HashMap<JMenuItem, IconScaler>();

  public WindowGroup getGroup() {
    return group;
  }

  protected final JMenuItem getGroupMenu() {
    return groupMenu;
  }

  /**
   * Reference size given to every IconScaler built here, for the button icon and the item icons
   * alike.
   */
  private static int getButtonFontSize() {
    return FontType.MAIN_TOOLBAR.getInitialFontData().getSize();
  }

  private void registerItemIcon(JMenuItem buttonItem, ScalableIcon incon) {
    buttonSettings.put(buttonItem, new IconScaler(incon, getButtonFontSize()));
  }

  /**
   * Constructor.
   *
   * @param window
   *          the window that uses the grouping
   * @param initialGroup
   *          default grouping
   * @param showUngrouped
   *          is the ungrouped option available?
   */
  public GroupMenuButton(GroupableWindow window,
      WindowGroup initialGroup, boolean showUngrouped) {
    // The tooltip comes from the window, and the popup arrow is always drawn.
    this(window, initialGroup, window.groupButtonTooltip(), true, showUngrouped);
  }

  public GroupMenuButton(Container window, WindowGroup initialGroup,
      ActionTag buttonTooltip) {
    this(window, initialGroup, buttonTooltip, true);
  }

  public GroupMenuButton(Container window, WindowGroup initialGroup,
      ActionTag buttonTooltip, boolean drawArrow) {
    // Unless the caller says otherwise, the ungrouped option is shown.
    this(window, initialGroup, buttonTooltip, drawArrow, true);
  }

  public GroupMenuButton(Container window, WindowGroup initialGroup,
      ActionTag buttonTooltip, boolean drawArrow, boolean showUngrouped) {
    super(window, drawArrow);
    this.showUngrouped = showUngrouped;

    HelpTopicAction topicHelpAction = new HelpTopicAction(HelpPage.GROUPING);
    // groupMenu is final, so it is assigned before the early return below to be set on both paths.
    this.groupMenu = topicHelpAction.createMenuItem(true);

    // An exclusive initial group hides the button and skips building the popup entirely.
    if (initialGroup != null && initialGroup.isExclusive()) {
      applyExclusiveGroup(initialGroup);
      return;
    }
    // without the ungrouped option, use the default mosaic group instead of none
    WindowGroup initialWindowGroup = initialGroup;
    // GROUP_UNKNOWN is remapped as well; for example, with showUngrouped false, an initial
    // GROUP_UNKNOWN becomes DEFAULT_MOSAIC_GROUP.
    if (!showUngrouped && (initialGroup == WindowGroup.GROUP_NONE || initialGroup == WindowGroup.GROUP_UNKNOWN)) {
      initialWindowGroup = WindowGroup.DEFAULT_MOSAIC_GROUP;
    }

    // set up popup menu
    getPopupMenu().addPopupMenuListener(new GroupPopupListener(this));
    setName(TimeTagLabels.GROUPING_BUTTON.getText());
    if (buttonTooltip != null) {
      setToolTipText(buttonTooltip.getText());
    }
    addGroupItems();
    getPopupMenu().addSeparator();
    getPopupMenu().add(groupMenu);
    registerItemIcon(this.groupMenu, topicHelpAction.getIcon());
    // The field already holds GROUP_NONE, but the null-icon check in setGroup still forces the
    // first icon setup. A null initial group is ignored there, leaving GROUP_NONE with no icon.
    setGroup(initialWindowGroup);
  }

  public void addChangeListener(ChangeListener changeListener) {
    // The button's look and feel adds its listener from the JButton constructor, before this
    // class's fields exist: that one follows the button's model.
    if (this.changeListeners == null) {
      super.addChangeListener(changeListener);
      return;
    }
    // Once the fields exist, listeners land in this set and hear only the group changes fired by
    // setGroup.
    synchronized (this.changeListeners) {
      this.changeListeners.add(changeListener);
    }
  }

  protected void addGroupItems() {
    // The ungrouped item appears only with showUngrouped; the seven numbered groups are always
    // added.
    if (showUngrouped)
      getPopupMenu().add(createGroupItem(WindowGroup.GROUP_NONE));
    getPopupMenu().add(createGroupItem(WindowGroup.GROUP_1));
    getPopupMenu().add(createGroupItem(WindowGroup.GROUP_2));
    getPopupMenu().add(createGroupItem(WindowGroup.GROUP_3));
    getPopupMenu().add(createGroupItem(WindowGroup.GROUP_4));
    getPopupMenu().add(createGroupItem(WindowGroup.GROUP_5));
    getPopupMenu().add(createGroupItem(WindowGroup.GROUP_6));
    getPopupMenu().add(createGroupItem(WindowGroup.GROUP_7));
  }

  protected JMenuItem createGroupItem(WindowGroup g) {
    JMenuItem mi = new JMenuItem(g.getDisplayName(), g.getIcon().toIcon());
    mi.addActionListener(new ToolbarItemWrapper(this, g));
    registerItemIcon(mi, g.getIcon());
    return mi;
  }

  public void setGroup(WindowGroup group) {
    // Null and GROUP_UNKNOWN leave the button unchanged.
    if (group == null || group == WindowGroup.GROUP_UNKNOWN) {
      // ignore
      return;
    }

    // An exclusive group is applied again even when it is already the current group.
    if (group.isExclusive()) {
      applyExclusiveGroup(group);
      return;
    }

    // Once a group is exclusive, the button stays hidden and the group stays put.
    if (this.group != null && this.group.isExclusive()) {
      // ignore change
      return;
    }

    // update on a group change, or if the icon is not set up yet
    if (this.group != group || getIcon() == null) {
      this.group = group;
      putClientProperty("blade_button_image", group.getIcon());
      updateIcon();

      // Listeners fire only on a real change or the first icon setup, so setting the same group
      // twice fires once.
      fireChange(new ChangeEvent(this));
    }
  }

  private void fireChange(ChangeEvent changeEvent) {
    Set<ChangeListener> listeners = null;
    synchronized (this.changeListeners) {
      // Listeners are called on a copy, outside the lock, so a listener may add listeners while
      // being notified.
      listeners = new LinkedHashSet<ChangeListener>(this.changeListeners);
    }
    for (ChangeListener l : listeners) {
      l.stateChanged(changeEvent);
    }
  }

  @Override
  public void showPopup(Component invoker, int x, int y) {
    int menuWidth = getPopupMenu().getPreferredSize().width;
    int invokerWidth = invoker.getSize().width;
    int adjustedX = x;
    // When the menu would overrun the invoker's right edge, it is shifted left. For example, with
    // an invoker width of 100, a menu width of 80, x of 40 and an icon width of 16, x becomes
    // 40-80+16=-24.
    if (adjustedX > invokerWidth - menuWidth) {
      adjustedX = x - menuWidth + getIcon().getIconWidth();
    }
    super.showPopup(invoker, adjustedX, y);
  }

  @Override
  public void adjustFont(FontAdapter adapter) {
    for (Component comp : getPopupMenu().getComponents()) {
      if (comp instanceof JMenuItem) {
        JMenuItem item = (JMenuItem) comp;
        item.setFont(adapter.adjustFontSize(item.getFont()));

        Icon icon = item.getIcon();
        // Item icons are scaled to the button icon's current height, unlike applyFont, which uses
        // the registered scalers.
        item.setIcon(TabPaneUi.scaleIcon(icon, getIcon().getIconHeight()));
      }
    }
  }

  public void applyFont(Font font) {
    setFont(font);
    updateIcon();

    for (Component comp : getPopupMenu().getComponents()) {
      if (comp instanceof JMenuItem) {
        JMenuItem item = (JMenuItem) comp;
        item.setFont(font);
        IconScaler set = buttonSettings.get(item);
        // Items without a registered scaler keep their current icon.
        if (set != null) {
          item.setIcon(set.forFont(font));
        }
      }
    }
  }

  private void updateIcon() {
    // A fresh scaler for the current group's icon, sized for the button's current font.
    setIcon(new IconScaler(group.getIcon(), getButtonFontSize()).forFont(getFont()));
  }

  /**
   * Hides the button and strips its image, icon, tooltip, border and popup entries; setGroup will
   * not undo this.
   */
  private void applyExclusiveGroup(WindowGroup g) {
    group = g;
    putClientProperty("blade_button_image", null);
    setIcon(null);
    setVisible(false);
    setToolTipText(null);
    setBorder(null);
    clearPopup();
  }

  private final JMenuItem groupMenu;
}
