package jclient.login;

import java.util.Calendar;
import java.util.GregorianCalendar;

import jutils.ErrorLog;

import obtator.jutils.TimerEvent;
import obtator.jutils.TimerListener;

/**
 * Handles calendar-date-change events.
 *
 */
class CalendarDateChangeHandler implements TimerListener {
	/**
	 * Fires the date change if the scheduled time has passed, otherwise
	 * postpones the check until one second after the scheduled time.
	 */
	@Override
	public void onTimer(TimerEvent event) {

        // Fires only after the scheduled time has passed. Since that time is one second past the
        // session minute, the new delay is at most zero and rolls a full day, giving 86,400,000 ms
        // at exactly one second past.
        if ( this.tracker.calendar.before( new GregorianCalendar() )) {
            // schedule the next change event
            long delay = this.tracker.computeDelayToNextChange();
            this.tracker.calendar = new GregorianCalendar();
            this.tracker.calendar.add( Calendar.MILLISECOND, (int)delay );
            ErrorLog.info( "Next calendars date change event is scheduled for " + this.tracker.calendar.getTime()
                   );
            // The next event is scheduled before listeners run, so an exception from a listener
            // cannot stop the daily chain.
            this.tracker.scheduleUpdate( delay );
            this.tracker.updateCurrentDate();

            this.tracker.fireDateChanged();
        } else {
            // fired too early, try again one second after the scheduled time
            long delay = this.tracker.calendar.getTimeInMillis() - System.currentTimeMillis();
            ErrorLog.info( "Calendars date change event is postponed for " + delay + " milliseconds"
                    );
            // Waits the remaining time plus one second, so the retry lands after the scheduled
            // time.
            this.tracker.scheduleUpdate( delay + 1000L );
        }
	}
	
	/**
	 * The tracker whose date is updated.
	 */
	final CalendarDateTracker tracker;
	
	/**
	 * @param tracker calendar date tracker provides the timer and its management
	 */
	CalendarDateChangeHandler(CalendarDateTracker tracker)
	{
		this.tracker = tracker;
	}
}
