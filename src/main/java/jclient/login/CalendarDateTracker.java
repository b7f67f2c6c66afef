package jclient.login;

import feature.configure.data_holders.TimeOfDay;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;

import jclient.AppContext;

import jutils.ErrorLog;
import jutils.JtsCalendar;
import jutils.JtsDateFormat;
import jutils.JtsTimer;
import jutils.ListenerSet;

import obtator.jutils.TimeFormat;
import obtator.jutils.TimeZones;

/**
 * This class is responsible to track the calendar (Eastern Time) date, according to the 
 * specifics of the Calendars application:<br>
 * Calendar date is increased at 4:30 pm.
 */
public class CalendarDateTracker {
    /**
     * The constants below are used for the delay arithmetic in the default time zone.
     */
    private static final int MILLIS_PER_SECOND = 1000;
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int MINUTES_PER_HOUR = 60;
    private static final int HOURS_PER_DAY = 24;
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000, well inside int range.
     */
    private static final int MILLIS_PER_DAY = MILLIS_PER_SECOND * SECONDS_PER_MINUTE * MINUTES_PER_HOUR * HOURS_PER_DAY;
    /**
     * The extra second places the timer past the session minute, so a recomputation when it fires
     * gives at most zero and rolls over a full day.
     */
    private static final int POSTPONE_DELAY_MILLIS = MILLIS_PER_SECOND;
    /**
     * The rollover time in Eastern time is 16:30.
     */
    private static final int ROLLOVER_HOUR = 16;
    private static final int ROLLOVER_MINUTE = 30;

    /** The eastern time zone. */
    private final TimeZone easternTimeZone = TimeZones.get("EST");
    /** A formatter to convert dates to readable form according to the eastern time zone. */
    private final SimpleDateFormat dateFormat = new JtsDateFormat("EEEE, MMMM dd, yyyy");

    /** The current calendar date expressed in the yyyyMMdd format. */
    private String currentDate;

	public String getCurrentDate()
	{
		return currentDate;
	}

	private AppContext getClientInstance()
	{
		return AppContext.getInstance();
	}

	/**
	 * The session time (local time zone).
	 */
	private TimeOfDay sessionTime;

    /** Listeners to notify when calendar date changed. */
    private Set<CalendarDateListener> listeners = new ListenerSet<CalendarDateListener>();

    /**
     * Creates a new instance and initializes current calendar date string.
     */
    public CalendarDateTracker()
	{
        // Until start() runs, currentDate is today's Eastern date, with no session rule applied.
        dateFormat.setTimeZone( easternTimeZone );
        Calendar cal = new JtsCalendar();
        cal.setTimeZone( easternTimeZone );
        currentDate = TimeFormat.toDateString( cal );
    }

    /**
     * Updates the current calendar date using the specified session time and time zone as reference.
     * 
     * @see #computeDate(int, int, TimeZone, Date)
     */
    void updateCurrentDate()
	{
        // Requires start() to have set sessionTime first. Session hours are read in the local
        // default time zone.
        currentDate = computeDate( sessionTime.getHours(), sessionTime.getMinutes(), TimeZone.getDefault(), new Date() );
    }

    /**
     * Computes the calendar date according to the eastern time zone supplied session time and reference time
     * zone.
     * 
     * If the session time of the specified date has passed and the rollover time is earlier than the
     * session time, the next day is returned, otherwise the current date.
     * 
     * @param hours session hours
     * @param minutes session minutes
     * @param timeZone reference time zone
     * @param date reference date
     * @return reference date converted to Eastern time zone with session time applied and rollover date
     */
    public String computeDate( int hours, int minutes, TimeZone timeZone, Date date )
	{
        // The rollover instant: 16:30 Eastern on the Eastern calendar date of date.
        Calendar eastCurrent = new JtsCalendar();
        eastCurrent.setTimeZone( easternTimeZone );
        eastCurrent.setTimeInMillis( date.getTime() );
        eastCurrent.set( Calendar.HOUR_OF_DAY, ROLLOVER_HOUR );
        eastCurrent.set( Calendar.MINUTE, ROLLOVER_MINUTE );
        eastCurrent.set( Calendar.SECOND, 0 );
        eastCurrent.set( Calendar.MILLISECOND, 0 );

        Calendar currentTime = new JtsCalendar();
        currentTime.setTimeZone( timeZone );
        currentTime.setTimeInMillis( date.getTime() );

        // The session instant: hours:minutes on the date as seen in timeZone.
        Calendar sessionTime = new JtsCalendar();
        sessionTime.setTimeZone( timeZone );
        sessionTime.setTimeInMillis( date.getTime() );
        sessionTime.set( Calendar.HOUR_OF_DAY, hours );
        sessionTime.set( Calendar.MINUTE, minutes );
        sessionTime.set( Calendar.SECOND, 0 );
        sessionTime.set( Calendar.MILLISECOND, 0 );

        // current aliases eastCurrent, so the add below moves eastCurrent itself.
        Calendar current = eastCurrent;
		// Example in Eastern time with a 17:00 session: at 17:30 the session has passed and 16:30
		// precedes 17:00, so the next day is returned. At 16:45 the same day is returned. With a
		// 16:00 session the same day is always returned.
		if ( sessionTime.before( currentTime ) )
		{
			current = eastCurrent;
			if( current.before( sessionTime ) )
				current.add( Calendar.DAY_OF_YEAR, 1 );
			current = eastCurrent;
		}

		else
			current = eastCurrent;

        // Result is in yyyyMMdd form.
        return TimeFormat.toDateString( current );
    }

    /**
     * Initializes session time, sets the current date and the date change interval, and starts the tracker.
     * @see #getCurrentDate
     */
    public void start()
	{
        sessionTime = TimeOfDay.parse( getClientInstance().getConfig().getLogonConfig().getSessionTime() );

        updateCurrentDate();

        long millisToChange = computeDelayToNextChange();
        calendar = Calendar.getInstance();
        // The delay is always below 86,400,001 ms, so the int cast cannot overflow.
        calendar.add( Calendar.MILLISECOND, (int)millisToChange );
        ErrorLog.info( "Calendars date change event is scheduled for " + calendar.getTime() );

        scheduleUpdate( millisToChange );
    }
    
    /**
     * Schedules a date update event.
     * 
     * @param millisToChange delay in milliseconds before the event has to be fired
     */
    void scheduleUpdate(long millisToChange)
    {
        JtsTimer timer = new JtsTimer("UpdateCurrentDate", millisToChange, 
                new CalendarDateChangeHandler(this));
        // The timer runs once per scheduling; CalendarDateChangeHandler schedules the next run.
        timer.start(true);
    }

    /** The date used by the scheduled timer. */
    Calendar calendar;

    /**
     * Computes the delay time to wait until the calendar date changes.
     * @return delay time in milliseconds
     */
    long computeDelayToNextChange()
	{
        int sessionHours = sessionTime.getHours();
        int sessionMinutes = sessionTime.getMinutes();

        Calendar now = Calendar.getInstance();
        // Seconds from now until the session minute, in the default time zone. Example: a 23:45
        // session at 22:30:10 gives 3600 + 900 - 10 = 4490 s, so the result is 4,491,000 ms.
        long delayInSeconds = ( ( ( sessionHours - now.get( Calendar.HOUR_OF_DAY ) )
            * MINUTES_PER_HOUR * SECONDS_PER_MINUTE ) + ( ( sessionMinutes - now
            .get( Calendar.MINUTE ) )
            * SECONDS_PER_MINUTE ) ) - now.get( Calendar.SECOND );

        long result;
        result = ( delayInSeconds * MILLIS_PER_SECOND ) + POSTPONE_DELAY_MILLIS;

        boolean timesChanged = result <= 0;

		// A session minute already passed today moves to tomorrow. Example: a 09:00 session at
		// 10:00:00 gives -3,599,000 + 86,400,000 = 82,801,000 ms.
		if ( timesChanged )
			result += MILLIS_PER_DAY;

        return result;
    }

	/**
	 * Formats the current calendar date from <code>yyyyMMdd</code> format into <code>EEEE, MMMM dd,
	 * yyyy</code> format under the eastern timezone.
	 * 
	 * @return formatted calendar date
	 */
    public String formatCurrentDate() {
        Calendar cal = new JtsCalendar();
        cal.setTimeZone(easternTimeZone);
        String tmpDate = currentDate;
        // Expects an 8-character yyyyMMdd string. Calendar months are zero-based, hence the -1.
        cal.set(Calendar.YEAR, ErrorLog.parseInt(tmpDate.substring(0, 4)));
        cal.set(Calendar.MONTH, ErrorLog.parseInt(tmpDate.substring(4, 6)) - 1);
        cal.set(Calendar.DAY_OF_MONTH, ErrorLog.parseInt(tmpDate.substring(6, 8)));

        return dateFormat.format(cal.getTime());
    }

	/**
     * Adds a listener notified when the calendar date changes.
     *
     * @param listener A listener to add
     * @see #removeListener
     */
    public void addListener(CalendarDateListener listener) {
        listeners.add( listener );
    }

    /**
     * Removes a listener notified when the calendar date changes.
     *
     * @param listener A listener to remove.
     * @see #addListener
     */
    public void removeListener(CalendarDateListener listener) {
        listeners.remove( listener );
    }

	/**
     * Notifies the listeners of the current calendar date.
     */
    public void fireDateChanged()
	{
        // The date is read once, so every listener gets the same value.
        String calDate = getCurrentDate();

		ErrorLog.info( "Current calendars date changed to " + calDate );

		for ( CalendarDateListener listener : listeners)
		{
            listener.onDateChanged( calDate );
        }
    }
}
