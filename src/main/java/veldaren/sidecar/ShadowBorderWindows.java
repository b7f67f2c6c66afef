/*
 * Frames a rectangle with four separate windows, one per edge, all created on the same owner
 * window and sharing one colour. Callers give the rectangle through setBounds or updateBounds,
 * which move the strips only when the rectangle actually changes. After destroy, setColor,
 * setVisible, isVisible and the layout step do nothing. An atomic flag makes the teardown run at
 * most once.
 */
package veldaren.sidecar;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Four windows that draw a border of the given thickness and color
 * around a rectangle.
 */
public class ShadowBorderWindows implements DerivativeManagerHolder {
    /**
     * Defaults for the one-argument constructor: white strips three pixels wide.
     */
    private static final Color SHADOW_COLOR = Color.WHITE;
    private static final int SHADOW_SIZE = 3;
    private static final String SHADOW_KEY = "Window.shadow";
    /**
     * Set once by destroy; it is read by setColor, setVisible, isVisible and layoutBorders before
     * they touch the strips.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    public boolean isDestroyed() {
	return destroyed.get();
    }

    private final ShadowWindow top;
    private final ShadowWindow bottom;
    private final ShadowWindow right;
    private final ShadowWindow left;
    private final Rectangle bounds = new Rectangle();
    /**
     * Strip width in pixels: the height of the top and bottom strips and the width of the left and
     * right ones.
     */
    private int thickness;

    public ShadowBorderWindows(Window window) {
        this(window, SHADOW_COLOR, SHADOW_SIZE);      
    }

    public ShadowBorderWindows(Window window, Color color, int thickness) {
	 top = new ShadowWindow(this, window);
         bottom = new ShadowWindow(this, window);
         left = new ShadowWindow(this, window);
         right = new ShadowWindow(this, window);
	 // The strips are not placed here; they keep their default bounds until the first update with
	 // a rectangle other than the initial empty one.
	 setColor(color);
	 this.thickness = thickness; 
     }

    public void setBounds(Rectangle r) {
        updateBounds(r.x, r.y, r.width, r.height);
    }

    public void updateBounds(int x, int y, int w, int h) {
        // Skips relayout when nothing changed; because bounds starts at 0,0,0,0, a first call with
        // an empty rectangle places nothing.
        if (bounds.x == x && 
                bounds.y == y && 
                  bounds.width == w && 
                  bounds.height == h)
            return;
        bounds.setBounds(x, y, w, h);
        layoutBorders();
    }

    private void layoutBorders() {
        if (isDestroyed())
            return;

        // Each strip lies inside the rectangle. Bounds (10, 20, 100, 50) with thickness 3 put the
        // bottom strip at y 67 and the right strip at x 107, and the corners overlap.
        top.setBounds(bounds.x, bounds.y, bounds.width, thickness);
        bottom.setBounds(bounds.x, bounds.y + bounds.height - thickness, bounds.width, thickness);
        left.setBounds(bounds.x, bounds.y, thickness, bounds.height);
        right.setBounds(bounds.x + bounds.width - thickness, bounds.y, thickness, bounds.height);
    }


    public void setColor(Color color) {        
        if (isDestroyed())
            return;

        top.getContentPane().setBackground(color);
        bottom.getContentPane().setBackground(color);
        right.getContentPane().setBackground(color);
        left.getContentPane().setBackground(color);

        top.getContentPane().repaint();
        bottom.getContentPane().repaint();
        left.getContentPane().repaint();
        right.getContentPane().repaint();
    }

    public void setVisible(boolean visible) {
        // The top strip's visibility stands for all four, since they are only shown or hidden
        // together.
        if (isDestroyed() || (top.isVisible() == visible))
            return;
        top.setVisible(visible);
        bottom.setVisible(visible);
        left.setVisible(visible);
        right.setVisible(visible);
    }

    public boolean isVisible() {
        if (isDestroyed())
            return false;
        return top.isVisible();
    }

    @Override
    public void destroy() {
        // compareAndSet lets only the first caller through, so repeated or concurrent calls return
        // at once.
        if (!destroyed.compareAndSet(false, true))
            return;
        setVisible(false);
        top.setBounds(0,0,0,0);
        top.dispose();
        bottom.setBounds(0,0,0,0);
        bottom.dispose();
        left.setBounds(0,0,0,0);
        left.dispose();
        right.setBounds(0,0,0,0);
        right.dispose();
    }
}
