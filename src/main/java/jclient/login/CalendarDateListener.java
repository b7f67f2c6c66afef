package jclient.login;

/** Told when the calendar date of the Calendars application changes. */
public interface CalendarDateListener
{
	void onDateChanged( String date);
}
