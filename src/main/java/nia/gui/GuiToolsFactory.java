/*
 * Supplies the option model editor with GUI building blocks from the host application: tooltips,
 * borders, calendar panels, icons, and date and number formats. The constructor-based methods
 * build a new object on every call. The getInstance family delegates to the static NumberFormats
 * factories, so whether those objects are shared depends on that library. Tooltips receive this
 * factory as their owner and schedule their own display on the Swing event thread.
 */
package nia.gui;

import com.ib.nia.omed.GuiTools;
import com.ib.nia.omed.Tooltip;

import ia.gui.CalendarPanelFactory;

import java.awt.Component;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.border.Border;

import veldaren.border.DefaultBorder;

import jutils.NumberFormats;
import jutils.PatternDateFormat;

import calvarel.ia.GuiToolsIf.CalendarPanelIf;
import calvarel.ia.GuiToolsIf.CalendarValueChangedIf;
import calvarel.ia.GuiToolsIf.DateFilterIf;

import obtator.trader.common.IconLoader;

public class GuiToolsFactory implements GuiTools
{
    public GuiToolsFactory()
    {
    }

    @Override
    public Tooltip createTooltip( Component anchor, String text )
    {
        // The popup is not shown before this returns, because the TooltipPopup constructor queues
        // a show task with invokeLater. The caller may therefore dismiss the returned Tooltip
        // before it ever appears.
        return new TooltipPopup( this, anchor, text);
    }

    @Override
    public Border createBorder()
    {
        return new DefaultBorder();
    }

    @Override
    public CalendarPanelIf createCalendarPanel( CalendarValueChangedIf listener,
                                Runnable separatorRunnable, DateFilterIf dateFilter )
    {
        // Passes the value listener, the separator callback and the date filter through unchanged
        // to the host calendar factory.
        return CalendarPanelFactory.create(listener, separatorRunnable, dateFilter);
    }

    @Override
    public Icon createIcon( String name, int width, int height )
    {
        // Loads the icon by name at the requested width and height, using a new loader on each
        // call; nothing is cached here.
        IconLoader tdi = new IconLoader( name, width, height);
        return tdi.getIcon();
    }

    @Override
    public DateFormat createDateFormat()
    {
        // Each call returns a new PatternDateFormat, so callers never share one formatter instance.
        return new PatternDateFormat();
    }

    @Override
    public DateFormat createDateFormat( String format )
    {
        // The pattern is handed straight to PatternDateFormat, with no checking in this class.
        return new PatternDateFormat( format );
    }

    @Override
    public DateFormat createDateFormat( String pattern, Locale locale )
    {
        // The pattern and locale are passed on as given, so the formatter uses that locale's
        // symbols rather than the default one.
        return new PatternDateFormat( pattern, locale );
    }

    @Override
    public NumberFormat createNumberFormat()
    {
        // NumberFormats serves two roles here: it is a NumberFormat subclass built through its
        // constructors, and a static factory in the get methods below.
        return new NumberFormats();
    }

    @Override
    public NumberFormat createNumberFormat( String fmt )
    {
        return new NumberFormats( fmt );
    }

    @Override
    public NumberFormat createNumberFormat( Locale inLocale )
    {
        return new NumberFormats( inLocale );
    }

    @Override
    public NumberFormat createNumberFormat( String fmt, Locale inLocale )
    {
        return new NumberFormats( fmt, inLocale );
    }

    @Override
    public NumberFormat createNumberFormat( String fmt, DecimalFormatSymbols symbols )
    {
        // Explicit symbols override those of the default locale, for example to force a particular
        // decimal separator.
        return new NumberFormats( fmt, symbols );
    }

    @Override
    public NumberFormat getInstance()
    {
        // Unlike the createNumberFormat overloads, the get methods delegate to static factories
        // instead of constructing an object here.
        return NumberFormats.getInstance();
    }

    @Override
    public NumberFormat getInstance( Locale inLocale )
    {
        return NumberFormats.getInstance( inLocale );
    }

    @Override
    public NumberFormat getNumberInstance()
    {
        return NumberFormats.getNumberInstance();
    }

    @Override
    public NumberFormat getNumberInstance( Locale inLocale )
    {
        return NumberFormats.getNumberInstance( inLocale );
    }

    @Override
    public NumberFormat getIntegerInstance()
    {
        return NumberFormats.getIntegerInstance();
    }

    @Override
    public NumberFormat getIntegerInstance( Locale inLocale )
    {
        return NumberFormats.getIntegerInstance( inLocale );
    }

    @Override
    public NumberFormat getCurrencyInstance()
    {
        return NumberFormats.getCurrencyInstance();
    }

    @Override
    public NumberFormat getCurrencyInstance( Locale inLocale )
    {
        return NumberFormats.getCurrencyInstance( inLocale );
    }

    @Override
    public NumberFormat getPercentInstance()
    {
        return NumberFormats.getPercentInstance();
    }

    @Override
    public NumberFormat getPercentInstance( Locale inLocale )
    {
        return NumberFormats.getPercentInstance( inLocale );
    }
}
