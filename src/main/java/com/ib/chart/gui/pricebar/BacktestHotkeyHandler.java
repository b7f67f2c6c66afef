package com.ib.chart.gui.pricebar;

import com.ib.chart.gui.IconHolder;

import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import cybezo.settings.ChartWindowConfig;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;

/**
 * The hotkey target of a backtest chart: hotkeys act on the frame that shows the chart panel. The
 * chart has no table and no hotkeys of its own.
 */
class BacktestHotkeyHandler extends HotkeyHandler {

    /** The configuration of the chart window that the hotkeys act in. */
    final ChartWindowConfig windowConfig;
    private IconHolder panel;

    /**
     * @param source the source that orders made through the hotkeys are marked with, or null
     */
    BacktestHotkeyHandler(ChartWindowConfig windowConfig, OrderSource source) {
        super(source);
        this.windowConfig = windowConfig;
    }

    /** The chart panel whose frame the hotkeys act on. */
    void setPanel(IconHolder panel) {
        this.panel = panel;
    }

    @Override
    public JFrame getFrame() {
        Window window = panel == null ? null : SwingUtilities.getWindowAncestor(panel);
        return window instanceof JFrame ? (JFrame) window : null;
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return null;
    }

    @Override
    public Columns getColumns() {
        return new Columns();
    }
}
