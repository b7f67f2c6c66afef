package feature.configure.data_holders.layout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;
import javax.swing.Timer;

/**
 * A short animation of the rows of a list that match it: the rows fade in while the transition
 * expands and fade out while it collapses. When it ends, its finishing task runs.
 */
public abstract class Transition implements ActionListener {

    private static final int STEPS = 6;
    private static final int DELAY = 25;

    private final JList list;
    private final Timer timer = new Timer(DELAY, this);
    private CompletionCallback callback = new CompletionCallback();
    private Runnable onFinished;
    private boolean expanding;
    private int step;

    protected Transition(JList list) {
        this.list = list;
    }

    public CompletionCallback getCallback() {
        return callback;
    }

    public void setCallback(CompletionCallback callback) {
        this.callback = callback;
    }

    public void setOnFinished(Runnable onFinished) {
        this.onFinished = onFinished;
    }

    public void setOnFinish(Runnable onFinish) {
        setOnFinished(onFinish);
    }

    /** Whether the row holding the value takes part in the animation. */
    public abstract boolean matches(Object value);

    /** How far the matching rows are shown, from 0 (hidden) to 1 (fully shown). */
    public float getProgress() {
        float done = (float) step / STEPS;
        return expanding ? done : 1 - done;
    }

    /** Starts the animation; a list that is not shown finishes at once. */
    public void start(boolean expand) {
        expanding = expand;
        step = 0;
        if (list == null || !list.isShowing()) {
            finish();
            return;
        }
        timer.start();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        step++;
        list.repaint();
        if (step >= STEPS) {
            timer.stop();
            finish();
        }
    }

    private void finish() {
        if (onFinished != null) {
            onFinished.run();
        } else {
            callback.complete();
        }
    }
}
