package feature.calendars.content;

/**
 * The region whose events the calendars of the news settings show.
 */
public enum CalendarRegion {
    ALL,
    AMERICAS,
    EUROPE,
    ASIA_PACIFIC
}
