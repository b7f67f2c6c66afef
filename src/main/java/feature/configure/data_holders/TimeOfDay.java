package feature.configure.data_holders;

/**
 * A time of day in hours and minutes, as the settings write it ("HH:mm").
 */
public final class TimeOfDay {

    private final int hours;
    private final int minutes;

    public TimeOfDay(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    /** Reads "HH:mm"; a missing or unreadable part is 0. */
    public static TimeOfDay parse(String text) {
        int hours = 0;
        int minutes = 0;
        if (text != null) {
            String[] parts = text.trim().split(":");
            hours = toInt(parts[0]);
            if (parts.length > 1) {
                minutes = toInt(parts[1]);
            }
        }
        return new TimeOfDay(hours, minutes);
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    @Override
    public String toString() {
        return String.format("%02d:%02d", hours, minutes);
    }
}
