/*
 * Logs today's tag key, date and selection state, then selects that tag. TradeDaysPanel queues it
 * when today's tag is not selected, so today ends up selected.
 */
package jalrotor.trades;

import jutils.ErrorLog;

class SelectTodayTask implements Runnable {

	final TradeDayTag day;
    final TradeDaysPanel panel;

    SelectTodayTask(TradeDaysPanel panel, TradeDayTag day) {
        this.panel = panel;
        this.day = day;
    }

    @Override
    public void run() {
        ErrorLog.info("TradeDaysMgr: Selecting today %s %s %s", new Object[] {day.getTagKey(),
        		                                               day.getDate(), Boolean.valueOf(day.isSelected())});
        day.setSelected(true);
	}
}
