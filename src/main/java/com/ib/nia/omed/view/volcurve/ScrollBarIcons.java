package com.ib.nia.omed.view.volcurve;

import javax.swing.Icon;

import com.ib.chart.gui.ChartScrollBarIconProvider;
import com.ib.jolt.gui.components.scroll.ScrollBarIconProvider;

/**
 * The icons of the scroll bars of the volatility curves: those of the charts.
 */
enum ScrollBarIcons implements ScrollBarIconProvider {
    INSTANCE;

    @Override
    public Icon getArrowIcon(int direction) {
        return ChartScrollBarIconProvider.INSTANCE.getArrowIcon(direction);
    }

    @Override
    public Icon getLockIcon(boolean locked) {
        return ChartScrollBarIconProvider.INSTANCE.getLockIcon(locked);
    }
}
