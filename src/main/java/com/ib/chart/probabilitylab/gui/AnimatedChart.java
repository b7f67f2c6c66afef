package com.ib.chart.probabilitylab.gui;

/**
 * A chart that is drawn again on each step of an animation.
 */
interface AnimatedChart {
  void onAnimationStep();
}
