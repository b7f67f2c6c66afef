/*
 * Stacks a content component under a loading widget and a warning icon in a layered pane, with a
 * custom layout that fits content inside the insets, centers the widget and pins the icon near the
 * bottom-right corner. setLoading shows the widget after a one-second delay on a daemon timer and
 * hides it without delay, always applying visibility on the Swing event thread. Stale requests are
 * dropped by re-checking the atomic flag. destroy cancels the timer, after which new show requests
 * are ignored.
 */
package com.ib.chart.common;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import calvarel.Directory;

/**
 * Displays animated loading widget on top of panel content. Handles warning label.
 */
@DontObfuscate
public class LoadingPanel extends JLayeredPane implements Destroyable {
    /** Warning label size: 20 */
    private static final int ICON_WIDTH = 20, ICON_HEIGHT = 20;

    /**
     * Added to the panel width, so the icon sits 50 px in from the right edge.
     */
    private static final int ICON_X_OFFSET = -50;

    private static final int ICON_Y_OFFSET = -50;

    /**
     * A load that ends within this time never shows the widget, because the delayed task finds the
     * flag already cleared.
     */
    private static final int SHOW_DELAY_MS = 1000;

    /** Panel content */
    private final JComponent content;

    /** Loading widget */
    private final LoadingWidget loadingWidget = new LoadingWidget();

    /** Warning label */
    private final JLabel warningLabel = new JLabel(Directory.getInstance().getIaAdapter().getGuiTools().getIcon("warning_16x16", 16));

    /**
     * The true argument makes its thread a daemon, so pending tasks do not keep the JVM running.
     */
    private final Timer timer = new Timer(true);

    /**
     * Read again inside each queued runnable, so a request superseded by a later setLoading call
     * does nothing.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private Insets insets = new Insets(0, 0, 0, 0);

    public LoadingPanel(JComponent content) {
        this.content = content;

        // PALETTE_LAYER is above DEFAULT_LAYER, so the widget and icon paint over the content.
        add(this.content, DEFAULT_LAYER);
        add(loadingWidget, PALETTE_LAYER);
        add(warningLabel, PALETTE_LAYER);

        warningLabel.setSize(ICON_WIDTH, ICON_HEIGHT);

        // Needed for the label to show the tooltip text set by setWarningVisible.
        ToolTipManager.sharedInstance().registerComponent(warningLabel);

        loadingWidget.setVisible(false);
        warningLabel.setVisible(false);

        setLayout(new LayoutManager() {
            @Override
            public void addLayoutComponent(String name, Component comp) {
            }

            @Override
            public void removeLayoutComponent(Component comp) {
            }

            @Override
            public Dimension preferredLayoutSize(Container parent) {
                // For example, content preferring 300x200 with insets of 5 on every side gives
                // 310x210.
                final Dimension preferredSize = content.getPreferredSize();
                preferredSize.width += insets.left + insets.right;
                preferredSize.height += insets.top + insets.bottom;

                return preferredSize;
            }

            @Override
            public Dimension minimumLayoutSize(Container parent) {
                // Based on the widget rather than the content, so the panel asks for at least
                // enough room for the spinner plus insets.
                final Dimension minimumSize = loadingWidget.getMinimumSize();
                minimumSize.width += insets.left + insets.right;
                minimumSize.height += insets.top + insets.bottom;

                return minimumSize;
            }

            @Override
            public void layoutContainer(Container parent) {
                Dimension size = parent.getSize();
                content.setBounds(insets.left, insets.top, size.width - insets.left - insets.right, size.height - insets.top - insets.bottom);

                size = loadingWidget.getPreferredSize();
                // Centered on the whole panel, ignoring insets; a 400x300 panel and a 50x50 widget
                // give bounds at (175, 125).
                loadingWidget.setBounds((parent.getWidth() - size.width) / 2, (parent.getHeight() - size.height) / 2, size.width, size.height);

                // With zero insets, a 400x300 panel puts the 20x20 label at (350, 250).
                warningLabel.setBounds(parent.getWidth() + ICON_X_OFFSET + insets.left, parent.getHeight() + ICON_Y_OFFSET - insets.bottom, 20, 20);
            }
        });
    }

    public void setInsets(Insets insets) {
        // Unchanged insets skip the relayout and repaint.
        if (!Objects.equals(insets, this.insets)) {
            this.insets = insets;
            revalidate();
            repaint();
        }
    }

    /**
     * @param loading - loading flag
     */
    public void setLoading(final boolean loading) {
        // Repeating the current value returns here, so only a real change schedules a show or
        // hide.
        if (loading == this.loading.get()) {
            return;
        }
        this.loading.set(loading);

        if (loading) {
            try {
                // The task runs on the timer thread, so it posts the visibility change to the
                // event thread.
                timer.schedule(new TimerTask() {
                    @Override public void run() {
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override public void run() {
                                if (loading == LoadingPanel.this.loading.get()) {
                                    loadingWidget.setVisible(loading);
                                }
                            }
                        });
                    }
                }, SHOW_DELAY_MS);
            } catch (IllegalStateException e) {
                // the timer has already been cancelled by destroy()
            }
        } else {
            // Hiding is queued at once with no delay.
            SwingUtilities.invokeLater(new Runnable() {
                @Override public void run() {
                    if (loading == LoadingPanel.this.loading.get()) {
                        loadingWidget.setVisible(loading);
                    }
                }
            });
        }
    }
    
    public boolean isLoading() {
        return loading.get();
    }
    
    /**
     * @param tooltip - warning tooltip; null or empty hides the warning
     */
    public void setWarningVisible(String tooltip) {
        // Null or empty text hides the warning.
        boolean visible = tooltip != null && !tooltip.isEmpty();

        // Repaint is needed only when visibility flips or a visible label gets different tooltip
        // text.
        boolean revalidate = visible != warningLabel.isVisible() || visible && !Objects.equals(tooltip, warningLabel.getToolTipText());

        warningLabel.setVisible(visible);
        warningLabel.setToolTipText(tooltip);

        if (revalidate) {
            warningLabel.revalidate();
            warningLabel.repaint();
        }
    }

    // Destroyable
    @Override
    public void destroy() {
        // After cancel, timer.schedule throws IllegalStateException, which setLoading catches and
        // ignores.
        timer.cancel();
        timer.purge();
    }
}
