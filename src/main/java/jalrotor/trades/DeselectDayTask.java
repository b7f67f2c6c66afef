/*
 * Logs the day's tag key, date and current selection, then selects the tag. TradeDaysPanel queues
 * one of these for each day it has just deselected, so that day goes through an off-then-on
 * change.
 */
package jalrotor.trades;

import jutils.ErrorLog;

/**
 * Selects a day again after it was deselected.
 */
class DeselectDayTask implements Runnable {

	final TradeDayTag day;
    final TradeDaysPanel panel;

    DeselectDayTask(TradeDaysPanel panel, TradeDayTag day) {
        this.panel = panel;
        this.day = day;
    }

    @Override
    public void run() {
        ErrorLog.info("TradeDaysMgr: Selecting day %s %s %s", new Object[] {day.getTagKey(),
        		                                 day.getDate(), Boolean.valueOf(day.isSelected())});
        day.setSelected(true);
	}
}
