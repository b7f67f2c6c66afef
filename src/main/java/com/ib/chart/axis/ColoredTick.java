package com.ib.chart.axis;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Color;
import java.awt.Paint;

/**
 * A highlighted tick: a value with its label text, drawn in the foreground paint on a box of the
 * background colour. Ticks are ordered by value.
 */
@DontObfuscate
public class ColoredTick<T extends Comparable<? super T>> implements Comparable<ColoredTick<?>>
{
  private final T value;
  private final String text;
  private final Paint foreground;
  private final Color background;

  public ColoredTick(T value, String text, Paint foreground, Color background)
  {
    this.value = value;
    this.text = text;
    this.foreground = foreground;
    this.background = background;
  }

  public T getValue() { return value; }

  public String getText() { return text; }

  public Paint getForeground() { return foreground; }

  public Color getBackground() { return background; }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override public int compareTo(ColoredTick<?> that) { return ((Comparable)value).compareTo(that.value); }

  @Override public String toString() { return text; }
}
