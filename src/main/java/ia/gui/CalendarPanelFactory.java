package ia.gui;

import java.awt.GridLayout;
import java.util.Calendar;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

import calvarel.ia.GuiToolsIf.CalendarPanelIf;
import calvarel.ia.GuiToolsIf.CalendarValueChangedIf;
import calvarel.ia.GuiToolsIf.DateFilterIf;

/**
 * Makes the calendar panels of the analytics: the days of the current month, of which only those
 * the filter accepts can be chosen.
 */
public final class CalendarPanelFactory {
    private CalendarPanelFactory() {
    }

    public static CalendarPanelIf create(CalendarValueChangedIf listener, Runnable separatorRunnable,
            DateFilterIf dateFilter) {
        return new CalendarPanel(dateFilter);
    }

    private static final class CalendarPanel extends JPanel implements CalendarPanelIf {
        CalendarPanel(DateFilterIf filter) {
            super(new GridLayout(0, 7));
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 1; day <= days; day++) {
                JToggleButton button = new JToggleButton(String.valueOf(day));
                button.setEnabled(filter == null || filter.accept(year, month, day));
                add(button);
            }
        }
    }
}
