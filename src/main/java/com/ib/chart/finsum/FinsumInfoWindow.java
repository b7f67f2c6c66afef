/*
 * Shows one FinsumItem in an undecorated, non-focusable popup beside the cursor. It has a bold
 * date heading, four fixed label rows, and left and right rows that appear only when the item has
 * those values. update fills the labels, then resize packs the window when the content needs more
 * room or a row's visibility changed, and records the resulting size in minWidth and minHeight.
 * Hiding the window resets it to its initial size and clears those minima. positionAt places the
 * window relative to a point given in chartPanel coordinates.
 */
package com.ib.chart.finsum;

import feature.company.fundamentals.ui.FundamentalsFonts;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.text.DateFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import jutils.ErrorLog;
import jutils.PatternDateFormat;

import org.jfree.chart.ChartPanel;

import trader.common.ComponentUtil;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;

/**
 * Custom JWindow for displaying finsums.
 */
public class FinsumInfoWindow
extends JWindow
{
  private static final DateFormat dateFormat =
    new PatternDateFormat("MM/dd/yy");

  /**
   * Pixel offsets that place the popup below and to the right of the pointer instead of under it.
   */
  private static final int CURSOR_OFFSET_X = 25;
  private static final int CURSOR_OFFSET_Y = 25;
  private static final int PADDING = 3;
  private static final int BORDER_WIDTH = 1;
    /** Initial width. */
    private static final int WIDTH = 120;
    /** Initial height. */
    private static final int HEIGHT = 80;


    private final JPanel contentPanel;
  private final JLabel dateLabel = new JLabel();
  private final JPanel rowsPanel = new JPanel();
  private final JLabel firstLabel = new JLabel();
  private final JLabel thirdLabel = new JLabel();
  private final JLabel fourthLabel = new JLabel();
  private final JLabel secondLabel = new JLabel();

  private final JLabel leftValue = new JLabel();

  private final JLabel rightValue = new JLabel();

  private final FinsumLabelRow leftRow =
    new FinsumLabelRow(TimeTagLabels.LEFT_FIELD, leftValue);
  private final FinsumLabelRow rightRow =
    new FinsumLabelRow(TimeTagLabels.RIGHT_FIELD, rightValue);

  /**
   * Size reached by the last resize. Computed widths never go below these values, and hiding
   * resets them to 0.
   */
  private int minWidth = 0;
  private int minHeight = 0;

    private final ChartPanel chartPanel;

    public FinsumInfoWindow(
      Window owner,
      ChartPanel chartPanel)
  {
    super(owner);

    boolean bypass = FinsumFlags.bypass;
    this.chartPanel = chartPanel;
    this.setSize(WIDTH, HEIGHT);
    this.setFocusable(false);
    getRootPane().setWindowDecorationStyle(JRootPane.NONE);

    contentPanel = new JPanel(new BorderLayout());

    contentPanel.setBorder(
        BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(Color.WHITE, BORDER_WIDTH),
            BorderFactory.createEmptyBorder(PADDING, PADDING, PADDING, PADDING)));
    getContentPane().add(contentPanel);
    contentPanel.setOpaque(true);
    contentPanel.setFont(FundamentalsFonts.font().deriveFont(Font.BOLD));
    contentPanel.setBackground(Color.DARK_GRAY);
    contentPanel.setForeground(Color.WHITE);

    dateLabel.setFont(FundamentalsFonts.font().deriveFont(Font.BOLD));
    // The date sits at the top and the rows at the bottom of the border layout.
    contentPanel.add(ComponentUtil.wrap((Component) dateLabel),
        BorderLayout.NORTH);
    contentPanel.add(rowsPanel, BorderLayout.SOUTH);
    rowsPanel.setOpaque(false);
    rowsPanel.setLayout(new BoxLayout(rowsPanel, BoxLayout.PAGE_AXIS));
    // The order of these add calls is the display order: the four fixed rows, then the optional
    // left and right rows.
    rowsPanel.add(new FinsumLabelRow(TimeTagLabels.FIRST_FIELD, firstLabel));
    rowsPanel.add(new FinsumLabelRow(TimeTagLabels.SECOND_FIELD, secondLabel));
    rowsPanel.add(new FinsumLabelRow(TimeTagLabels.THIRD_FIELD, thirdLabel));
    rowsPanel.add(new FinsumLabelRow(TimeTagLabels.FOURTH_FIELD, fourthLabel));
    rowsPanel.add(leftRow);
    rowsPanel.add(rightRow);
    if (bypass) {
      int count = ExceptionCauses.count;
      ++count;
      ExceptionCauses.count = count;
    }

  }

  /**
   * On hide, the size and minima are reset so the next showing starts from 120 by 80 again.
   * Showing returns before clearText, so text set earlier is kept.
   */
  @Override
  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    if (!FinsumFlags.bypass) {
      if (visible) {
        return;
      }

      this.setSize(WIDTH, HEIGHT);
      minWidth = 0;
      minHeight = 0;
    }

    clearText();
  }

  /**
   * The point is copied because convertPointToScreen changes its argument in place. Example: point
   * (100, 50) on a panel whose origin is at screen (300, 200) puts the window at (425, 275).
   */
  public void positionAt(Point point)
  {
    Point screenPoint = new Point(point);
    SwingUtilities.convertPointToScreen(screenPoint, chartPanel);
    setLocation(
        (int) screenPoint.getX() + CURSOR_OFFSET_X,
        (int) screenPoint.getY() + CURSOR_OFFSET_Y);
  }

  /**
   * leftValue and rightValue are not cleared here; the next update rewrites them.
   */
  private void clearText() {
    dateLabel.setText(null);
    firstLabel.setText(null);
    secondLabel.setText(null);
    thirdLabel.setText(null);
    fourthLabel.setText(null);
  }

  /**
   * A null item hides the window instead of filling it.
   */
  public void update(FinsumItem item)
  {
    boolean bypass = FinsumFlags.bypass;
    if (!bypass) {
      if (item == null) {
        setVisible(false);
        return;
      }

      dateLabel.setText(dateFormat.format(Long.valueOf(item.getDate())));
      firstLabel.setText(item.getFirst());
      secondLabel.setText(item.getSecond());
      thirdLabel.setText(item.getThird());
      fourthLabel.setText(item.getFourth());
    }

    boolean wasVisible = leftRow.isVisible();
    boolean wasRightVisible = rightRow.isVisible();
    // A row is shown only when ErrorLog.hasValue accepts its value. The visibility read before
    // this is compared afterwards.
    leftRow.setVisible(ErrorLog.hasValue(item.getLeft()));
    rightRow.setVisible(ErrorLog.hasValue(item.getRight()));
    leftValue.setText(ErrorLog.toText(item.getLeft()));
    rightValue.setText(ErrorLog.toText(item.getRight()));
    boolean visible = wasVisible;
    if (!bypass) {
      // Passes true only when the left or right row's visibility flipped, because hiding a row can
      // require a shrink that the size checks alone would skip.
      visible = wasVisible != leftRow.isVisible()
          || wasRightVisible != rightRow.isVisible();
    }

    resize(visible);
  }

  /**
   * Resizes the window.
   *
   * @param w true if the visibility of the left or right row changed.
   */
  private void resize(boolean w)
  {
    boolean bypass = FinsumFlags.bypass;
    // A hidden window is not resized, so no minima are recorded while it is hidden.
    if (!bypass && !isVisible()) {
      return;
    }

    Dimension preferred = contentPanel.getPreferredSize();
    // Example: minWidth 150, current width 140 and preferred width 160 give 160. That exceeds 140,
    // so the window is packed.
    int width =
        Math.max(Math.max(minWidth, getSize().width), preferred.width);
    int height =
        Math.max(Math.max(minHeight, getSize().height), preferred.height);
    if (!bypass) {
      if (!w && width <= getSize().width && height <= getSize().height) {
        return;
      }

      // pack sizes the window to its preferred size, which can shrink it when a row was hidden.
      pack();
      minWidth = getSize().width;
    }

    minHeight = getSize().height;
  }

  /**
   * The container and date label get the bold font; each FinsumLabelRow applies the plain font
   * through updateFont.
   */
  public void refreshFonts() {
    boolean bypass = FinsumFlags.bypass;
    contentPanel.setFont(FundamentalsFonts.font().deriveFont(Font.BOLD));
    dateLabel.setFont(FundamentalsFonts.font().deriveFont(Font.BOLD));
    int i = 0;

    while (i < rowsPanel.getComponentCount()) {
      Component component = rowsPanel.getComponent(i);
      if (bypass) {
        break;
      }

      if (component instanceof FinsumLabelRow) {
        ((FinsumLabelRow) component).updateFont();
      }
      i++;
    }
  }
}
