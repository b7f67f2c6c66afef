package com.ib.nia.omed;

import java.awt.Component;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.border.Border;

import calvarel.ia.GuiToolsIf.CalendarPanelIf;
import calvarel.ia.GuiToolsIf.CalendarValueChangedIf;
import calvarel.ia.GuiToolsIf.DateFilterIf;

/**
 * The components and formats of the host application that the model editor uses, so that it
 * looks and formats like the host.
 */
public interface GuiTools {

    Tooltip createTooltip(Component anchor, String text);

    Border createBorder();

    CalendarPanelIf createCalendarPanel(CalendarValueChangedIf listener, Runnable separatorRunnable, DateFilterIf dateFilter);

    Icon createIcon(String name, int width, int height);

    DateFormat createDateFormat();

    DateFormat createDateFormat(String format);

    DateFormat createDateFormat(String pattern, Locale locale);

    NumberFormat createNumberFormat();

    NumberFormat createNumberFormat(String fmt);

    NumberFormat createNumberFormat(Locale inLocale);

    NumberFormat createNumberFormat(String fmt, Locale inLocale);

    NumberFormat createNumberFormat(String fmt, DecimalFormatSymbols symbols);

    NumberFormat getInstance();

    NumberFormat getInstance(Locale inLocale);

    NumberFormat getNumberInstance();

    NumberFormat getNumberInstance(Locale inLocale);

    NumberFormat getIntegerInstance();

    NumberFormat getIntegerInstance(Locale inLocale);

    NumberFormat getCurrencyInstance();

    NumberFormat getCurrencyInstance(Locale inLocale);

    NumberFormat getPercentInstance();

    NumberFormat getPercentInstance(Locale inLocale);
}
