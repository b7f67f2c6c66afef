package jcolumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import feature.configure.data_holders.layout.ColorSwatch;

import ji18n.Language;

import veldaren.BoxPanel;

import jutils.ErrorLog;

import trader.action.TaggedActionHandler;
import trader.common.FontUtil;

/**
 * Class displays column color customization dialog.
 */
public class ColumnColorDialog extends jutils.BaseDialog
{
  /**
   * Sample field which shows how column will appear on screen.
   */
  private final JTextField sampleField = new JTextField(Language.getText("Sample_text"));

  private final TaggedActionHandler textAction = new TextAction(this, Language.getText("Text") + "...");
  private final TaggedActionHandler backgroundAction = new TickerSortAction(this, Language.getText("Background") + "...");
  private final TaggedActionHandler tagAction = new ResetColorsAction(this, trader.common.tag.Tags.DEFAULT.getLabel());

  private final JRadioButton leftButton = new JRadioButton(Language.getText("Left"));
  private final JRadioButton middleButton = new JRadioButton(Language.getText("Middle"));
  private final JRadioButton rightButton = new JRadioButton(Language.getText("Right"));

  private final JCheckBox dynamicColors = new trader.common.tag.TaggedCheckBox("Use_Dynamic_Colors");
  
  /**
   * Colors given at creation; onOk compares the sample against them by reference to decide what to
   * store.
   */
  private Color defaultForeground;
  private Color defaultBackground;

  private Column column;
  
  /**
   * Tells whether column supports toggling of dynamic colors.
   *
   * @return <tt>true</tt> if column is {@link Toggleable}
   */
  private boolean isCustomColumn()
  {
    return column instanceof Toggleable;
  }

  /**
   * Tells whether this column is toggleable and currently active.
   *
   * @return <tt>true</tt> if the toggleable column is active
   *
   * @see Toggleable
   */
  private boolean hasCustomFields()
  {
    // Columns that are not Toggleable never report custom fields.
    if (!isCustomColumn())
      return false;
    Toggleable toggleable = (Toggleable)column;
    return toggleable.isActive();
  }

  /**
   * Shows the dialog for the column and waits until it is closed.
   *
   * @return the closed dialog, which tells whether it was accepted
   */
  public static ColumnColorDialog show(Component owner, Color fg, Color bg, Column column, boolean custom)
  {
    ColumnColorDialog dialog = create(owner, fg, bg, column, custom);
    dialog.showModal();
    return dialog;
  }

  /**
   * Creates an instance of this class. The values of foreground, background
   * and alignment will be taken from <tt>column</tt>.
   *
   * @param owner a component which is searched to get the parent window
   * @param fg the foreground color
   * @param bg the background color
   * @param column the column context
   * @param custom whether the dynamic colors option may be shown
   */
  public static ColumnColorDialog create(Component owner, Color fg, Color bg, Column column, boolean custom)
  {
    // The parent may be a dialog or a frame; anything else, including no window, is logged and the
    // dialog gets a null owner.
    Window parent = SwingUtilities.getWindowAncestor(owner);
    if (parent instanceof JDialog)
      return new ColumnColorDialog((JDialog)parent, fg, bg, column, custom);
    else if (parent instanceof JFrame)
      return new ColumnColorDialog((JFrame)parent, fg, bg, column, custom);
    ErrorLog.warn("Can't recognize the parent [" + parent +"]");
    // The cast selects the JDialog constructor for the null parent.
    return new ColumnColorDialog((JDialog)null, fg, bg, column, custom);
  }

  /**
   * Creates an instance of this class.
   */
  private ColumnColorDialog(JDialog parent, Color fg, Color bg, Column column, boolean custom)
  {
    super(parent);
    initialize(fg, bg, column, custom);
  }

  private ColumnColorDialog(JFrame parent, Color fg, Color bg, Column column, boolean custom)
  {
    super(parent);
    initialize(fg, bg, column, custom);
  }

  private void initialize(Color fg, Color bg, Column column, boolean custom) {
    // Stored first, because isCustomColumn and hasCustomFields read it during the checkbox setup
    // below.
    this.column = column;

    // Initialize properties
    defaultForeground = fg;
    defaultBackground = bg;

    // Initialize alignment buttons
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(leftButton);
    buttonGroup.add(middleButton);
    buttonGroup.add(rightButton);

    // Each color starts as the column's custom value, falling back to the given default when that
    // is null.
    sampleField.setForeground(column.getCustomForeground() != null ? column
        .getCustomForeground() : fg);
    sampleField.setBackground(column.getCustomBackground() != null ? column
        .getCustomBackground() : bg);
    sampleField.setEditable(false);
    sampleField.setFocusable(false);

    // initialize radio buttons (alignment)
    if (column.getAlignment() == SwingConstants.LEFT) {
      leftButton.setSelected(true);
    } else if (column.getAlignment() == SwingConstants.CENTER) {
      middleButton.setSelected(true);
    } else {
      rightButton.setSelected(true);
    }

    // The content panel represents colors box and alignment box
    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.PAGE_AXIS));

    // Columns without custom colors show only the alignment box.
    if (column.hasCustomColors()) {
      // The color panel shows the sample, the foreground and background
      // buttons and the default colors button.
      BoxPanel colorsPanel = new BoxPanel();
      colorsPanel.setLayout(new BoxLayout(colorsPanel, BoxLayout.LINE_AXIS));
      colorsPanel.add(FontUtil.createGap());
      colorsPanel.add(sampleField);
      colorsPanel.add(FontUtil.createGap());
      colorsPanel.add(textAction.createButton());
      colorsPanel.add(FontUtil.createGap());
      colorsPanel.add(backgroundAction.createButton());
      colorsPanel.add(FontUtil.createGap());
      colorsPanel.add(tagAction.createButton());
      colorsPanel.add(FontUtil.createGap());
      FontUtil.applyDefaults(colorsPanel);
      colorsPanel.fixSize();

      // Add color panel, optionally with checkbox for columns which supports custom State
      BoxPanel colorBox = new BoxPanel();
      colorBox.setLayout(new BoxLayout(colorBox, BoxLayout.PAGE_AXIS));
      colorBox.setBorder(FontUtil.createTitledBorder("Colors"));
      if (custom) {
        if (isCustomColumn())
        {
          // Add a field which tells whether user wants to use custom (dynamic) colors
          BoxPanel custBox = new BoxPanel();
          custBox.setLayout(new BoxLayout(custBox, BoxLayout.LINE_AXIS));
          custBox.add(FontUtil.createGap());
          custBox.add(dynamicColors);
          custBox.add(Box.createHorizontalGlue());
          dynamicColors.addActionListener(new DynamicColorsListener(this));
          // Checked means dynamic colors, i.e. the toggleable is not active; onOk writes the
          // inverse back.
          dynamicColors.setSelected(!hasCustomFields());
          // Runs after the checkbox is set, so the color controls start disabled when dynamic
          // colors are on.
          updateEnabledState();
          colorBox.add(custBox);
          colorBox.add(FontUtil.createGap());
        }
        colorBox.add(colorsPanel);
        colorBox.add(FontUtil.createGap());
        contentPanel.add(colorBox);
      } else {
        // Non-custom panes simply add the color panel w/o any additional content
        colorBox.add(colorsPanel);
        colorBox.add(FontUtil.createGap());
        contentPanel.add(colorBox);
      }
    }

    // create the actual alignment box
    BoxPanel alignBox = new BoxPanel();
    alignBox.setLayout(new BoxLayout(alignBox, BoxLayout.LINE_AXIS));
    alignBox.setBorder(FontUtil.createTitledBorder("Alignment"));
    alignBox.add(FontUtil.createGap());
    alignBox.add(leftButton);
    alignBox.add(FontUtil.createGap());
    alignBox.add(middleButton);
    alignBox.add(FontUtil.createGap());
    alignBox.add(rightButton);
    alignBox.add(Box.createHorizontalGlue());

    // Runs after alignBox is added, so alignBox also receives the defaults.
    contentPanel.add(alignBox);
    FontUtil.applyDefaults(contentPanel);

    // let the column wrap the content panel
    JComponent contentPane = column.wrapPanel(contentPanel);

    // Really create the window content
    setContent(contentPane);
    // Packing first gives centerOnParent the final size to place.
    pack();
    centerOnParent();

    // set the title
    setTitle(Language.getText("Column") + " - " + column.getHeaderText());
  }

  /**
   * Updates the enabled state of stuff like text, background and text sample.
   */
  private void updateEnabledState()
  {
    // Selecting dynamic colors disables the sample and every manual color control.
    final boolean b = !dynamicColors.isSelected();
    sampleField.setEnabled(b);
    textAction.setEnabled(b);
    backgroundAction.setEnabled(b);
    tagAction.setEnabled(b);
  }

  /**
   * Pick foreground color using the ColorSwatch dialog.
   */
  private void pickForeground()
  {
    // A null result leaves the sample foreground unchanged.
    Color color = ColorSwatch.pickColor(this, sampleField.getForeground());
    if (color != null) {
      sampleField.setForeground(color);
    }
  }

  /**
   * Pick background color using the ColorSwatch dialog.
   */
  private void pickBackground()
  {
    // A null result leaves the sample background unchanged.
    Color color = ColorSwatch.pickColor(this, sampleField.getBackground());
    if (color != null) {
      sampleField.setBackground(color);
    }
  }

  /**
   * Reset the colors to defaults.
   */
  private void resetColors()
  {
    // Restores the creation-time objects, so onOk sees matching references and clears the column's
    // custom colors.
    sampleField.setForeground(defaultForeground);
    sampleField.setBackground(defaultBackground);
  }

  static void onFgAction(ColumnColorDialog dialog)
  {
    dialog.pickForeground();
  }

  static void onBgAction(ColumnColorDialog dialog)
  {
    dialog.pickBackground();
  }

  static void onDefAction(ColumnColorDialog dialog)
  {
    dialog.resetColors();
  }

  static void onDynamicColorsChanged(ColumnColorDialog dialog)
  {
    dialog.updateEnabledState();
  }

  @Override
  public boolean onOk() {
    if (column.hasCustomColors()) {
      Color cn = sampleField.getForeground();
      // Reference comparison: only the exact default object counts as unchanged; an equal but
      // distinct Color is stored as custom.
      column.setForeground(cn == defaultForeground ? null : cn);
      column.setUseForeground(cn != defaultForeground);

      cn = sampleField.getBackground();
      column.setBackground(cn == defaultBackground ? null : cn);
      column.setUseBackground(cn != defaultBackground);
    }

    // Runs only when the column is Toggleable and the checkbox was shown.
    if (isCustomColumn() && dynamicColors.getParent() != null) {
      Toggleable toggleable = (Toggleable)column;
      toggleable.setActive(!dynamicColors.isSelected());
    }

    if (leftButton.isSelected()) {
      column.setAlignment(SwingConstants.LEFT);
    } else {
      if (middleButton.isSelected()) {
        column.setAlignment(SwingConstants.CENTER);
      } else {
        column.setAlignment(SwingConstants.RIGHT);
      }
    }

    // Called once all settings are written; this method always returns true.
    column.onCustomPanelOK();
    return true;
  }
}
