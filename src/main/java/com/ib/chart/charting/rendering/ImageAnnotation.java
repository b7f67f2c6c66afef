package com.ib.chart.charting.rendering;

import java.awt.Image;
import java.awt.event.ActionEvent;

import com.ib.chart.charting.ChartView;

import trader.action.ActionHandler;

/**
 * An icon with a label that runs its action when clicked. The renderer that draws it passes
 * itself.
 */
public class ImageAnnotation extends ItemAnnotation {

  private final ActionHandler action;

  public ImageAnnotation(RenderFlags renderer, Object series, ChartView chart, Image image, String label,
      int x, int y, int width, int height, ActionHandler action) {
    super(series, chart, image, label, x, y, width, height);
    this.action = action;
  }

  /** Runs the action of the icon, when it has one. */
  public void clicked() {
    if (action != null) {
      action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getText()));
    }
  }
}
