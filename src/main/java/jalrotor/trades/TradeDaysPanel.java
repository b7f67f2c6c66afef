/*
 * Builds a row of day check boxes covering the last seven days, one per weekday with today marked,
 * plus an ALL box. Each day tag gets its own DaySelectionObserver as item listener, which
 * registers with that day's storage when the tag is selected. populateDays maps weekdays to dates,
 * and setDate moves the tags and observers to a new current date. fireDaySelections replays
 * selections by clearing each selected tag and queueing its reselection. The suppressed flag lets
 * the ALL box set every tag without each change updating the panels.
 */
package jalrotor.trades;

import feature.font.FontType;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import jclient.FontListener;

import jutils.ErrorLog;
import jutils.TradeCalendar;

import trader.common.FontUtil;
import trader.common.tag.ActionTag;
import trader.common.tag.TagButton;
import trader.common.tag.TimeTagLabels;

/**
 * Contains controls for daily trading. Every check box corresponds
 * to a particular day of the week.
 */
public class TradeDaysPanel extends JPanel { 

	private final TagButton headerTag;

	/**
	 * Tags for the days of the week, Sunday first.
	 */
	private final List<TradeDayTag> dayTags = new ArrayList<TradeDayTag>();

	/**
	 * One to one correspondence to the day tags.
	 */
	private final HashMap<TradeDayTag, DaySelectionObserver> dayObservers =
			                         new HashMap<TradeDayTag, DaySelectionObserver>();

	/**
	 * Points to "ALL" check box.
	 */
	private final JCheckBox allCheckBox;

	/**
	 * Prevents intermediate panel updates while "ALL" check box overrides
	 * the day states.
	 */
	private boolean suppressed = false;

	private final FontListener storageListener = new FontChangeHandler(this);

	protected FontType getFontType() {
	    return FontType.GLOBAL;
	}

	private TradeDaysPanel() {
		allCheckBox = TimeTagLabels.ALL.createCheckBox();
		headerTag = TimeTagLabels.TRADE_DAYS.createButton();
	    for (ActionTag calendar : TradeStore.getWeekDayTags()) {
		    dayTags.add(new TradeDayTag(calendar));
	    }
		// Dates must be assigned before the loop below, because each observer is created for its
		// tag's date. Today's tag is selected here before item listeners are added, so that first
		// selection reaches no observer; registerSelectedDays can register it later.
		populateDays(true, new TradeCalendar());
		setOpaque(false);
		setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		headerTag.setOpaque(false);
		add(headerTag);

		EventHandler eventHandler = new EventHandler(this);
		DaySelectionObserver dayObserver;
		for (TradeDayTag dayTag : dayTags) {
			dayTag.setOpaque(false);
			dayObserver = TradeStore.createObserver(
			         dayTag.getTagKey(), dayTag.getDate());
			dayTag.addActionListener(eventHandler);
			dayTag.addItemListener(dayObserver);
			dayObservers.put(dayTag, dayObserver);
			add(dayTag);
		}
		allCheckBox.setOpaque(false);
		allCheckBox.addActionListener(eventHandler);
		allCheckBox.addActionListener(new SelectAllListener(this));
		add(allCheckBox);
		
		TradeStore.getApplication().getFontSettings().
		   addFontListener(getFontType(), storageListener);
	}

	TradeDaysPanel(AccessMarker marker) {
		this();
	}

	private void applyFont() {
		FontUtil.applyFont(
		    getFontType().font(), this);
	}
	
	private void onStateChanged(ActionEvent event) {
	}

	/**
	 * Should be called for cases when this panel is getting removed from
	 * its container.
	 */
	public void removeStorageListener() {
		TradeStore.getApplication().getFontSettings().
		      removeFontListener(getFontType(), storageListener);
	}
	
    /**
     * Assigns dates to the day tags. Days after today get the dates
     * of the previous week.
     */
    private void populateDays(boolean checkToday, TradeCalendar currentDate) {
    	TradeCalendar date = currentDate.copy();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so todayTag - 1 indexes the
        // Sunday-first tag list.
        int todayTag = date.get(Calendar.DAY_OF_WEEK);

     	    TradeDayTag tag = dayTags.get(todayTag - 1);
            tag.setToday(true);
            if (checkToday) {
                tag.setSelected(true);
            }
            tag.setDate(date.getTime());

            // Walks back from today to Sunday. For Wednesday (4), the tags at index 2, 1 and 0 get
            // today minus 1, 2 and 3 days.
            for (int k = todayTag - 1; k > 0; --k) {
                date.add(Calendar.DATE, -1);
                tag = dayTags.get(k - 1);
                tag.setToday(false);
                tag.setDate(date.getTime());
            }
            // The date now sits at today - (todayTag - 1), and adding todayTag - 8 moves it to
            // today - 7. In the Wednesday example the loop below then gives Thursday through
            // Saturday today - 6, - 5 and - 4. On Saturday that loop does not run.
            date.add(Calendar.DATE, todayTag - 8);
            for (int k = todayTag + 1; k < 8; ++k) {
                date.add(Calendar.DATE, +1);
                tag = dayTags.get(k - 1);
                tag.setToday(false);
                tag.setDate(date.getTime());
            }
    }

    private void fireDaySelections() {
    	for (TradeDayTag dayTag : dayTags) {
    		if (dayTag.isSelected()) {
    			ErrorLog.info("TradeDaysMgr: Deselecting day %s %s %s", new Object[] {dayTag.getTagKey(),
												       dayTag.getDate(), Boolean.valueOf(dayTag.isSelected())});
    			// Clearing the selection lets the tag's item listeners see it as deselected, and
    			// the queued DeselectDayTask selects it again afterwards. An unselected today tag
    			// is only queued for selection.
    			dayTag.setSelected(false); //reset selection
    			ErrorLog.invokeLater(
    			           new DeselectDayTask(this, dayTag));
    		} else if (dayTag.isToday()) {
        		ErrorLog.invokeLater(
        		           new SelectTodayTask(this, dayTag));
    		}
    	}
	}
    
	public void setDate(TradeCalendar date) {
        // Tags get their new dates first, because each observer is then rebuilt from its tag's
        // date.
        populateDays(false, date);
        for (TradeDayTag dayTag : dayTags) {
            dayObservers.get(dayTag).setDate(dayTag.getDate());
        }
	}

	public void registerSelectedDays() {
		for (TradeDayTag dayTag : dayTags) {
			DaySelectionObserver dayObserver = dayObservers.get(dayTag);
			// Only tags selected now are registered, and the flag passed on is true except for
			// today's tag.
			if (dayTag.isSelected()) {
				DaySelectionObserver.registerSelected(dayObserver,
				                       !dayTag.isToday());
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		headerTag.setEnabled(enabled);
		allCheckBox.setEnabled(enabled);
		for (TradeDayTag dayTag : dayTags) {
			dayTag.setEnabled(enabled);
		}
	}

	static JCheckBox getAllCheckBox(TradeDaysPanel panel) {
		return panel.allCheckBox;
	}

	static List<TradeDayTag> getDayTags(TradeDaysPanel panel) {
		return panel.dayTags;
	}

	static void dispatchDaySelections(TradeDaysPanel panel) {
		panel.fireDaySelections();
	}

	static void refreshFont(TradeDaysPanel panel) {
		panel.applyFont();
	}

	static void handleStateChanged(TradeDaysPanel panel, ActionEvent event) {
		panel.onStateChanged(event);
	}

	/**
	 * Returns the value it was given.
	 */
	static boolean setSuppressed(TradeDaysPanel panel, boolean suppressed) {
		panel.suppressed = suppressed;
		return suppressed;
	}

	static boolean isSuppressed(TradeDaysPanel panel) {
		return panel.suppressed;
	}
}
