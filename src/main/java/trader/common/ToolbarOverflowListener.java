/*
 * Decides which toolbar items fit along the host's visible length and moves the rest into an
 * overflow control. A host resize, seen through a component listener or a hierarchy watcher,
 * records the new length and axis. It then runs a ToolbarResizeTask, directly when suspended or
 * later otherwise. fitsInToolbar, asked per item, sums preferred sizes, and once one regular item
 * overflows, it diverts that item and every later regular item into a list. rebuildToolbar
 * combines that list with the remaining unplaced items into menu entries and places the overflow
 * control after the last real toolbar component. reset clears the running size, the first flag and
 * the list that fitsInToolbar and rebuildToolbar share.
 */
package trader.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import feature.selector.ToolbarSelector;

import jclient.AppContext;
import jclient.FixedToolbarHost;

import jtoolbar.JtsToolbar;
import jtoolbar.ToolbarItem;

public class ToolbarOverflowListener extends ComponentAdapter {
  /**
   * Pixels counted as already used before any item when overflow is enabled, leaving room for the
   * overflow control.
   */
  public static final int DEFAULT_GAP = 50;
  private final ToolbarHost host;
  /**
   * Items diverted by fitsInToolbar; reset clears it and buildToolbarItems turns it into entries.
   */
  private final ArrayList<Component> overflowComponents = new ArrayList<Component>();
  /**
   * Running sum of placed items' preferred sizes along the current axis.
   */
  private int usedSize;
  /**
   * The host length last measured; 5000 marks a host inside a dialog, and in vertical mode this
   * holds the height.
   */
  private int lastWidth;
  /**
   * True until a regular item first overflows; after that, every later regular item overflows too.
   */
  private boolean first;
  private jtoolbar.OverflowControl overflowToolbar;
  private boolean vertical = false;
  private boolean autoResize = true;
  private boolean initialized = true;
  private boolean showMore;
  private boolean overflowLocation;
  private HierarchyWatcher hl;
  private boolean suspended = false;

  public ToolbarOverflowListener(ToolbarHost host) {
    this.host = host;
    // Hosts that track the hierarchy get a watcher on their component, and others get this
    // component listener; unregister removes both.
    if (JtsToolbar.tracksHierarchy(host)) {
      hl = new HierarchyWatcher(this, this.host.getComponent(), null);
      this.host.getComponent().addHierarchyListener(this.hl);
    } else {
      this.host.addComponentListener(this);
    }

    this.first = true;
    this.lastWidth = 0;
  }

  private boolean hostIsFixed() {
    return host instanceof FixedToolbarHost;
  }

  public void setShowMore(boolean showMore) {
    this.showMore = showMore;
  }

  public void setOverflowLocation(boolean overflowLocation) {
    this.overflowLocation = overflowLocation;
  }

  public void setInitialized(boolean initialized) {
    this.initialized = initialized;
  }

  public jtoolbar.OverflowControl getOverflowToolbar() {
    return this.overflowToolbar;
  }

  /** When set, a resize rebuilds the toolbar at once instead of later. */
  public void setSuspended(boolean suspended) {
    this.suspended = suspended;
  }

  /** Detaches this listener from the host. */
  public void unregister() {
    if (hl != null) {
      this.host.getComponent().removeHierarchyListener(hl);
      this.hl = null;
    }
    this.host.removeComponentListener(this);
  }

  public void setAutoResize(boolean isResizing) {
    this.autoResize = isResizing;
  }

  private static AppContext getSettings() {
    return AppContext.getInstance();
  }

  @Override
  public void componentResized(final ComponentEvent e) {
    final JComponent host = this.host.getComponent();
    // An unchanged width needs no relayout.
    if (host.getSize().width == this.lastWidth) { return; }
    // For a root pane, the host itself; otherwise, the nearest JComponent above the host's parent.
    final Container parent = host instanceof JRootPane ? host : SwingUtilities
        .getAncestorOfClass(JComponent.class, host.getParent());

    JDialog dialog = (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, (JComponent) parent);
    if (dialog == null) {
      this.lastWidth = host.getSize().width;
    } else {
      // Inside a dialog, the length is fixed at 5000, which fitsInToolbar uses as its limit
      // instead of the host size.
      this.lastWidth = 5000;
    }
    this.vertical = false;
    // Without auto-resize, a host shorter than its parent switches to vertical layout. For
    // example, with a host width of 300 and a parent width of 800, the host's height is used and
    // items are measured by height.
    if (!autoResize) {
      if (((double)this.lastWidth) < parent.getSize().getWidth()) {
        this.lastWidth = host.getSize().height;
        this.vertical = true;
      }
    }
    Runnable run = new ToolbarResizeTask(this);
    // When suspended, the rebuild runs at once on this thread; otherwise, it is deferred through
    // ErrorLog.runLater.
    if (suspended) {
      run.run();
    } else {
      jutils.ErrorLog.runLater(run);
    }
  }

  public int indexOfItem(Object c) {
    return this.overflowComponents.indexOf(c);
  }

  private double sizeAlongAxis(Dimension size) {
    return this.vertical ? size.getHeight() : size.getWidth();
  }

  public boolean fitsInToolbar(Component c) {
    boolean inScope = false;
    // Without a model, visibility alone decides whether an item is in scope.
    if (host.getModel() == null) {
      inScope = c.isVisible();
    } else {
      inScope = host.getModel().isIncluded(c);
    }

    if (!inScope) { return false; }
    if (!c.isVisible()) { return false; }

    final JComponent hostComponent = this.host.getComponent();
    final double maxSize = this.lastWidth == 5000 ? 5000 : sizeAlongAxis(hostComponent.getSize());
    // a regular item is neither the overflow control nor the model's own overflow control
    final boolean regular = host.getModel() != null && c != overflowToolbar
        && c != host.getModel().getOverflowControl(hostComponent);
    final double fs = sizeAlongAxis(c.getPreferredSize());
    // rest is 1 when this item would pass the limit. For example, with usedSize 50, a limit of 300
    // and items of 120 and 150, the first reaches 170 and is placed. The second would reach 320,
    // so it goes to the overflow list.
    final int rest = this.usedSize + fs > maxSize ? 1 : 0;
    if (regular && (!this.first || rest > 0)) {
      overflowComponents.add(c);
      this.first = false;
      return false;
    }

    if (!this.first && c != overflowToolbar && c != host.getModel().getOverflowControl(hostComponent))
      return false;

    // Only placed items add to usedSize.
    this.usedSize += fs;
    return true;
  }

  public void reset() {
    // Starts at DEFAULT_GAP when overflow is enabled, so items get 50 fewer pixels.
    this.usedSize = isOverflowEnabled() ? DEFAULT_GAP : 0;
    this.first = true;
    this.overflowComponents.clear();
  }

  private boolean isOverflowEnabled() {
    // Enabled for every non-fixed host, and for fixed hosts only when showMore is set.
    return hostIsFixed() && showMore || !hostIsFixed();
  }

  public void rebuildToolbar() {
    if (host == null) { return; }
    if (host.getModel() == null) { return; }

    // The old control is detached first, then re-added at the end once its entries are rebuilt.
    if (overflowToolbar != null) {
      host.removeOverflowControl(overflowToolbar);
    }
    host.clearItems();

    // Fixed hosts get no overflow control back after it is removed above.
    if (!hostIsFixed()) {
      List<Object> nonTradingComponents = new ArrayList<>();
      List<Object> tradingComponents = new ArrayList<>();
      partitionItems(nonTradingComponents, tradingComponents);

      // With nothing to list and showMore off, the toolbar is left without an overflow control.
      if (overflowComponents.isEmpty()
          && nonTradingComponents.isEmpty()
          && tradingComponents.isEmpty()
          && !showMore) {
        return;
      }

      applyItems(buildToolbarItems(nonTradingComponents, tradingComponents));

      if (host instanceof jtoolbar.StyledToolbar) {
        overflowToolbar.setFont(ComponentUtil.toFont(((jtoolbar.StyledToolbar) host).getFontSpec()));
      }

      updateSeparatorVisibility();
      // Added only after alignment has positioned it beside the last real component.
      host.addOverflowControl(overflowToolbar);
    }
  }
  
  /** Splits the host's items that are neither cut nor placed into the two given lists. */
  private void partitionItems(List<Object> nonTradingComponents, List<Object> tradingComponents) {
    final AppContext settings = getSettings();

    final ToolbarSelector tst = settings.getToolbarSettings().getSelector();
    for (Object c : host.getItems()) {
      // skip items that have already been cut or placed
      if (host.isCut(c) || host.getPlacedIndex(c) != -1) {
        continue;
      }

      // is this toolbar item hidden by the toolbar selector?
      if (tst.isHidden(host.getModel().getKey(c))) { continue; }

      if (c instanceof ToolbarItem && ((ToolbarItem) c).isExcluded()) { continue; }

      // With showMore set, every item counts as non-trading, so the trading list stays empty.
      boolean nonTrading = 
          host.getModel().isIncluded(c) ||
          showMore;
      if (nonTrading) {
        nonTradingComponents.add(c);
      } else {
        tradingComponents.add(c);
      }
    }
  }

  private jtoolbar.MenuEntry[] buildToolbarItems(List<Object> nonTradingComponents, List<Object> tradingComponents) {
    List<jtoolbar.MenuEntry> items = new ArrayList<>();
    // Without showMore, the entries are overflowed items, then an entry with no component if more
    // follows, then one group of non-trading items and a selector menu for trading items.
    if (!showMore) {
      for (Component c : overflowComponents) {
        items.add(new ToolbarItemEntry(this, c, null));
      }
      if (!overflowComponents.isEmpty() && (!nonTradingComponents.isEmpty() || !tradingComponents.isEmpty()))
        items.add(new ToolbarItemEntry(this, null, null));
      if (!nonTradingComponents.isEmpty()) {
        items.add(new ToolbarItemGroup(this, nonTradingComponents, null));
      }
      if (!tradingComponents.isEmpty()) {
        items.add(new SelectorMenuBuilder(this, tradingComponents));
      }

      return items.toArray(new jtoolbar.MenuEntry[0]);
    }
    // With showMore, a leading entry comes first, then an entry with no component when anything
    // follows, then each overflowed item and each non-trading item as its own entry.
    items.add(host.createLeadingEntry());
    if (!nonTradingComponents.isEmpty() || !overflowComponents.isEmpty()) {
      items.add(new ToolbarItemEntry(this, null, null));
    }
    for (Component c : overflowComponents) {
      items.add(new ToolbarItemEntry(this, c, null));
    }
    for (Object c : nonTradingComponents) {
      items.add(new ToolbarItemEntry(this, (Component) c, null));
    }
    return items.toArray(new jtoolbar.MenuEntry[0]);
  }

  private void applyItems(jtoolbar.MenuEntry[] items) {
    // The control is created once; later rebuilds only replace its entries, so overflowLocation
    // and initialized take effect only at creation.
    if (overflowToolbar == null) {
      this.overflowToolbar = new MoreIconsButton(this, items, this.overflowLocation, null);
      this.overflowToolbar.setInitialized(this.initialized);

    } else {
      overflowToolbar.setEntries(items);
    }
  }

  private void updateSeparatorVisibility() {
    final JComponent toolbar = host.getToolbar();

    if (toolbar.getComponentCount() <= 0) { return; }

    // find the last component that is neither a spacer nor a separator
    JComponent lastComp = null;
    // Walks back from the end, skipping spacers and separators. For example, [A, Separator,
    // Spacer] stops at A, and an index of -1 ends the search with nothing found.
    for (int i = 1; lastComp == null; i++) {
      int idx = toolbar.getComponentCount() - i;
      if (idx == -1) {
        break;
      }
      lastComp = (JComponent) toolbar.getComponent(idx);
      if (lastComp instanceof jtoolbar.ToolbarSpacer) {
        lastComp = null;
      } else if (lastComp instanceof JToolBar.Separator) {
        lastComp = null;
      }
    }
    
    if (lastComp == null) { return; }

    // In vertical mode the control is aligned below the last component, and in all modes after it.
    if (this.vertical) {
      ComponentUtil.alignBelow(lastComp, new Component[] { overflowToolbar });
    }
    ComponentUtil.alignAfter(lastComp, new Component[] { overflowToolbar });
  }

  /**
   * Inserts the item just after the placed position of the nearest earlier item that is neither
   * cut nor unplaced. For example, if X is placed at 2 and Y is cut before the item, the item goes
   * to 3; with no such item, it goes to 0.
   */
  private void insertItemAfterPrevious(ToolbarItem item) {
    int idx = host.getItems().indexOf(item);
    int destIndex = -1;
    while (destIndex == -1 && idx > 0) {
      idx--;
      Object previousItem = host.getItems().get(idx);
      if (host.isCut(previousItem)) {
        continue;
      }
      destIndex = host.getPlacedIndex(previousItem);
    }
    host.insertItem(destIndex + 1, item);
  }

  /** Sets the plain icon and, if given, the rollover icon of a menu item. */
  private static void setButtonIcons(JMenuItem b, Icon selected, Icon unselected) {
    b.setIcon(unselected);
    // Without a selected icon, no rollover behaviour is installed.
    if (selected == null)
      return;
    b.addMouseListener(new RolloverIconListener(b, selected, unselected));
    b.setRolloverEnabled(true);
    b.setRolloverIcon(selected);
  }

  // package-level access to private members

  static ToolbarHost getHost(ToolbarOverflowListener listener) {
    return listener.host;
  }

  static boolean accessHostIsFixed(ToolbarOverflowListener listener) {
    return listener.hostIsFixed();
  }

  static void accessInsertItem(ToolbarOverflowListener listener, ToolbarItem item) {
    listener.insertItemAfterPrevious(item);
  }

  static AppContext getSettingsInstance() {
    return getSettings();
  }

  static jtoolbar.OverflowControl accessOverflowToolbar(ToolbarOverflowListener listener) {
    return listener.overflowToolbar;
  }

  static void setButtonIconsStatic(JMenuItem b, Icon selected, Icon unselected) {
    setButtonIcons(b, selected, unselected);
  }

  /** The host's toolbar when it is an overflow toolbar, or null. */
  static jtoolbar.ToolbarAction getToolbarOf(ToolbarOverflowListener listener) {
    JComponent toolbar = listener.host.getToolbar();
    return toolbar instanceof jtoolbar.ToolbarAction ? (jtoolbar.ToolbarAction) toolbar : null;
  }

  /** Whether the host's toolbar is drawn in the styled look. */
  static boolean isAlternateStyle(ToolbarOverflowListener listener) {
    jtoolbar.ToolbarAction toolbar = getToolbarOf(listener);
    return toolbar != null && toolbar.isStyled();
  }
}
