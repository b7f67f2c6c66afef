/*
 * Places the sidecar windows of one tab around their attached windows. arrange resets a lone
 * sidecar, warns on more than two, and for exactly two hands the work to a WindowListenerRebinder
 * through the Scheduler. placeSidecarPair then picks two different sides whose rectangles fit the
 * screen, or else the pair with the most visible area. The four listeners are made once per placer
 * and reached by the listener classes through the static accessors, so removeListeners works on
 * the same instances they hand out.
 */
package veldaren.sidecar;

import feature.desktop.DesktopListener;
import feature.desktop.DesktopToolWindow;
import feature.optionchain.ui.OptionChainRootPane;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentListener;
import java.awt.event.WindowStateListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;

import trader.tab.TabContent;

import obtator.jutils.thread.Scheduler;

public class SidecarPlacer {
    private final TabContent tab;

    /**
     * Swing removes a listener only when given the same instance, so these fields hold one
     * instance each for the placer's lifetime.
     */
    private ComponentListener componentListener = new BoundsListener(this);
    private WindowStateListener windowStateListener = new WindowStateHandler(this);
    private ComponentListener tabComponentListener = new TabBoundsListener(this);
    private DesktopListener desktopListener = new DesktopHandler(this);

    public SidecarPlacer(TabContent tab) {
        this.tab = tab;
    }

    public void arrange() {
        // With zero or one entry, each is reset to a null side location and transposed mode, and
        // nothing is scheduled.
        final int maxSidecars = 1;

        int size = tab.getSidecarEntries().size();
        if (size <= maxSidecars) {
            for (SidecarEntry sidecarEntry : tab.getSidecarEntries()) {
                sidecarEntry.getWindow().setSideLocation(null);
                sidecarEntry.getWindow().setTransposed(true);
            }
            return;
        }

        // Reached only with three or more entries, which are left where they are after the
        // warning.
        if (size != 2) {
            ErrorLog.warn("More than 2 sidecars per tabable is not supported yet");
            return;
        }

        // The pair is not placed here; that work goes to a WindowListenerRebinder given to the
        // Scheduler with a delay of 10.
        Scheduler.schedule(10, new WindowListenerRebinder(this));
    }

    private void placeSidecarPair() {
        List<SidecarEntry> sidecarEntries = tab.getSidecarEntries();
        // Checked again because this runs through placePairOf, when the tab's entries may have
        // changed since arrange.
        if (sidecarEntries.size() != 2) {
            return;
        }
        Iterator<SidecarEntry> iterator = tab.getSidecarEntries().iterator();
        // The first two entries in list order become sw1 and sw2, and sw1's attached window picks
        // the monitor tried first.
        SidecarWindow sw1 = iterator.next().getWindow();
        SidecarWindow sw2 = iterator.next().getWindow();

        // Sizes are refreshed first so the layout rectangles below use the windows' current sizes.
        sw1.updateSize();
        sw2.updateSize();

        Rectangle monitorArea = trader.extendedentry.attached.ScreenUtil.getMonitorBounds(sw1
                .getAttachedWindow());
        // Three passes, tightest first: the monitor of sw1's attached window, then the desktop,
        // then the desktop again. The last pass differs only in allowing the two sidecars to
        // overlap.
        Rectangle[] closeness = new Rectangle[] {
                monitorArea,
                trader.extendedentry.attached.ScreenUtil.getDesktopBounds(),
                trader.extendedentry.attached.ScreenUtil.getDesktopBounds() };

        // The current side comes first in each list, so a pair that still fits keeps its sides
        // before other sides are tried.
        List<SidecarSideLocation> firstFours = candidateLocations(sw1);
        List<SidecarSideLocation> secondFours = candidateLocations(sw2);

        /* The first pair that fits into an area of the closeness order is taken */
        int closestNeighbors = 0;
        for (; closestNeighbors < closeness.length; closestNeighbors++) {
            Rectangle currentCloseness = closeness[closestNeighbors];

            for (SidecarSideLocation location1 : firstFours) {
                for (SidecarSideLocation location2 : secondFours) {
                    if (location1 != location2) {
                        Rectangle sw1rect = new Rectangle(
                                sw1.getSidecarLayout().getLocation(sw1,
                                        location1),
                                sw1.getSidecarLayout().getSize(sw1,
                                        location1));
                        Rectangle sw2rect = new Rectangle(
                                sw2.getSidecarLayout().getLocation(sw2,
                                        location2),
                                sw2.getSidecarLayout().getSize(sw2,
                                        location2));
                        // Both rectangles must lie fully inside the current area and, except in
                        // the last pass, must not overlap each other.
                        if (isContained(sw1rect,
                                currentCloseness)
                                && isContained(
                                sw2rect,
                                currentCloseness)) {
                            if (closestNeighbors == closeness.length - 1
                                    || !sw1rect
                                    .intersects(sw2rect)) {
                                sw1.setSideLocation(location1);
                                sw2.setSideLocation(location2);

                                // Transposed only when the pair fits the monitor; a pair placed in
                                // either desktop pass is laid out untransposed.
                                sw1.setTransposed(currentCloseness == monitorArea);
                                sw2.setTransposed(currentCloseness == monitorArea);
                                sw1.applyLocation();
                                sw2.applyLocation();
                                return;
                            }
                        }
                    }
                }
            }
        }

        /* No pair fits: take the one with the largest visible area */
        SidecarSideLocation bestFirst = null;
        SidecarSideLocation bestSecond = null;
        // Starts below any real area, so the first pair of different sides is taken even with
        // nothing visible. A later pair replaces it only with a strictly larger total, so ties
        // keep the earlier pair.
        int bestVisible = -1;

        for (SidecarSideLocation location1 : firstFours) {
            for (SidecarSideLocation location2 : secondFours) {
                if (location1 != location2) {
                    Rectangle sw1rect = new Rectangle(
                            sw1.getSidecarLayout().getLocation(sw1,
                                    location1),
                            sw1.getSidecarLayout().getSize(sw1,
                                    location1));
                    Rectangle sw2rect = new Rectangle(
                            sw2.getSidecarLayout().getLocation(sw2,
                                    location2),
                            sw2.getSidecarLayout().getSize(sw2,
                                    location2));

                    // Only the part inside the desktop counts, and a rectangle wholly outside adds
                    // zero. Example: a 100x200 sidecar half off-screen sideways adds 50x200 =
                    // 10000.
                    Rectangle r1 = SwingUtilities
                            .computeIntersection(
                                    sw1rect.x,
                                    sw1rect.y,
                                    sw1rect.width,
                                    sw1rect.height,
                                    trader.extendedentry.attached.ScreenUtil.getDesktopBounds());
                    Rectangle r2 = SwingUtilities
                            .computeIntersection(
                                    sw2rect.x,
                                    sw2rect.y,
                                    sw2rect.width,
                                    sw2rect.height,
                                    trader.extendedentry.attached.ScreenUtil.getDesktopBounds());

                    int visibleArea = area(r1)
                            + area(r2);
                    if (visibleArea > bestVisible) {
                        bestVisible = visibleArea;
                        bestFirst = location1;
                        bestSecond = location2;
                    }
                }
            }
        }
        final boolean arrangeTransposed = false;

        // Still -1 only if no pair of different sides was found, and then neither window is moved.
        if (bestVisible != -1) {
            sw1.setSideLocation(bestFirst);
            sw2.setSideLocation(bestSecond);

            sw1.setTransposed(arrangeTransposed);
            sw2.setTransposed(arrangeTransposed);
            sw1.applyLocation();
            sw2.applyLocation();
        }
    }

    /**
     * Builds the ordered sides to try for one window. It starts with the current side, then adds
     * the layout's hot sides for an OptionChainRootPane (used only when there are exactly four,
     * otherwise LEFT_RIGHT_TOP_BOTTOM) or LEFT_RIGHT for any other root pane. Repeats are skipped,
     * so each side appears once.
     */
    private List<SidecarSideLocation> candidateLocations(SidecarWindow sw1) {
        List<SidecarSideLocation> firstFours = new ArrayList<SidecarSideLocation>();
        firstFours.add(sw1.getSideLocation());
        SidecarSideLocation[] hotSideLocations = sw1.getSidecarLayout()
                .getHotSideLocations();
        SidecarSideLocation[] hsl = hotSideLocations;
        if (sw1.getRootPane() instanceof OptionChainRootPane) {
            if (hsl == null) {
                hsl = SidecarSideLocation.LEFT_RIGHT_TOP_BOTTOM;
            }
            hsl = (hsl.length == 4 ? hsl
                    : SidecarSideLocation.LEFT_RIGHT_TOP_BOTTOM);
        } else {
            hsl = SidecarSideLocation.LEFT_RIGHT;
        }
        for (SidecarSideLocation s : hsl) {
            if (!firstFours.contains(s)) {
                firstFours.add(s);
            }
        }
        return firstFours;
    }

    private int area(Rectangle r) {
        return r.width * r.height;
    }

    private boolean isContained(Rectangle srcRect,
                                Rectangle dstRect) {
        // Rectangle.contains needs the whole source inside, though sharing an edge with the area
        // still counts as contained.
        return dstRect.contains(srcRect);
    }

    /**
     * A null entry or null window is ignored. Otherwise detaches this placer's listeners from the
     * attached window and the sidecar window, and from the content and host content of a hosted
     * DesktopToolWindow.
     */
    public void removeListeners(SidecarEntry sidecar) {
        if (sidecar == null) {
            return;
        }
        SidecarWindow sidecarWindow = sidecar.getWindow();
        if (sidecarWindow == null) {
            return;
        }
        Window w = sidecarWindow.getAttachedWindow();
        if (w instanceof DesktopToolWindow) {
            ((DesktopToolWindow) w).removeDesktopListener(desktopListener);
        }
        w.removeComponentListener(componentListener);
        w.removeWindowStateListener(windowStateListener);
        sidecarWindow.removeComponentListener(tabComponentListener);
        if (w instanceof DesktopToolWindow) {
            DesktopToolWindow f = (DesktopToolWindow) w;
            if (f.hasHost()) {
                // The host's content is cast to Component, so it has to be one for this removal to
                // go through.
                f.getContentComponent().removeComponentListener(componentListener);
                ((Component) f.getHost().getContent()).removeComponentListener(componentListener);
            }
        }
    }

    // Accessors used by the listener classes of this placer
    static void placePairOf(SidecarPlacer placer) {
        // The only way for other classes to run the private pair placement.
        placer.placeSidecarPair();
    }

    static TabContent tabOf(SidecarPlacer placer) {
        return placer.tab;
    }

    static DesktopListener desktopListenerOf(SidecarPlacer placer) {
        return placer.desktopListener;
    }

    static ComponentListener tabComponentListenerOf(SidecarPlacer placer) {
        return placer.tabComponentListener;
    }

    static ComponentListener componentListenerOf(SidecarPlacer placer) {
        return placer.componentListener;
    }

    static WindowStateListener windowStateListenerOf(SidecarPlacer placer) {
        return placer.windowStateListener;
    }
}
