/*
 * Holds shared do-nothing placeholders, a Runnable, a zero-size rectangle at the origin and a
 * generic Callback listener, for callers to pass instead of null.
 */
package jutils.pattern;

import jalrotor.models.Callback;

import java.awt.geom.Rectangle2D;

public class Defaults
{
    public static final Runnable NO_OP_TASK;
    public static final Rectangle2D EMPTY_BOUNDS;
    
    public static <T> Callback<T> noOpListener() {
        return (Callback<T>)new NoOpListener();
    }
    
    private Defaults() {
        // Throwing blocks instantiation even through reflection.
        throw new AssertionError();
    }
    
    static {
        NO_OP_TASK = new NoOpTask();
        EMPTY_BOUNDS = new Rectangle2D.Float(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
