/*
 * Base panel for the sidecar's list pages. It keeps the owning window and its SideCarModel, lays
 * its children out in a ColumnLayout, and builds labels, buttons and fields styled from the
 * window's font and ThemeColors. createButtonPanel reads the model's searchable, multi-select,
 * expanded and grouped flags to pick its rows. wrapComponent can place a SizedTextField beside a
 * row and keeps it in detail, which setDetailVisible then shows or hides. Many methods branch on
 * the static ListBaseSidecarWindow.state and take the fuller path when it is 0.
 */
package feature.sidecar;

import feature.font.FontType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import veldaren.plaf.PlafColors;
import veldaren.sidecar.TitledSidecarPanel;

import jutils.ErrorLog;

import scanner.sidecar.ColumnLayout;
import scanner.sidecar.vehicle.HighlightLabel;
import scanner.sidecar.vehicle.PrimarySidecarButton;
import scanner.sidecar.vehicle.SearchFieldFilter;
import scanner.sidecar.vehicle.ThemeColors;
import scanner.sidecar.vehicle.TwoPaneLayout;

import trader.common.ActionKeys;
import trader.common.FontUtil;
import trader.common.TagBorder;
import trader.common.document.DocumentFormat;
import trader.common.tag.ActionTag;

public class ListBasePanel<W extends ListBaseSidecarWindow<D, I>, D extends SideCarItem<I>, I> extends TitledSidecarPanel {
  private static final int PADDING = 6;
  private final W window;

  @Override
  protected W getWindow() {
    return this.window;
  }

  /** The window that the panel belongs to, also while the panel is not shown in it. */
  @Override
  public W getSidecarWindow() {
    return this.window;
  }

  /** The size of the panel's font. */
  protected int getFontSize() {
    return getFont().getSize();
  }

  private final SideCarModel<W, D, I> model;

  protected SideCarModel<W, D, I> getSideCarModel() {
    return this.model;
  }

  /**
   * Set by wrapComponent each time it wraps and cleared at the start of createButtonPanel; it
   * stays null when no row carried the field.
   */
  private SearchFieldFilter detail;

  protected void setDetail(SearchFieldFilter detail) {
    this.detail = detail;
  }

  @Override
  public FontType getPanelFontType() {
    return FontType.WATCHLIST;
  }

  /**
   * The panel's font is taken from the window once here, while the factory methods read the
   * window's font directly.
   */
  public ListBasePanel(String label, W window, SideCarModel<W, D, I> model) {
    super(label);
    this.window = window;
    this.model = model;
    setLayout(new ColumnLayout());
    setFont(window.getFont());
  }

  /**
   * In state 0 a missing field is ignored; other states call setVisible on it directly.
   */
  protected void setDetailVisible(boolean flag) {
    SearchFieldFilter field = this.detail;
    if (ListBaseSidecarWindow.state == 0) {
      if (ErrorLog.isNull(field)) {
        return;
      }
      field = this.detail;
    }
    field.setVisible(flag);
  }

  protected JLabel createHeaderLabel(String text) {
    JLabel label = new JLabel(text);
    Font base = this.getWindow().getFont().deriveFont(Font.BOLD);
    label.setFont(base);
    label.setForeground(ThemeColors.get(".Header.foreground"));
    // Two pixels of bottom padding separate the header text from what follows.
    label.setBorder(new EmptyBorder(0, 0, +2, 0));
    return label;
  }

  protected JLabel createLabel(String text) {
    JLabel label = new JLabel(text);
    Font base = this.getWindow().getFont();
    label.setFont(base);
    label.setForeground(ThemeColors.get(".Header.foreground"));
    return label;
  }

  @Override
  public void addSeparator() {
    add(createSmallGap());
  }

  protected void addLargeGap() {
    add(createLargeGap());
  }

  /** Adds a vertical gap of the given height. */
  protected void addGap(int size) {
    add(createStrut(size));
  }

  protected Component createLargeGap() {
    return createStrut(20);
  }

  protected Component createSmallGap() {
    return createStrut(10);
  }

  private static Component createStrut(int amt) {
    return Box.createVerticalStrut(amt);
  }

  protected void onTitle(String title) {
  }

  /**
   * In state 0 a null component becomes an empty-text label, and a row is wrapped only when split
   * is true and the model is grouped; in other states split alone decides. Wrapping puts the
   * component, horizontal glue and a new SizedTextField in one row, and the new field replaces any
   * earlier one in detail.
   */
  protected JComponent wrapComponent(JComponent component, boolean split) {
    int n = ListBaseSidecarWindow.state;
    if (n == 0) {
      if (ErrorLog.isNull(component)) {
        component = new JLabel(ErrorLog.EMPTY_TEXT);
      }
    }
    boolean wrap = split;
    if (n == 0) {
      if (!wrap) {
        return component;
      }
      wrap = this.getSideCarModel().isGrouped();
    }
    JComponent result;
    if (wrap) {
      TitledSidecarPanel panel = new TitledSidecarPanel(ErrorLog.EMPTY_TEXT);
      panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
      panel.setOpaque(false);
      panel.add(component);
      panel.add(Box.createHorizontalGlue());
      this.detail = new SizedTextField(this);
      this.detail.setFontType(this.getWindow().getFontType());
      panel.add(this.detail);
      result = panel;
    } else {
      result = component;
    }
    return result;
  }

  protected JPanel createButtonPanel() {
    boolean flag;
    int n = ListBaseSidecarWindow.state;
    // Reset so the checks below can tell whether a row built in this call already received the
    // field.
    this.detail = null;
    TitledSidecarPanel panel = new TitledSidecarPanel(ErrorLog.EMPTY_TEXT);
    panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
    panel.setOpaque(false);
    // Example in state 0 with searchable true, multi-select false, expanded false and grouped
    // true: the left button gets split true and is wrapped with the field, the right-button and
    // header steps are skipped, and because detail is now set no trailing field row is added.
    flag = this.getSideCarModel().isSearchable();
    if (n == 0) {
      if (flag) {
        panel.add(FontUtil.createSeparator());
        JButton button = this.createLeftButton();
        boolean split = !this.getSideCarModel().isExpanded() && !this.getSideCarModel().isMultiSelect();
        panel.add(this.wrapComponent(button, split));
      }
      flag = this.getSideCarModel().isMultiSelect();
    }
    if (n == 0) {
      if (flag) {
        panel.add(FontUtil.createSeparator());
        JButton button = this.createRightButton();
        boolean split = !this.getSideCarModel().isExpanded() && this.getSideCarModel().isSearchable();
        panel.add(this.wrapComponent(button, split));
      }
      flag = this.getSideCarModel().isExpanded();
    }
    if (n == 0) {
      if (flag) {
        panel.add(FontUtil.createSeparator());
        JLabel label = this.createHeaderLabel(this.getSideCarModel().getLabelTag().getText());
        // Inverted in state 0, so the header label is offered the field only when no earlier row
        // took it.
        flag = !ErrorLog.isNull(this.detail);
        if (n == 0) {
          flag = !flag;
        }
        panel.add(this.wrapComponent(label, flag));
      }
      flag = this.getSideCarModel().isGrouped();
    }
    // In state 0 a grouped page with no field yet gets an empty row just to carry it, so it ends
    // with exactly one field row; in other states flag still holds isSearchable here because the
    // state-0 blocks were skipped.
    if (flag) {
      if (ErrorLog.isNull(this.detail)) {
        panel.add(FontUtil.createSeparator());
        panel.add(this.wrapComponent(null, true));
      }
    }
    return panel;
  }

  private JButton createLeftButton() {
    JButton button = new PrimarySidecarButton(this.getSideCarModel().getButtonTag().getText());
    button.setFont(this.getWindow().getFont());
    button.addActionListener(new OpenDialogAction(this));
    return button;
  }

  private JButton createRightButton() {
    JButton button = new PrimarySidecarButton(this.getSideCarModel().getEmptyTag().getText());
    Font base = this.getWindow().getFont();
    button.setFont(base);
    button.addActionListener(new OpenListPanelAction(this));
    return button;
  }

  /**
   * enabled picks the foreground colour and, in state 0, the hand or default cursor, and is also
   * handed to ActionClickListener with the listener; iconText becomes the tooltip.
   */
  protected HighlightLabel createClickableLabel(String text, ActionListener listener, boolean enabled, String iconText) {
    HighlightLabel label = new HighlightLabel(text);
    Font base = FontUtil.deriveStyle(this.getWindow().getFont(), Font.ITALIC);
    label.setFont(base);
    Color color = enabled ? ThemeColors.get(".foreground") : ThemeColors.get(".disabledForeground");
    label.setForeground(color);
    label.setBorder(new EmptyBorder(0, 3, 2, 0));
    int cursor = enabled ? 1 : 0;
    if (ListBaseSidecarWindow.state == 0) {
      cursor = enabled ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR;
    }
    label.setCursor(Cursor.getPredefinedCursor(cursor));
    label.addMouseListener(new ActionClickListener(this, listener, enabled));
    label.setToolTipText(iconText);
    return label;
  }

  protected JComponent createLinkLabel(String label, Runnable action) {
    JLabel linkLabel = new JLabel(label);
    linkLabel.setIcon(ActionKeys.LINK_ICON.getIcon());
    linkLabel.addMouseListener(new RunnableClickListener(this, action));
    linkLabel.setForeground(ThemeColors.get(".Back.foreground"));
    Font base = this.getWindow().getFont();
    base = base.deriveFont(Font.BOLD);
    base = FontUtil.adjustFont(base);
    linkLabel.setFont(base);
    linkLabel.setBorder(new EmptyBorder(2, 3, +6, 0));
    linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    return linkLabel;
  }

  /**
   * The row width is the window width less 60, e.g. 320 for a 380-wide window. In state 0 the tag
   * label and then the component, or an empty label when it is null, are added; other states add
   * only the tag label.
   */
  protected JComponent createLabeledRow(ActionTag label, JComponent component) {
    JPanel panel = new JPanel(new TwoPaneLayout(this.getWindow().getWidth() - 60, true));
    panel.setOpaque(false);
    Font base = this.getWindow().getFont().deriveFont(Font.BOLD);
    JLabel tagLabel = new JLabel();
    tagLabel.setOpaque(false);
    TagBorder number = new TagBorder(label.getText(), PlafColors.HEADER);
    number.setFont(base);
    number.setColor(ThemeColors.get(".Header.foreground"));
    tagLabel.setBorder(number);
    JComponent ref = tagLabel;
    if (ListBaseSidecarWindow.state == 0) {
      panel.add(ref);
      ref = (component != null) ? component : new JLabel();
    }
    panel.add(ref);
    return panel;
  }

  /**
   * In state 0 the field gets the text and is fully selected only in creation mode, while other
   * states select all without setting any text. The Enter listener is attached only for a non-null
   * action.
   */
  protected DocumentFormat createTextField(String text, Runnable action) {
    DocumentFormat doc = DocumentFormat.create(18, false);
    doc.putClientProperty("noDistinctFg", Boolean.TRUE);
    if (ListBaseSidecarWindow.state == 0) {
      doc.setText(text);
      if (this.getWindow().isCreationMode()) {
        doc.selectAll();
      }
    } else {
      doc.selectAll();
    }
    if (action != null) {
      doc.addKeyListener(new EnterKeyListener(this, action));
    }
    return doc;
  }
}
