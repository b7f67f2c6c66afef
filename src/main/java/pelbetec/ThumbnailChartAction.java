package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.tag.TimeTagLabels;

/**
 * The thumbnail chart of the selected contract: the sources hold no thumbnail chart window, so
 * the action says so.
 */
public class ThumbnailChartAction extends HotkeyAction {

    public ThumbnailChartAction() {
        super(TimeTagLabels.THUMBNAIL_CHART, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        if (getSelectedContract(component) != null) {
            showNoWindow();
        }
    }
}
