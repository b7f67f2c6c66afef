package com.ib.nia.omed.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ib.nia.omed.model.control.ControlListener;

/**
 * The settings of a volatility curve view: how strikes are shown, which points are drawn, whether
 * the curves share one plot or each has its own, whether the crosshair shows, and whether the
 * popup menu offers every curve or the one under the mouse. Its listeners hear each change.
 */
public class ControlModel {

    /** How the strikes of the domain axis are shown. */
    public enum StrikeMode {
        /** The strike itself. */
        ABSOLUTE,
        /** The strike as a percentage of the underlying's price. */
        PERCENT_UNDERLYING
    }

    /** Which points of a curve are drawn. */
    public enum DisplayMode {
        /** The fitted curve with the market points around it. */
        ALL_POINTS,
        /** The fitted curve alone. */
        CURVE_ONLY
    }

    private final List<ControlListener> listeners = new CopyOnWriteArrayList<>();
    private volatile StrikeMode strikeMode = StrikeMode.ABSOLUTE;
    private volatile DisplayMode displayMode = DisplayMode.ALL_POINTS;
    private volatile boolean combinedPlot;
    private volatile boolean crosshairVisible = true;
    private volatile boolean allItemsMenu;

    public void addListener(ControlListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ControlListener listener) {
        listeners.remove(listener);
    }

    /** Takes the settings of the model that this one replaces, and tells the listener. */
    public void takeOverFrom(ControlModel old, ControlListener listener) {
        strikeMode = old.strikeMode;
        displayMode = old.displayMode;
        combinedPlot = old.combinedPlot;
        crosshairVisible = old.crosshairVisible;
        allItemsMenu = old.allItemsMenu;
        listener.controlChanged(this);
    }

    public StrikeMode getStrikeMode() {
        return strikeMode;
    }

    public void setStrikeMode(StrikeMode mode) {
        strikeMode = mode;
        fireChanged();
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        fireChanged();
    }

    public boolean isCombinedPlot() {
        return combinedPlot;
    }

    public boolean isCrosshairVisible() {
        return crosshairVisible;
    }

    public boolean isAllItemsMenu() {
        return allItemsMenu;
    }

    private void fireChanged() {
        for (ControlListener listener : listeners) {
            listener.controlChanged(this);
        }
    }
}
