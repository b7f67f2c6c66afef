package com.ib.chart.charting.rendering;

import java.awt.Image;

import com.ib.chart.charting.ChartView;

/**
 * An icon whose text is an HTML table about the item, shown as its tooltip. The renderer that
 * places it passes itself.
 */
public class HtmlAnnotation extends ItemAnnotation {

  public HtmlAnnotation(RenderFlags renderer, Object series, ChartView chart, Image image, String html,
      int x, int y, int width, int height) {
    super(series, html, x, y, width, height);
  }
}
