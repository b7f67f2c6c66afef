package com.ib.chart.common;

import com.ib.jolt.util.DontObfuscate;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Loading widget animation component.
 */
@DontObfuscate
public class LoadingWidget extends JPanel implements HierarchyListener {

    /**
     * Shared by every widget. When false, the Swing timer keeps repeating at a fixed delay instead
     * of being self-correcting.
     */
    static boolean animationEnabled = true;

    private AnimationTimer animationTimer;

    /**
     * Half the look and feel's progress bar interval; a missing key yields 0.
     */
    int repaintInterval;

    // The component center point
    private int centerX = 0;

    private int centerY = 0;

    // The radius
    private int radius = 0;

    private static final int DOT_SIZE = 10;

    // The inner area of this component
    private Rectangle innerArea = null;

    private int animationIndex = 0;

    private int dotCount = 90;

    private Point[] dotPositions = new Point[dotCount];

    /** Dot colors */
    private Color[] dotColors = new Color[] { Color.BLACK, new Color(50, 50, 50), new Color(100, 100, 100), new Color(150, 150, 150), new Color(200, 200, 200) };

    /**
     * Constructor
     */
    public LoadingWidget() {
        this(50);// 50 X 50 pixels by default
    }

    /**
     * Constructor
     *
     * @param size The width and height of this component
     */
    public LoadingWidget(int size) {
        super();

        setSize(new Dimension(size, size));
        setPreferredSize(getSize());
        setForeground(Color.BLACK);
        setBorder(null);
        setBackground(null);
        setOpaque(false);

        addHierarchyListener(this);

        innerArea = SwingUtilities.calculateInnerArea(this, null);
        // For the default size 50 with no border: radius (50 - 0 - 10) / 2 = 20 and center (20,
        // 20). Dots are drawn from their top-left corner, so they stay within 0..50.
        radius = (innerArea.width - innerArea.x - DOT_SIZE) / 2;
        centerX = innerArea.x + radius;
        centerY = innerArea.y + radius;

        for (int i = 0; i < dotCount; i++) {
            // Offset by one, so index 89 is a full turn, the same spot as angle zero.
            dotPositions[i] = getPoint(i + 1);
        }
        repaintInterval = UIManager.getInt("ProgressBar.repaintInterval") / 2;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g; // The Graphics2D object to paint this component
        Composite oldComposite = g2d.getComposite();// Save the current composite state

        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));

        int dotIndex = animationIndex;

        // Draws five dots, each four positions behind the last, going from black to light grey at
        // 20% alpha.
        for (int i = 0, len = dotColors.length; i < len; i++) {
            Point dotPoint = dotPositions[dotIndex];
            g2d.setColor(dotColors[i]);
            g2d.fillOval(dotPoint.x, dotPoint.y, DOT_SIZE, DOT_SIZE);
            dotIndex = prevValue(dotIndex);
        }

        g2d.setComposite(oldComposite);// Restore the old composite state
    }

    /**
     * Wraps below zero; for example, 2 becomes 88 with 90 dots. Assumes 0 <= i < dotCount.
     */
    private int prevValue(int i) {
        i = i - 4;

        if (i < 0) {
            i = dotCount + i;
        }

        return i;
    }

    /**
     * Gets a point position on the outer ring.
     *
     * @param propvalue The dot number, taken as a fraction of the dot count
     *
     * @return The point
     */
    private Point getPoint(int propvalue) {
        Point point = new Point(); // The outer point (on the corresponding ratio)
        double ratioAngle = propvalue / (double) dotCount;
        double angle = 2 * Math.PI * ratioAngle;

        point.x = (int) Math.round(radius * Math.cos(angle)) + centerX;
        point.y = (int) Math.round(radius * Math.sin(angle)) + centerY;

        return point;
    }

    /**
     * Sets the next animation index value.
     */
    protected void incrementAnimationIndex() {
        int animationIndex = this.animationIndex + 1;
        if (animationIndex >= dotCount) {
            setAnimationIndex(0);
        } else {
            setAnimationIndex(animationIndex);
        }
    }

    /**
     * Sets the animation index.
     *
     * @param i New animation index value
     */
    protected void setAnimationIndex(int i) {
        // Repaints only when the index actually moves.
        if (animationIndex != i) {
            animationIndex = i;
            repaint();
        }
    }

    /**
     * Starts the timer that iterates and repaints the animated dots.
     */
    protected void startAnimationTimer() {
        // One AnimationTimer per widget, reused on every later start.
        if (animationTimer == null) {// Initialize on demand
            animationTimer = new AnimationTimer(this);
        }

        AnimationTimer.scheduleAnimation(animationTimer, repaintInterval);
    }

    /**
     * Stops the timer that iterates and repaints the animated dots.
     */
    protected void stopAnimationTimer() {
        if (animationTimer == null) {
            return;
        }

        AnimationTimer.stopAnimation(animationTimer);
    }

    @Override
    public void hierarchyChanged(HierarchyEvent e) {
        // Animates only while displayable, so removing the widget from a window stops its timer.
        if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0) {
            if (isDisplayable()) {
                startAnimationTimer();
            } else {
                stopAnimationTimer();
            }
        }
    }
}
