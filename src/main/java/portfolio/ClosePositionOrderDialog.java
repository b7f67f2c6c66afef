/*
 * Modal Swing dialog that collects how to close positions: percentage, security category, side,
 * order type, relative-order offset and fallback type, time in force, and a limit price.
 * showDialog picks a constructor by the type of the active window. The constructor builds the
 * layout through initialize, loadFromSettings fills the widgets from the shared OrderSettings, and
 * showModal runs the dialog. On OK, validateInput gates applyViewToSettings, which writes the
 * widgets back into that same settings object before the listener receives it; a false modal
 * result calls onAborted instead. Listeners attached during setup call back through the static
 * update methods to keep dependent fields enabled, visible or mirrored.
 */
package portfolio;

import jalrotor.def.AccountSpec;
import jalrotor.portfolio.SecTypeCategory;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;

import jclient.PriceType;
import jclient.AppContext;

import pelbetec.ClosePositionAction;

import ji18n.Language;

import belvalio.OrderSettings;
import belvalio.PriceTypeQuantityUnit;

import veldaren.layout.TableConstraints;
import veldaren.layout.TableLayout;
import veldaren.layout.TableLayoutSpec;

import jutils.ErrorLog;
import jutils.OkCancelDialog;

import trader.cm.AccountLabels;
import trader.common.FontUtil;
import trader.common.Icons;
import trader.common.SeparatorPanel;
import trader.common.document.DecimalDocument;
import trader.common.document.IntegerDocument;
import trader.common.tag.ActionTag;
import trader.common.tag.TagLabel;
import trader.common.tag.TimeTagLabels;
import trader.order.Unit;

public class ClosePositionOrderDialog extends OkCancelDialog {

  /**
   * The order types that close a position: limit, market, or relative with an alternative type.
   */
  public enum ClosePositionOrderType {
    LMT,
    MKT,
    REL
  }

  /**
   * Row counts must equal the rows buildPanel adds. Without the percentage block there are 7:
   * order type, offset, alt type, time in force, separator, sell limit and buy limit. The
   * percentage, sec type, side and separator rows raise that to 11. The account row and its
   * separator raise it to 13.
   */
  private static final int ROWS_NULL_PERCENT = 7;
  private static final int ROWS_NO_ALT_TYPE = 11;
  private static final int ROWS_WITH_ALT_TYPE = 13;

  /**
   * Stays UNSET unless the caller passes an account; isSecTypeVisible hides the account row while
   * it is unset.
   */
  private AccountSpec accountSpec = AccountSpec.UNSET;

  private static final Object[] ORDER_TYPES_ALL = { ClosePositionOrderType.LMT,
      ClosePositionOrderType.MKT, ClosePositionOrderType.REL };
  /**
   * Fallback choices for a REL order, so REL itself is not offered here.
   */
  private static final Object[] ORDER_TYPES_BASIC = { ClosePositionOrderType.LMT,
      ClosePositionOrderType.MKT };
  /**
   * The first entry is the localized default label; the selected string is stored as is by
   * applyViewToSettings.
   */
  private static final String[] TIF_VALUES = new String[] { TimeTagLabels.DEFAULT_TIF.getText(), "DAY", "GTC" };
  /**
   * NONE comes first; validateInput rejects it for LMT orders, and refreshLimitFieldEnabled
   * disables the sell price field while it is selected.
   */
  private static final PriceType[] PRICE_TYPES = new PriceType[] { PriceType.NONE, PriceType.BID,
      PriceType.ASK, PriceType.BIDASK_MIDPOINT };

  private final JComboBox orderTypeBox = new JComboBox(ORDER_TYPES_ALL);
  private final JComboBox altOrderTypeBox = new JComboBox(ORDER_TYPES_BASIC);
  private final JComboBox timeInForceBox = new JComboBox(TIF_VALUES);
  private final JTextField offsetField = new JTextField(10);
  private final JComboBox limitSellTypeBox = new JComboBox(PRICE_TYPES);
  private final JTextField limitSellField = new JTextField(5);
  private final JComboBox limitBuyTypeBox = new JComboBox(PRICE_TYPES);
  private final JTextField limitBuyField = new JTextField(5);
  /**
   * Null when no warning text was given; every later use checks for null first.
   */
  private final JLabel warningLabel;
  /**
   * Filled by validateInput when a REL offset parses. Double.MAX_VALUE is the settings value
   * meaning no offset.
   */
  private double offsetAmount;

  private final JComboBox percentageBox = new JComboBox(ClosePositionPercentage.VALID_ITEMS);
  private final JTextField customPercentField = new JTextField(4);
  private final JComboBox secTypeBox = new JComboBox(SecTypeCategory.enabledValues(new SecTypeFilter(this)));
  private final JComboBox sideBox = new JComboBox(ClosePositionSide.values());

  private CloseOrderListener listener;
  /**
   * Chosen in initialize before buildPanel runs, because buildPanel sizes the table from it (NULL
   * drops the whole percentage block).
   */
  private ClosePositionPercentage percentage;
  private int percentValue;
  /**
   * The shared settings object, not a copy: loadFromSettings may write a default limit price into
   * it and applyViewToSettings overwrites its fields directly.
   */
  private OrderSettings settings;

  /** The session whose settings and accounts the dialog uses. */
  private static AppContext client() {
    return AppContext.getInstance();
  }

  private ClosePositionOrderDialog(JFrame parent, ActionTag title, CloseOrderListener listener, String warningText, int percentToClose, AccountSpec accountSpec) {
    super(parent);

    // The label must exist before initialize, which adds it below the main panel.
    this.warningLabel = warningText != null ? new JLabel(buildWarningText(warningText), Icons.WARNING.getIcon(), SwingConstants.LEADING) : null;
    initialize(title, listener, percentToClose, accountSpec);
  }

  private ClosePositionOrderDialog(JDialog parent, ActionTag title, CloseOrderListener listener, String warningText, int percentToClose, AccountSpec accountSpec) {
    super(parent);

    this.warningLabel = warningText != null ? new JLabel(buildWarningText(warningText), Icons.WARNING.getIcon(), SwingConstants.LEADING) : null;
    initialize(title, listener, percentToClose, accountSpec);
  }

  private String buildWarningText(String warningText) {
    // HTML lets the JLabel show a bold localized prefix. The text's percentages are later
    // rewritten by updateWarningPercent.
    return "<html><b>" + Language.get("WARNING") + ":</b> " + warningText + "</html>";
  }

  public static boolean showDefault(String warningText, int percentToClose, AccountSpec accountSpec) {
    return showDialog(TimeTagLabels.CLOSE_POSITION, CloseOrderListener.NONE, warningText, percentToClose, accountSpec);
  }

  /**
   * Any active window that is not a JFrame is cast to JDialog, so one of the two must be active.
   * The return value is showModal's result, and on false the listener's onAborted runs before
   * returning.
   */
  public static boolean showDialog(ActionTag title, CloseOrderListener listener, String warningText, int percentToClose, AccountSpec accountSpec) {

    Window parent = AppContext.activeWindow();
    ClosePositionOrderDialog dialog =
        parent instanceof JFrame ? new ClosePositionOrderDialog((JFrame) parent, title, listener, warningText, percentToClose, accountSpec) :
            new ClosePositionOrderDialog((JDialog) parent, title, listener, warningText, percentToClose, accountSpec);

    ClosePositionAction.logAction("show dialog=" + dialog.getClass() + ", title=" + title + ", percentage=" + percentToClose,  "ClosePositionOrderTypeDlg.showDialog()");

    // initialize only builds the widgets; their values come from settings here, before the dialog
    // is shown.
    dialog.loadFromSettings();
    boolean result = dialog.showModal();
    if (! result) {
      listener.onAborted();
    }
    return result;
  }

  /**
   * Order matters: percentage must be set before buildPanel, and the limit listeners and
   * order-type refresh run only after the layout is packed.
   */
  private void initialize(ActionTag title, CloseOrderListener listener, int percentToClose, AccountSpec accountSpec) {
    this.listener = listener;
    this.settings = client().getSettings().getOrderSettings();
    this.accountSpec = accountSpec;
    // An unset argument falls back to 50, so percentValue is 50 while percentage is looked up from
    // the raw argument.
    int percent = jutils.ErrorLog.isSet(percentToClose) ? percentToClose : 50;
    percentValue = percent;
    percentage = ClosePositionPercentage.findByPercent(percentToClose);
    percentageBox.addActionListener(new PercentageListener(this));
    offsetField.setDocument(new DecimalDocument(100, false, false, true));

    orderTypeBox.addActionListener(new OrderTypeListener(this));

    customPercentField.setDocument(new IntegerDocument(3, false, false));
    customPercentField.setAlignmentX(JComponent.RIGHT_ALIGNMENT);
    customPercentField.getDocument().addDocumentListener(new PercentDocumentListener(this));

    final JPanel wrapper = new JPanel();
    wrapper.setLayout(new BoxLayout(wrapper, BoxLayout.Y_AXIS));
    wrapper.setBorder(BorderFactory.createEmptyBorder(10, 5, 5, 10));
    final JPanel typePanel = buildPanel();
    wrapper.add(typePanel);
    wrapper.add(Box.createVerticalStrut(20));
    if (warningLabel != null) {
      wrapper.add(warningLabel);
      warningLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
      wrapper.add(Box.createVerticalStrut(5));
    }
    setContent((JComponent) wrapper);
    setTitle(title.getText());
    // Packing first gives the dialog its final size, so centering uses real dimensions.
    pack();
    jutils.ErrorLog.center(this);
    FontUtil.applyDefaults((RootPaneContainer) this);

    initLimitFields();

    refreshOrderTypeFields();
  }

  @Override
  protected void configurePanel(JPanel wrapper) {
    // Right-aligns the flow layout on the panel the base dialog hands in, before the base class
    // configures it further.
    wrapper.setLayout(new FlowLayout(FlowLayout.RIGHT));
    super.configurePanel(wrapper);
  }

  /**
   * Security category and side are reset to ALL and SHORT_LONG each time rather than read from
   * settings. A missing closing limit price is replaced by the default offset, which is written
   * into settings even if the user later cancels.
   */
  public void loadFromSettings() {

    applyPercentRules();
    secTypeBox.setSelectedItem(SecTypeCategory.ALL);
    sideBox.setSelectedItem(ClosePositionSide.SHORT_LONG);
    orderTypeBox.setSelectedItem(settings.getCloseOrderType());
    altOrderTypeBox.setSelectedItem(settings.getAltOrderType());
    timeInForceBox.setSelectedItem(settings.getTimeInForce());
    offsetAmount = settings.getOffset();
    // MAX_VALUE is the marker applyViewToSettings stores for non-REL orders; it shows as an empty
    // field.
    if (offsetAmount != Double.MAX_VALUE) {
      offsetField.setText(Double.toString(settings.getOffset()));
    } else {
      offsetField.setText("");
    }

    if (settings.getClosingLimitPrice() == null) {
      settings.setClosingLimitPrice(OrderSettings.CLOSING_LIMIT_PRICE_DEFAULT_OFFSET);
    }

    // The sell row shows the opposite of the stored unit and the buy row shows the stored unit,
    // matching applyViewToSettings, which stores the opposite of the sell row.
    setLimitRow(settings.getClosingLimitPrice().opposite(), limitSellTypeBox, limitSellField);
    setLimitRow(settings.getClosingLimitPrice(), limitBuyTypeBox, limitBuyField);
    refreshLimitTypeVisibility();
  }

  private void applyPercentRules() {
    // When accounts restrict partial closes and this account may not close partially, the choice
    // is forced to 100 percent and the box is locked.
    if (client().getAccounts().hasPartialCloseRestriction()) {
      if (!client().getAccounts().allowsPartialClose(accountSpec)) {
        percentageBox.setEnabled(false);
        percentage = ClosePositionPercentage.CLOSE_100;
        percentValue = percentage.percent();
      }
    }

    // The custom field is always seeded with the current number, so switching to CUSTOM shows the
    // preset value.
    customPercentField.setText("" + percentValue);
    percentageBox.setSelectedItem(percentage);
  }

  /**
   * «Scrape» all the data out of the dialog, and put it into the settings object. This is done just before applying the settings.
   */
  public void applyViewToSettings() {
    settings.setClosePercent(getPercentValue());
    settings.setSecTypeCategory((SecTypeCategory) secTypeBox.getSelectedItem());
    settings.setClosePositionSide((ClosePositionSide) sideBox.getSelectedItem());

    settings.setCloseOrderType((ClosePositionOrderType) orderTypeBox.getSelectedItem());
    // Offset and alt type are kept only for REL; every other type stores the MAX_VALUE no-offset
    // marker.
    if (orderTypeBox.getSelectedItem() == ClosePositionOrderType.REL) {
      settings.setOffset(offsetAmount);
      settings.setAltOrderType((ClosePositionOrderType) altOrderTypeBox.getSelectedItem());
    } else {
      settings.setOffset(Double.MAX_VALUE);
    }

    settings.setTimeInForce((String) timeInForceBox.getSelectedItem());
    // Only the sell row is stored, as its opposite. The read-only buy row is derived from it, so
    // nothing is lost.
    settings.setClosingLimitPrice(buildLimitUnit().opposite());

    ClosePositionAction.logAction("Closing percentage=" + getPercentValue(), "ClosePositionOrderTypeDlg.scrapeDataFromView()");
  }

  /**
   * For CUSTOM the text is parsed: empty gives 0 and unparsable text gives Integer.MAX_VALUE, so
   * both fail isValidPercent. Example: "abc" logs a warning and returns MAX_VALUE, and
   * validateInput then shows the 1..100 range error. Fixed choices return their own percent.
   */
  private int getPercentValue() {

    ClosePositionPercentage percentage = (ClosePositionPercentage) percentageBox.getSelectedItem();
    if (percentage == ClosePositionPercentage.CUSTOM) {
      try {
        String value = customPercentField.getText();
        if (jutils.ErrorLog.isEmpty(value))
          return 0;
        value = customPercentField.getText();
        return Integer.parseInt(value);
      } catch (Exception ignore) {
        jutils.ErrorLog.logWarning("Unable parse custom percent %s", new Object[]{customPercentField.getText()});
        return Integer.MAX_VALUE;
      }
    }
    return percentage.percent();
  }

  /**
   * Accepts 1 through 100 inclusive: 0 and 101 are rejected, 100 passes. The value must also count
   * as set for ErrorLog.isSet.
   */
  private static boolean isValidPercent(int value) {
    if (!jutils.ErrorLog.isSet(value)) {
      return false;
    }
    if (value <= 0) {
      return false;
    }
    if (value > 100) {
      return false;
    }
    return true;
  }

  /**
   * Checks run in order: custom percent range, then order-type fields. For REL a parsed offset is
   * stored in offsetAmount here, which is the only place applyViewToSettings gets it, and the
   * method returns at once. For LMT the sell row needs a real price type. MKT has no extra check.
   */
  private boolean validateInput() {
    if (percentageBox.getSelectedItem() == ClosePositionPercentage.CUSTOM) {
      int percent = getPercentValue();
      if (!isValidPercent(percent)) {
        ErrorLog.showError(this, TimeTagLabels.VALUE_RANGE_ERROR.format(new String[]{"1", "100"}));
        return false;
      }
    }
    
    if (orderTypeBox.getSelectedItem() == ClosePositionOrderType.REL) {
      String text = offsetField.getText().trim();
      if (jutils.ErrorLog.isEmpty(text)) {
        ErrorLog.showError(this, Language.get("You_must_enter_an_offset_amount"));
        return false;
      }
      try {
        offsetAmount = Double.parseDouble(text);
        return true;
      } catch (Exception ignore) {
        ErrorLog.showError(this, Language.get("The_offset_amount_is_invalid"));
        return false;
      }
    }
    if (orderTypeBox.getSelectedItem() == ClosePositionOrderType.LMT) {
      PriceTypeQuantityUnit limitUnit = buildLimitUnit();
      if (limitUnit.getPriceType() == PriceType.NONE || limitUnit.getPriceType() == null) {
        ErrorLog.showError(this, Language.get("Please_select_valid_Limit_Price"));
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean onOk() {

    if (validateInput()) {
      ClosePositionAction.logAction("user clicked OK",  "ClosePositionOrderTypeDlg.onOk()");
      applyViewToSettings();
      listener.onAccepted(settings);
      return true;
    }

    return false;
  }

  @Override
  public void onCancel() {
    ClosePositionAction.logAction("user clicked Cancel",  "ClosePositionOrderTypeDlg.onCancel()");
    super.onCancel();
  }

  private JPanel buildPanel() {
    JPanel panel = new JPanel();
    int row = 0;
    // Example: a set account with several accounts and a non-NULL percentage gives 13 rows.
    int numRows = percentage == ClosePositionPercentage.NULL ? ROWS_NULL_PERCENT :
                                                               (isSecTypeVisible() ? ROWS_WITH_ALT_TYPE : ROWS_NO_ALT_TYPE);
    final TableLayout layout = new TableLayout(4, 3, numRows, 3);
    final TableLayoutSpec constraints = layout.spec();
    for (int i = 0; i < numRows; i++) {
      constraints.setRow(i, 3, 0, 0);
    }
    constraints.setColumn(0, 3, 0, 0);
    constraints.setColumn(1, 3, 0, 1);
    constraints.setColumn(2, 3, 0, 2);

    panel.setLayout(layout);
    // Rows are pre-incremented from -1, so the first component lands in row 0.
    row = -1;
    // NULL percentage skips account, percentage, sec type and side rows together, matching the
    // 7-row count.
    if (percentage != ClosePositionPercentage.NULL) {
      if (isSecTypeVisible()) {
        panel.add(buildSecTypeRow(), new TableConstraints(++row, 1, 0, 3, 0, 1));
        panel.add(createSeparator(), new TableConstraints(++row, 1, 0, 3, 0, 1));
      }

      TagLabel pctLabel = new TagLabel(TimeTagLabels.CLOSE_PERCENTAGE);
      panel.add(pctLabel, new TableConstraints(++row, 1, 0, 1, 4, 1));
      panel.add(percentageBox, new TableConstraints(row, 1, 1, 1, 0, 1));
      panel.add(customPercentField, new TableConstraints(row, 1, 2, 1, 4, 1));
      TagLabel secTypeLabel = new TagLabel(TimeTagLabels.SEC_TYPE);
      panel.add(secTypeLabel, new TableConstraints(++row, 1, 0, 1, 4, 1));
      panel.add(secTypeBox, new TableConstraints(row, 1, 1, 1, 0, 1));
      panel.add(createSpacer(), new TableConstraints(row, 1, 2, 1, 0, 1));

      // The side box has no label, so a spacer fills the label column.
      panel.add(createSpacer(), new TableConstraints(++row, 1, 0, 1, 4, 1));
      panel.add(sideBox, new TableConstraints(row, 1, 1, 1, 0, 1));
      panel.add(createSpacer(), new TableConstraints(row, 1, 2, 1, 0, 1));
      panel.add(createSeparator(), new TableConstraints(++row, 1, 0, 3, 0, 1));
    }

    TagLabel orderTypeLabel = new TagLabel(TimeTagLabels.ORDER_TYPE);
    panel.add(orderTypeLabel, new TableConstraints(++row, 1, 0, 1, 4, 1));
    panel.add(orderTypeBox, new TableConstraints(row, 1, 1, 1, 0, 1));
    panel.add(createSpacer(), new TableConstraints(row, 1, 2, 1, 0, 1));

    TagLabel offsetLabel = new TagLabel("Offset_amount_for_REL_orders");
    FontUtil.linkLabels(offsetField, new Component[]{ offsetLabel });
    panel.add(offsetLabel, new TableConstraints(++row, 1, 0, 1, 4, 1));
    panel.add(offsetField, new TableConstraints(row, 1, 1, 1, 0, 1));
    panel.add(createSpacer(), new TableConstraints(row, 1, 2, 1, 0, 1));

    TagLabel altOrderTypeLabel = new TagLabel("Alt_order_type");
    FontUtil.linkLabels(altOrderTypeBox, new Component[]{ altOrderTypeLabel });
    panel.add(altOrderTypeLabel, new TableConstraints(++row, 1, 0, 1, 4, 1));
    panel.add(altOrderTypeBox, new TableConstraints(row, 1, 1, 1, 0, 1));
    panel.add(createSpacer(), new TableConstraints(row, 1, 2, 1, 0, 1));

    panel.add(new TagLabel(TimeTagLabels.TIME_IN_FORCE), new TableConstraints(++row, 1, 0, 1, 4, 1));
    panel.add(timeInForceBox, new TableConstraints(row, 1, 1, 1, 0, 1));
    panel.add(createSpacer(), new TableConstraints(row, 1, 2, 1, 0, 1));

    panel.add(createSeparator(), new TableConstraints(++row, 1, 0, 3, 0, 3));

    // The price type box and a panel holding the plus/minus label and the amount share one row.
    TagLabel plusMinusSell = new TagLabel("plus_minus_offset");
    TagLabel limitSellText = new TagLabel("Limit_Price_for_sell_orders");
    JPanel limitSellPanel = new JPanel();
    limitSellPanel.setLayout(new BoxLayout(limitSellPanel, BoxLayout.X_AXIS));
    limitSellPanel.add((Component) plusMinusSell);
    limitSellPanel.add(Box.createHorizontalStrut(3));
    limitSellPanel.add(limitSellField);

    FontUtil.linkLabels(limitSellTypeBox, new Component[]{ limitSellText, plusMinusSell, limitSellField });
    panel.add(limitSellText, new TableConstraints(++row, 1, 0, 1, 4, 1));
    panel.add(limitSellTypeBox, new TableConstraints(row, 1, 1, 1, 0, 1));
    panel.add(limitSellPanel, new TableConstraints(row, 1, 2, 1, 4, 1));

    // Mirrors the sell row, but initLimitFields makes the buy box disabled and its field
    // read-only; refreshLimitFields fills it.
    TagLabel plusMinusBuy = new TagLabel("plus_minus_offset");
    TagLabel limitBuyText = new TagLabel("Limit_Price_for_buy_orders");
    JPanel limitBuyPanel = new JPanel();
    limitBuyPanel.setLayout(new BoxLayout(limitBuyPanel, BoxLayout.X_AXIS));
    limitBuyPanel.add((Component) plusMinusBuy);
    limitBuyPanel.add(Box.createHorizontalStrut(3));
    limitBuyPanel.add(limitBuyField);

    FontUtil.linkLabels(limitBuyTypeBox, new Component[]{ limitBuyText, plusMinusBuy, limitBuyField });
    panel.add(limitBuyText, new TableConstraints(++row, 1, 0, 1, 4, 1));
    panel.add(limitBuyTypeBox, new TableConstraints(row, 1, 1, 1, 0, 1));
    panel.add(limitBuyPanel, new TableConstraints(row, 1, 2, 1, 4, 1));

    panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
    panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    return panel;
  }

  private boolean isSecTypeVisible() {
    // An unset account always hides the row; otherwise it shows only when the session has more
    // than one account.
    return AccountSpec.isUnset(accountSpec) ? false : client().getAccounts().hasMultipleAccounts();
  }

  private static Component createSeparator() {
    return new SeparatorPanel(Color.GRAY, SwingConstants.HORIZONTAL);
  }

  private static Component createSpacer() {
    JPanel panel = new JPanel();
    panel.setOpaque(false);
    return panel;
  }

  private JPanel buildSecTypeRow() {
    // Shows the account's type label and display string in one horizontal row; an unset spec is
    // replaced by the session's default account.
    AccountSpec spec = AccountSpec.isUnset(accountSpec) ? client().getAccounts().getDefaultAccount() : accountSpec;
    final JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    String accountType = AccountLabels.typeLabel(spec);
    panel.add(new JLabel(accountType + ":"));
    panel.add(Box.createHorizontalStrut(5));
    panel.add(new JLabel(spec.toDisplayString(true, false)));
    panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    return panel;
  }

  private void initLimitFields() {
    // Listeners go on the sell side only, since the buy side is display-only and follows the sell
    // values.
    limitSellTypeBox.addActionListener(new LimitTypeListener(this));
    limitSellField.setDocument(new DecimalDocument(100, false, false, true));
    limitSellField.addFocusListener(new LimitFieldFocusListener(this));
    limitBuyTypeBox.setEnabled(false);
    limitBuyField.setEditable(false);
    limitBuyField.setDocument(new DecimalDocument(100, false, false, true));
  }

  private void refreshLimitFields() {
    // The buy row always shows the opposite of the unit built from the current sell row.
    setLimitRow(buildLimitUnit().opposite(), this.limitBuyTypeBox, limitBuyField);
  }

  private void setLimitRow(PriceTypeQuantityUnit u, JComboBox box, JTextField field) {
    box.setSelectedItem(u.getPriceType());
    // Double.toString formats the amount, so a stored 0.05 shows as "0.05".
    field.setText(Double.toString(u.getValue()));
  }

  /**
   * Empty or unparsable sell text yields a price of 0.0 instead of an error. Example: BID with "x"
   * gives (BID, 0.0, AMOUNT). The price type is whatever the box holds, possibly null, which
   * validateInput checks for LMT.
   */
  private PriceTypeQuantityUnit buildLimitUnit() {

    PriceType sellPriceType = (PriceType) limitSellTypeBox.getSelectedItem();
    String sellText = limitSellField.getText();
    double sellPrice = 0d;
    try {
      if (sellText != null) {
        sellPrice = Double.parseDouble(sellText);
      }
    } catch (Exception ignore) {}
    return new PriceTypeQuantityUnit(sellPriceType, sellPrice, Unit.AMOUNT);
  }

  private void refreshOrderTypeFields() {
    // Leaving REL clears the offset text, so switching back starts with an empty field and
    // validateInput will demand a new offset.
    if (orderTypeBox.getSelectedItem() == ClosePositionOrderType.REL) {
      offsetField.setEnabled(true);
      altOrderTypeBox.setEnabled(true);
    } else {
      offsetField.setText("");
      offsetField.setEnabled(false);
      altOrderTypeBox.setEnabled(false);
    }
  }

  /**
   * Called as the percentage choice changes; the custom field is visible only while CUSTOM is
   * selected.
   */
  private void onPercentageUpdate() {
    percentValue = getPercentValue();

    boolean isCustom = percentageBox.getSelectedItem() == ClosePositionPercentage.CUSTOM;
    customPercentField.setVisible(isCustom);

    updateWarningPercent(percentValue);
  }

  private void updateWarningPercent(int percentValue) {
    // Invalid values such as 0 or MAX_VALUE from a bad custom entry leave the warning text as it
    // was.
    if (warningLabel == null || !isValidPercent(percentValue)) {
      return;
    }

    String warningText = warningLabel.getText();
    // Every run of digits ending in a percent sign is replaced. Example: with 25, "Close 50% now"
    // becomes "Close 25% now".
    warningText = warningText.replaceAll("([0-9]*%)", "" + percentValue + "%");
    warningLabel.setText(warningText);
  }

  private void refreshLimitTypeVisibility() {
    // Only MKT disables the sell price type box; LMT and REL keep it enabled. The field's own
    // state is handled by refreshLimitFieldEnabled.
    boolean visible = orderTypeBox.getSelectedItem() != ClosePositionOrderType.MKT;
    limitSellTypeBox.setEnabled(visible);
  }

  private void refreshLimitFieldEnabled() {
    // The amount is editable only once a real price type is chosen, since NONE has no price to
    // offset.
    limitSellField.setEnabled(limitSellTypeBox.getSelectedItem() != PriceType.NONE);
  }

  // Entry points used by the dialog's listeners.
  static void updatePercentage(ClosePositionOrderDialog dialog) {
    dialog.onPercentageUpdate();
  }

  static void updateOrderTypeFields(ClosePositionOrderDialog dialog) {
    dialog.refreshOrderTypeFields();
  }

  static void updateLimitTypeVisibility(ClosePositionOrderDialog dialog) {
    dialog.refreshLimitTypeVisibility();
  }

  static void updateLimitFields(ClosePositionOrderDialog dialog) {
    dialog.refreshLimitFields();
  }

  static void updateLimitFieldEnabled(ClosePositionOrderDialog dialog) {
    dialog.refreshLimitFieldEnabled();
  }
}
