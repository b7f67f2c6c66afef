/*
 * Builds a sidecar panel that lists backtesting orders in a scrolling table and, in TRANSMITTED
 * mode, puts a centred submit button below the table. The constructor picks the table model from
 * the snapshot's mode and wraps it in a BacktestingOrdersTable. It then sets one background colour
 * on the panel, the scroll pane and the viewport. Instance getters and package-level static
 * accessors hand out the model, table, snapshot and hotkey handler, and several accessors return
 * the same field. getPreferredSize keeps the panel's height between two fixed bounds.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.portfolio_builder.ui.tile_control.LedButtonPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import pelbetec.HotkeyProvider;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.SelectionSource;
import veldaren.plaf.UiColors;
import veldaren.sidecar.TitledSidecarPanel;
import trader.common.FontUtil;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;

public class BacktestingOrdersPanel
  extends TitledSidecarPanel
  implements HotkeyProvider, SelectionSource
{
  /**
   * Height cap that getPreferredSize applies when layout is not suppressed.
   */
  private static final int MAX_PREFERRED_HEIGHT = 150;
  /**
   * Height that getPreferredSize uses in place of any height below its limit.
   */
  private static final int MIN_PREFERRED_HEIGHT = 75;
  private final FontType font;
  /**
   * Field initialisers run after super(name) and before the constructor body. HotkeyContext and
   * OrderSelectionContext therefore receive this panel while its model and table are still
   * unassigned.
   */
  private final HotkeyHandler hotkeyHandler  = new HotkeyContext(this);
  private final SelectionMode selectionProvider = new OrderSelectionContext(this, null);
  private final OrdersTableModel ordersModel;
  private final BacktestingOrdersTable ordersTable;
  private final OrdersSnapshot sidecarAdapter;
  /**
   * Stays set only in TRANSMITTED mode with layout not suppressed; every other path through the
   * constructor ends with it null.
   */
  private LedButtonPanel        actionButton;


  @Override
  public FontType getPanelFontType()
  {
    return this.font;
  }

  public OrdersTableModel getOrdersModel() {
    return ordersModel;
  }

  /**
   * The orders table, which runs the tasks handed to onDone once all its orders are done.
   */
  public OrdersTableModel getController() {
    // Returns the same object as getOrdersModel.
    return ordersModel;
  }



  @Override
  public HotkeyHandler getHotkeyHandler()
  {
    return hotkeyHandler;
  }

  @Override
  public SelectionMode getSelectionProvider()
  {
    return selectionProvider;
  }

  @Override
  public Color getBackgroundColor()
  {
    // Looked up on each call. The constructor reads it once and applies that colour to three
    // components.
    return UiColors.get("MosaicUIColors.background");
  }

  public BacktestingOrdersPanel(OrdersSnapshot sidecarAdapter, String name, FontType font)
  {
    super(name);
    this.font = font;
    this.setLayout(new BorderLayout());
    this.sidecarAdapter = sidecarAdapter;
    // PREVIEW mode gets the sorted table. Every other mode gets a plain OrdersTableModel.
    ordersModel = BacktestingOrdersSidecarAdapter.Mode.PREVIEW == sidecarAdapter.getMode() ? 
        new SortedOrdersTableModel(sidecarAdapter) : new OrdersTableModel(sidecarAdapter);
    // The table is built on the model chosen above, and postCreate runs before the table goes into
    // the scroll pane.
    ordersTable = new BacktestingOrdersTable(ordersModel, font);
    ordersTable.postCreate();
    Color bgColor = getBackgroundColor();
    JScrollPane scrollPane = new PreferredWidthScrollPane(this, ordersTable);
    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setBackground(bgColor);
    this.setBackground(bgColor);
    // The viewport is coloured too, because it paints any area that the table rows do not cover.
    scrollPane.getViewport().setBackground(bgColor);
    // With layout suppressed nothing is added, so the panel stays empty and actionButton ends as
    // null.
    if (!BacktestingOrderSidecar.layoutSuppressed)
    {
      this.add(scrollPane);
      if (sidecarAdapter.getMode() == BacktestingOrdersSidecarAdapter.Mode.TRANSMITTED)
      {
        // The action receives this panel, and the button uses the panel's own font.
        actionButton = BacktestingOrderSidecar.createButton(new SubmitOrderAction(this, TimeTagLabels.SUBMIT_TEXT), this.getPanelFontType());
        JPanel buttonPanel = FontUtil.createPanel(0, new Component[]{Box.createHorizontalGlue(), actionButton, Box.createHorizontalGlue()});
        // The empty border is 20 pixels top and bottom and 30 left and right, and the glue on both
        // sides centres the button.
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
        this.add(buttonPanel, BorderLayout.SOUTH);
        // Returning here skips the reset below, so this is the only path that keeps actionButton.
        if (!BacktestingOrderSidecar.layoutSuppressed) return;
      }
    }
    actionButton = null;
  }

  @Override
  public Dimension getPreferredSize()
  {
    // Only the height of the size computed by the layout is changed; the width is kept. Example
    // without suppression: 200 becomes 150, 40 becomes 75, and 100 stays.
    Dimension preferredSize = super.getPreferredSize();
    int limit = MAX_PREFERRED_HEIGHT;
    // With layout suppressed the cap is skipped and the limit stays 150, so any height below 150
    // becomes 75 and larger heights are kept.
    if (!BacktestingOrderSidecar.layoutSuppressed)
    {
      if (preferredSize.height > MAX_PREFERRED_HEIGHT)
      {
        preferredSize.height = MAX_PREFERRED_HEIGHT;
      }
      limit = MIN_PREFERRED_HEIGHT;
    }
    if (preferredSize.height < limit)
    {
      preferredSize.height = MIN_PREFERRED_HEIGHT;
    }
    return preferredSize;
  }

  /**
   * Package-level accessors to private fields. getHotkeyHandlerOf and getHotkeyField return the
   * same handler, getTableOf and getOrdersTable the same table, and getOrdersModelField and
   * getOrdersModelOf the same model.
   */
  static OrdersSnapshot getAdapterOf(BacktestingOrdersPanel panel)
  {
    return panel.sidecarAdapter;
  }

  static HotkeyHandler getHotkeyHandlerOf(BacktestingOrdersPanel panel)
  {
    return panel.hotkeyHandler;
  }

  static BacktestingOrdersTable getTableOf(BacktestingOrdersPanel panel)
  {
    return panel.ordersTable;
  }

  static OrdersTableModel getOrdersModelField(BacktestingOrdersPanel panel)
  {
    return panel.ordersModel;
  }

  static HotkeyHandler getHotkeyField(BacktestingOrdersPanel panel)
  {
    return panel.hotkeyHandler;
  }

  static BacktestingOrdersTable getOrdersTable(BacktestingOrdersPanel panel)
  {
    return panel.ordersTable;
  }

  static OrdersTableModel getOrdersModelOf(BacktestingOrdersPanel panel)
  {
    return panel.ordersModel;
  }
}
