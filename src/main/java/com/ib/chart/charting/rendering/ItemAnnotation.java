package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.awt.Image;

import com.ib.chart.charting.ChartView;
import com.ib.chart.charting.plot.HitTarget;

/**
 * An icon that a renderer draws beside an item of a series, with a text that tells about the item.
 * While the mouse is over it the rollover image, when there is one, is drawn instead.
 */
public abstract class ItemAnnotation implements HitTarget {

  private final ChartView chart;
  private final Object series;
  private final Image image;
  private final int width;
  private final int height;
  private Image rolloverImage;
  private volatile String text;
  private volatile int x;
  private volatile int y;
  private volatile boolean rollover;

  protected ItemAnnotation(Object series, ChartView chart, Image image, String text,
      int x, int y, int width, int height) {
    this.series = series;
    this.chart = chart;
    this.image = image;
    this.text = text;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  @Override
  public Object getKey() {
    return series;
  }

  @Override
  public boolean contains(int px, int py) {
    return px >= x && px < x + width && py >= y && py < y + height;
  }

  public void setLocation(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public void setText(String text) {
    this.text = text;
  }

  /** The text about the item, shown as the tooltip of the icon. */
  public String getText() {
    return text;
  }

  public void setRolloverImage(Image rolloverImage) {
    this.rolloverImage = rolloverImage;
  }

  /** The mouse entered or left the icon; the chart is drawn again when that changes. */
  public void setRollover(boolean rollover) {
    if (this.rollover != rollover) {
      this.rollover = rollover;
      chart.refresh();
    }
  }

  public void draw(Graphics2D g2) {
    Image shown = rollover && rolloverImage != null ? rolloverImage : image;
    if (shown != null) {
      g2.drawImage(shown, x, y, width, height, null);
    }
  }
}
