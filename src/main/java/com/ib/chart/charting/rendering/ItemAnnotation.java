package com.ib.chart.charting.rendering;

import java.awt.Image;

import com.ib.chart.charting.plot.HitTarget;

/**
 * An icon that a renderer places beside an item of a series, with a text that tells about the
 * item, and the image shown while the mouse is over it.
 */
public abstract class ItemAnnotation implements HitTarget {

  private final Object series;
  private final int width;
  private final int height;
  private Image rolloverImage;
  private volatile String text;
  private volatile int x;
  private volatile int y;

  protected ItemAnnotation(Object series, String text, int x, int y, int width, int height) {
    this.series = series;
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

  public void setRolloverImage(Image rolloverImage) {
    this.rolloverImage = rolloverImage;
  }
}
