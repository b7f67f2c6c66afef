package com.ib.chart.charting.rendering;

import java.awt.Image;

import com.ib.chart.charting.ChartView;

import trader.action.ActionHandler;

/**
 * An icon with a label, for an item that has an action. The renderer that places it passes
 * itself.
 */
public class ImageAnnotation extends ItemAnnotation {

  public ImageAnnotation(RenderFlags renderer, Object series, ChartView chart, Image image, String label,
      int x, int y, int width, int height, ActionHandler action) {
    super(series, label, x, y, width, height);
  }
}
