package feature.description;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date of a description. A date given as text is read as yyyyMMdd.
 */
public class DateValue {
    private final Object m_date;
    private final boolean m_long;

    /**
     * @param longFormat true for "Jan 19, 2024", false for "2024-01-19"
     */
    public DateValue(Object date, boolean longFormat) {
        m_date = date;
        m_long = longFormat;
    }

    @Override
    public String toString() {
        Date date = null;
        if (m_date instanceof Date) {
            date = (Date) m_date;
        } else if (m_date != null && m_date.toString().matches("\\d{8}")) {
            try {
                date = new SimpleDateFormat("yyyyMMdd").parse(m_date.toString());
            } catch (ParseException e) {
                date = null;
            }
        }
        if (date == null) {
            return m_date == null ? "" : m_date.toString();
        }
        return new SimpleDateFormat(m_long ? "MMM d, yyyy" : "yyyy-MM-dd").format(date);
    }
}
