/*
 * Shows the items of a SelectorTreeModel as rows in a scroll pane under a filter field, and keeps
 * those rows in step with the model's events. buildUi makes one row per item, with group headers
 * for items that have children and plain rows for leaves, and registers each row in a
 * SelectorRegistry. It subscribes to the model last, so events reach the panel only once the rows
 * exist. Add, remove, collapse and expand events each cancel the running FadeAnimation before
 * starting their own, and finishOperation clears it. Filter events update visibility and
 * highlights, and each relayout resizes the scroll pane to the content.
 */
package scanner.sidecar.vehicle.fields.selector;

import feature.font.FontType;
import feature.selector.menu.SelectorMenu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

import veldaren.sidecar.SidecarPopup;

import jutils.ErrorLog;

import scanner.AdvancedFilter;

import scanner.sidecar.vehicle.HighlightLabel;
import scanner.sidecar.vehicle.StyledLabel;

import trader.common.FontUtil;
import trader.common.qfilter.FilterField;

import obtator.veldaren.effect.Effect;
import obtator.trader.common.DerivativeManagerHolder;

public class FieldSelectorPanel extends JPanel implements SelectionListener, DerivativeManagerHolder {
  private JPanel content;
  private JScrollPane scrollPane;
  private final SelectorTreeModel selection;
  private final SelectorModel model;
  private final FilterField filterField;
  private final FontType fontType;
  /**
   * The fade that is running, or null; the handlers replace it after cancelOperation, and
   * finishOperation or setOperation resets it.
   */
  private FadeAnimation activeOperation;
  /**
   * A set, so a listener added twice is notified once, and notification order is not defined.
   */
  private Set<ItemSelectionListener> listeners = new HashSet<ItemSelectionListener>();
  /**
   * Maps each item to the row built for it; addItem registers rows, and the fade handlers look
   * them up here.
   */
  private final SelectorRegistry componentLookup = new SelectorRegistry();
  /**
   * Replaced as a whole by applyFilter(AdvancedFilter, boolean).
   */
  private AdvancedFilter filter = new AdvancedFilter();
  /**
   * One instance shared by every panel and handed out by getEffect.
   */
  private static final Effect effect = new NoOpEffect();
  private static final Color DARK_GREY = new Color(52, 52, 52);
  private static final Color WHITE = Color.WHITE;
  /**
   * The one open popup, if any; showPopup destroys it before opening the next.
   */
  private SidecarPopup popup;
  /**
   * Height cap of the scroll pane while the filter field is empty; content this tall or taller
   * gets a vertical scroll bar.
   */
  private static final int MAX_HEIGHT = 300;
  /** Guard flag; stays 0. */
  static int initCount;


  /**
   * Returns the scroll pane from the last buildUi, so a rebuild gives a different instance.
   */
  protected JScrollPane getStyle() {
    return scrollPane;
  }

  public SelectorTreeModel getSelection() {
    return selection;
  }

  public JPanel getContent() {
    return content;
  }

  protected SelectorModel getModel() {
    return model;
  }

  protected FontType getFontType() {
    return fontType;
  }

  /**
   * Hook run on each new row panel before rows are added; buildUi sets a TreeLayout on the panel
   * afterwards, so any layout set here is replaced.
   */
  protected void configurePanel(JPanel panel) {
  }

  protected SelectorRegistry getComponentLookup() {
    return componentLookup;
  }

  /**
   * When true, addItem builds children only under selected items, and hideItem builds the missing
   * children on demand.
   */
  protected boolean isGroupable() {
    return false;
  }


  /**
   * Uses the default model and no font type, so buildUi applies no font.
   */
  public FieldSelectorPanel(SelectorTreeModel selection) {
    this(selection, SelectorModel.DEFAULT, null);
  }

  public FieldSelectorPanel(SelectorTreeModel selection, SelectorModel model, FontType fontType) {
    this.selection = selection;
    this.model = model;
    // The filter field must exist before buildUi, which reads its preferred width for the
    // TreeLayout.
    this.filterField = new SelectorFilterField(this);
    this.fontType = fontType;
    // Runs inside the constructor, so a subclass override of a hook such as configurePanel or
    // isGroupable runs before that subclass's own fields are set.
    buildUi();
  }

  /**
   * Passes the filter field's current text to the selection model.
   */
  public void applyFilter() {
    String filter = filterField.getFilterText();
    this.selection.applyFilter(filter);
  }

  /** The query that the selection is written into and read from. */
  public AdvancedFilter getFilter() {
    return filter;
  }

  /**
   * Takes the query.
   *
   * @param update true to build the rows again for it
   */
  public void applyFilter(AdvancedFilter filter, boolean update) {
    this.filter = filter;
    if (update) {
      rebuild();
    }
  }

  /** Builds the rows again from the selection, as {@link #buildUi}. */
  public void rebuild() {
    buildUi();
  }

  /**
   * Stops listening while the rows are built, so events fired meanwhile do not reach a panel whose
   * content and scroll pane are only partly replaced.
   */
  public void buildUi() {
    this.selection.removeListener(this);
    JPanel panel = new JPanel();
    panel.setOpaque(false);
    configurePanel(panel);
    for (ListSelectorModelItem item : selection.getItems()) {
      // Index -1 appends, so top-level rows and their built children are added in tree order.
      addItem(panel, item, -1);
    }
    this.scrollPane = new JScrollPane(panel);
    scrollPane.setOpaque(false);
    scrollPane.getViewport().setOpaque(false);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    // The background is changed only when the theme gives a color; otherwise the current colors
    // are kept.
    Color bgcolor = model.getStyle().getBackgroundColor();
    if (bgcolor != null)
    {
      scrollPane.setBackground(bgcolor);
      scrollPane.getViewport().setBackground(bgcolor);
      this.setBackground(bgcolor);
    }
    panel.setLayout(new TreeLayout(this, filterField.getPreferredSize().width));
    // buildLayout needs the new scroll pane, and content must be assigned before updateVisibility
    // and relayout, which read it.
    buildLayout();
    this.content = panel;
    updateVisibility();
    relayout(true);
    // Applies the font to the whole panel after all rows and the filter field have been added, so
    // they all get it.
    if (getFontType() != null)
      FontUtil.applyFont(getFontType().font(), this);
    this.selection.addListener(this);
  }

  /**
   * Builds the row for an item, wires its mouse listener, inserts it at index (-1 appends,
   * otherwise each call inserts at that same slot and pushes earlier inserts down) and then
   * recurses into the children.
   */
  protected void addItem(JPanel panel, ListSelectorModelItem item, int index) {
    ItemPanel indent = getIndent(item);

    if (item.hasChildren()) {
      // Headers react to clicks only while the selection is enabled; leaves always get an activate
      // listener.
      if (getSelection().isEnabled())
        indent.addMouseListener(new ToggleNodeListener(this, item));
    } else {
      NodeActivateListener listener = new NodeActivateListener(this, item);
      indent.addMouseListener(listener);
      // The same listener goes on the row and on its text panel, so a click on either one
      // activates the item.
      indent.getTextPanel().addMouseListener(listener);
    }
    panel.add(indent, index);
    this.componentLookup.register(item, indent);

    // With the selection disabled, no children are built here.
    if (!getSelection().isEnabled())
      return;
    // in grouped mode only the children of selected nodes are created up front
    if (isGroupable() && !item.isSelected())
      return;
    for (ListSelectorModelItem child : item.getChildren())
    {
      addItem(panel, child, index);
    }
  }

  /**
   * Headers become LabelItemPanel and leaves SelectorRow; updateVisibility and updateStyles handle
   * only these two types.
   */
  protected ItemPanel getIndent(ListSelectorModelItem item) {
    ItemPanel indent;

    if (item.hasChildren())
      indent = new LabelItemPanel(model, item);
    else
      indent = new SelectorRow(model, item);

    return indent;
  }

  /**
   * Rebuilds the panel from scratch: spacer, padded filter field, spacer, separator, then the
   * scroll pane in a padded container.
   */
  protected void buildLayout() {
    removeAll();
    setLayout(new SelectorPanelLayout());

    add(FontUtil.createSpacer());

    JPanel filterPanel = new JPanel();
    filterPanel.setOpaque(false);
    filterPanel.setLayout(new BoxLayout(filterPanel, BoxLayout.PAGE_AXIS));
    filterPanel.add(filterField);
    filterPanel.add(Box.createRigidArea(new Dimension(3,3)));
    filterPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
    add(filterPanel);

    add(FontUtil.createSpacer());

    add(new JSeparator());

    JPanel container = new JPanel();
    container.setLayout(new BoxLayout(container, BoxLayout.PAGE_AXIS));
    container.add(scrollPane);
    add(container);
    container.setOpaque(false);
    container.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 1));
  }

  public void addListener(ItemSelectionListener listener) {
    this.listeners.add(listener);
  }

  /** Adds a listener of the picked items, as {@link #addListener}. */
  public void addSelectionListener(ItemSelectionListener listener) {
    addListener(listener);
  }

  /**
   * Reached from other classes through notifyItem; each registered listener gets onSelect once.
   */
  private void notifyItemChanged(ListSelectorModelItem item) {
    for (ItemSelectionListener listener : listeners)
    {
      listener.onSelect(item);
    }
  }


  @Override
  public void onSelectionEvent(SelectorChangeEvent event) {
    // ITEM_ADD fades in the item's row, ITEM_REMOVE runs a reverse HideFade over the rows under
    // the item, GROUP_COLLAPSE goes through hideItem and GROUP_EXPAND through expandItem.
    switch (event.getType()) {
      case ITEM_ADD:
        focusItem(event.getNode());
        break;
      case ITEM_REMOVE:
        openGroup(event.getNode());
        break;
      case GROUP_COLLAPSE:
        hideItem(event.getNode());
        break;
      case GROUP_EXPAND:
        expandItem(event.getNode());
        break;
      case FILTER:
        updateVisibility();
        updateStyles();
        // After a filter change the sizes are recomputed when the theme is enabled, when the
        // selection has no group filter, or when that group has an empty name; in all other cases
        // they stay as they were.
        if (getModel().getStyle().isEnabled() || selection.getFilter() == null || ErrorLog.isEmpty(selection.getFilter().getName()))
          relayout(true);
        break;
      // Any other event type is ignored.
      default:
        return;
    }
  }

  /**
   * Stops the running fade and disposes of it; with none running it does nothing.
   */
  protected void cancelOperation() {
    if (activeOperation == null)
      return;
    activeOperation.stop();
    activeOperation.dispose();
    this.activeOperation = null;
  }

  /**
   * Runs only when animation is enabled for the window. The rows are set fully shown so that the
   * scroll pane and window are measured at their final size, then set to 0 to start hidden, and
   * the window is resized to that measured size.
   */
  private void fadeItems(FadePanel[] items) {
    Window window = SwingUtilities.getWindowAncestor(this);
    boolean fastFade = FontUtil.isAnimationEnabled(window);
    if (!fastFade)
      return;

    // measure the window with the items fully shown, then start them hidden
    for (int index = 0; index < items.length; index++) {
      FadePanel fp = items[index];
      fp.setValue(1);
    }
    content.invalidate();
    invalidate();
    scrollPane.setPreferredSize(computePreferredSize());

    Dimension screenSize = window.getPreferredSize();
    for (int index = 0; index < items.length; index++) {
      FadePanel fp = items[index];
      fp.setValue(0);
    }

    relayout(false);
    window.setSize(screenSize);
  }

  /**
   * Fades in the one row of the item; if no row is registered, only the running fade is cancelled.
   */
  private void focusItem(ListSelectorModelItem item) {
    cancelOperation();
    FadePanel fadeOut = componentLookup.get(item);
    if (fadeOut == null)
      return;

    List<FadePanel> list = Arrays.asList(fadeOut);
    updateVisibility();

    FadePanel[] fadeInItems = list.toArray(new FadePanel[list.size()]);
    activeOperation = new ShowFade(this, content, fadeInItems);
    activeOperation.start();
  }

  /**
   * Collects the rows whose parent is the item and plays a HideFade over them in reverse.
   */
  private void openGroup(ListSelectorModelItem item) {
    cancelOperation();
    List<ItemPanel> fadeOutItems = componentLookup.findWithParent(item);
    updateVisibility();

    ItemPanel[] items = fadeOutItems.toArray(new ItemPanel[fadeOutItems.size()]);
    activeOperation = new HideFade(this, content, items, items, fadeOutItems);
    activeOperation.startReverse();
  }

  /**
   * Opens a popup against the item's row at its screen bounds; getLocationOnScreen throws if the
   * row is not showing, so the row must be on screen.
   */
  public void showPopup(ListSelectorModelItem item, Component invoker) {
    FadePanel fItem = componentLookup.get(item);
    if (fItem == null) {
      return;
    }

    if (popup != null) {
      popup.destroy();
      popup = null;
    }

    Rectangle r = new Rectangle(fItem.getLocationOnScreen(), fItem.getSize());
    popup = new SidecarPopup(SwingUtilities.getWindowAncestor(fItem), invoker, r, SelectorMenu.POPUP_STYLE);
    popup.display();

  }

  /**
   * Expands the first top-level item; an empty list does nothing.
   */
  public void selectFirstItem() {
    if (selection.getItems().isEmpty())
      return;

    ListSelectorModelItem firstItem = selection.getItems().get(0);
    selection.expandGroup(firstItem);
  }


  /**
   * In grouped mode a header's children may not exist yet, so the first child is looked up and, if
   * it has no row, all children are built under the header before the descendants are collected
   * and faded.
   */
  protected void hideItem(ListSelectorModelItem item) {
    cancelOperation();
    ItemPanel nodePanel = componentLookup.get(item);

    if (isGroupable() && item.hasChildren())
    {
      ListSelectorModelItem sampleChild = item.getChildren().get(0);
      Component childComponent = componentLookup.get(sampleChild);
      if (childComponent == null) {
        addChildItems(nodePanel, item);
      }
    }
    // The descendant rows are collected after the missing rows have been built, so they are
    // included.
    List<ItemPanel> list = this.componentLookup.collectDescendants(item, false);

    FadePanel[] fadeOutItems = list.toArray(new FadePanel[list.size()]);
    updateVisibility();
    // The window is sized for the rows before the ItemFade starts.
    fadeItems(fadeOutItems);
    activeOperation = new ItemFade(this, content, fadeOutItems, item);
    activeOperation.start();
  }

  /**
   * Finds the header's position and inserts each child right after it. Because each insert goes
   * into the same slot, the children are reversed first: for [A, B, C] the order is C, then B,
   * then A, which leaves A, B, C below the header.
   */
  protected void addChildItems(ItemPanel nodePanel, ListSelectorModelItem item) {
    int i = 0;
    for (; i < this.getContent().getComponentCount(); i++) {
      Component component = this.getContent().getComponent(i);
      if (component == nodePanel) {
        break;
      }
    }
    int insertionIndex = i + 1;

    List<ListSelectorModelItem> items = item.getChildren();
    // Reverses the list that getChildren returned, in place.
    Collections.reverse(items);

    for (ListSelectorModelItem child : items)
    {
      addItem(this.getContent(), child, insertionIndex);
    }
  }

  /**
   * Clears the running fade and recomputes the sizes without the initial flag.
   */
  protected void finishOperation(ListSelectorModelItem item) {
    this.activeOperation = null;
    relayout(false);
  }

  /**
   * Marks the item selected before collecting its descendants and updating visibility, so the
   * visibility rules already see it as open.
   */
  private void expandItem(ListSelectorModelItem item) {
    cancelOperation();
    item.setSelected(true);
    List<ItemPanel> fadeInChildren = this.componentLookup.collectDescendants(item, true);
    ItemPanel[] items = fadeInChildren.toArray(new ItemPanel[fadeInChildren.size()]);
    updateVisibility();
    activeOperation = new ExpandFade(this, content, items, item);
    activeOperation.startReverse();
  }

  /**
   * Sets visibility row by row: headers follow the rules below and leaf rows only whether the
   * selection accepts their item.
   */
  protected void updateVisibility() {
    for (int i = 0; i < content.getComponentCount(); i++) {
      Component component = content.getComponent(i);
      if (component instanceof LabelItemPanel) {
        LabelItemPanel ip = (LabelItemPanel) component;
        ListSelectorModelItem node = ip.getItem();
        // The checks run in order and the first match decides; for example, an enabled selection
        // with no filter hides an accepted header whose parent is not selected.
        boolean visible;
        // group headers are hidden while a filter is active
        if (selection.hasFilter())
          visible = false;
        else if (!selection.accepts(node))
          visible = false;
        else if (!selection.isEnabled())
          visible = true;
        else if (node.getParent() == null)
          visible = true;
        else
          visible = node.getParent().isSelected();
        component.setVisible(visible);
        // Only visible headers take the new state, which sets their icon and tooltip.
        if (component.isVisible())
        {
          boolean selected = selection.hasFilter() || node.isSelected();
          ip.setSelected(selected);
        }
      }
      if (component instanceof SelectorRow) {
        SelectorRow rp = (SelectorRow) component;
        rp.setVisible(selection.accepts(rp.getItem()));
      }
    }
  }

  /**
   * Builds one highlight from the group filter's name (white and flagged), or NO_HIGHLIGHT when
   * there is no group or the name is empty. It is applied to visible headers and to every leaf
   * row.
   */
  protected void updateStyles() {
    SelectorGroup panelGroup = selection.getFilter();
    String groupName = panelGroup == null ? null : panelGroup.getName();

    StyledLabel highlight = ErrorLog.isNotEmpty(groupName) ? new StyledLabel(groupName).setFlag(true).setForeground(Color.WHITE)
        : HighlightLabel.NO_HIGHLIGHT;
    for (int i = 0; i < this.content.getComponentCount(); i++) {
      Component c = this.content.getComponent(i);
      if (c instanceof LabelItemPanel) {
        LabelItemPanel lp = (LabelItemPanel) c;
        if (c.isVisible())
        {
          lp.getTextPanel().setHighlight(highlight);
        }
      }
      if (c instanceof SelectorRow) {
        ((SelectorRow) c).bindVehicle(highlight);
      }
    }
  }

  /**
   * Revalidates the content first so that its preferred size is computed again before the scroll
   * pane is sized, then revalidates the panel and calls the hook.
   */
  protected void relayout(boolean initial) {
    this.content.revalidate();
    this.scrollPane.setPreferredSize(this.computePreferredSize());

    revalidate();
    this.onRelayout(initial);
  }

  /**
   * Hook called after each relayout; initial is true after buildUi and filter changes, and false
   * after fades.
   */
  public void onRelayout(boolean initial) {

  }

  public void onEmptyFilterEscape() {

  }

  public void cancel() {
    cancelOperation();
  }

  /**
   * With an empty filter the height follows the content up to the cap: content 420 gives 300 plus
   * scroll bar width, and content 120 gives 120 with no bar. While filtering, the current height
   * is kept, and the bar width is added only if the content is taller, for example content 350
   * against a height of 300.
   */
  private Dimension computePreferredSize() {
    String filter = filterField.getFilterText();
    boolean filterEmpty = ErrorLog.isEmpty(filter);
    Dimension contentSize = content.getPreferredSize();
    int currentWidth = contentSize.width;
    int height = scrollPane.getPreferredSize().height;
    boolean needsScrollBar = contentSize.height >= MAX_HEIGHT;

    // without a filter the height follows the content up to MAX_HEIGHT; while filtering it stays as it is
    if (filterEmpty) {
      height = needsScrollBar ? MAX_HEIGHT : contentSize.height;
    } else {
      needsScrollBar = contentSize.height > height;
    }

    if (needsScrollBar)
    {
      currentWidth = currentWidth + scrollPane.getVerticalScrollBar().getPreferredSize().width;
    }
    return new Dimension(currentWidth, height);
  }

  /**
   * Only unsubscribes from the selection model; listeners and the running fade stay as they are.
   */
  @Override
  public void destroy() {
    this.selection.removeListener(this);
  }

  static Effect getEffect() {
    return effect;
  }

  static Color getWhite() {
    return WHITE;
  }

  static Color getDarkGrey() {
    return DARK_GREY;
  }

  /**
   * Package-level access to the panel's private state for other classes in this package;
   * setOperation replaces the running fade without cancelling it.
   */
  static void setOperation(FieldSelectorPanel panel, FadeAnimation operation) {
    panel.activeOperation = operation;
  }

  static SelectorTreeModel selectionOf(FieldSelectorPanel panel) {
    return panel.selection;
  }

  static JPanel contentOf(FieldSelectorPanel panel) {
    return panel.content;
  }

  static SelectorRegistry lookupOf(FieldSelectorPanel panel) {
    return panel.componentLookup;
  }

  static void notifyItem(FieldSelectorPanel panel, ListSelectorModelItem item) {
    panel.notifyItemChanged(item);
  }
}
