package com.ib.chart.probabilitylab.gui;

import com.ib.chart.charting.rendering.animation.Animation;

import jutils.pattern.functor.Functor;

/**
 * ChartRepaintAnimation class.
 */
class ChartRepaintAnimation extends Animation {

  /**
   * Creates an instance of ChartRepaintAnimation.
   * @param owner the chart updated on each step
   * @param callback
   */
  ChartRepaintAnimation(final AnimatedChart owner, final Functor callback, int duration, int interval) {
    // The animation's callback, duration and interval are passed to the base animation; the owner
    // is used only by tick.
    super(callback, duration, interval);
    this.owner = owner;
  }

  /** {@inheritDoc} */
  @Override
  protected void tick() {
    // The base step runs before the finished check, so that check sees the state after this tick.
    super.tick();
    // while the animation is not finished, update the chart
    if (!ProbabilityChartPanel.controlFlag && isFinished())
      return;
    owner.onAnimationStep();
  }

  /**
   * The chart notified on each step, fixed at construction.
   */
  final AnimatedChart owner;
}
