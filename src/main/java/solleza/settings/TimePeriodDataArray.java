package solleza.settings;

import java.util.ArrayList;

/**
 * The time periods that a chart configuration keeps, in order.
 */
public class TimePeriodDataArray extends ArrayList<TimePeriodData> {
}
