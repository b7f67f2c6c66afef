package com.ib.chart.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Implementation of the animation initiation using a Swing {@link Timer}.
 */
class AnimationTimer implements ActionListener {
    /** The 'set animation index and repaint' operation delegate */
    final LoadingWidget widget;

    /** Minimum delay between animated dots iterations, in milliseconds */
    private static final int MIN_DELAY = 5;

    /** Swing timer that drives the animation */
    private Timer swingTimer;

    /** Delay between animated dots iterations, in milliseconds */
    private long delay;

    /** Last action event time */
    private long lastActionTime;

    AnimationTimer(LoadingWidget widget) {
        this.widget = widget;
    }

    /**
     * Creates the initiation Swing timer or reconfigures it.
     *
     * @param delay the time delay, in milliseconds.
     */
    private void scheduleTimer(int delay) {
        this.delay = delay;
        // Cleared so the first tick after (re)scheduling does not correct against a stale time.
        lastActionTime = 0;

        if (swingTimer == null) {
            swingTimer = new Timer(delay, this);
        } else {
            swingTimer.setDelay(delay);
        }

        if (LoadingWidget.animationEnabled) {
            // With animation enabled, the timer fires once and actionPerformed restarts it with a
            // corrected delay.
            swingTimer.setRepeats(false);
            swingTimer.setCoalesce(false);
        }

        swingTimer.start();
    }

    /**
     * Stops the initiation Swing timer.
     */
    private void stopTimer() {
        // Requires scheduleTimer to have run first, since swingTimer is created there.
        swingTimer.stop();
    }

    /**
     * Advances the animation and restarts the Swing timer.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (LoadingWidget.animationEnabled) {
            long currentTime = System.currentTimeMillis();

            if (lastActionTime > 0) {
                // Subtracts the actual time elapsed from the planned delay; for example, delay 10,
                // interval 10, elapsed 15 gives 10 - 15 + 10 = 5. Late ticks shorten the next
                // wait, down to MIN_DELAY.
                int newDelay = (int) (delay - currentTime + lastActionTime + widget.repaintInterval);
                if (newDelay < MIN_DELAY) {
                    newDelay = MIN_DELAY;
                }
                swingTimer.setInitialDelay(newDelay);
                delay = newDelay;
            }

            swingTimer.start();

            lastActionTime = currentTime;
        }

        widget.incrementAnimationIndex();
    }
    
    /** Delegates to {@link #scheduleTimer(int)} */
    static void scheduleAnimation(AnimationTimer e, int n) {
        e.scheduleTimer(n);
    }

    /** Delegates to {@link #stopTimer()} */
    static void stopAnimation(AnimationTimer e) {
        e.stopTimer();
    }
}
