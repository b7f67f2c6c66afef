/*
 * Connects one trade day's report storage to the trade record listeners. A day check box drives it
 * through itemStateChanged: selecting registers this object as an observer of its SyncState, and
 * deselecting unregisters it and refreshes every listener. The storage then calls update, which
 * pushes either a single Execution or a list of them to the listeners that TradeStore holds.
 * Position-related executions go only to PositionListener instances. The selected and updating
 * flags are shared between the registration methods and update.
 */
package jalrotor.trades;

import feature.filestorage.MessageAccessor;
import feature.filestorage.Observable;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.List;
import java.util.Set;

import talrenex.Execution;
import talrenex.ExecutionUtil;
import talrenex.PositionListener;
import talrenex.RecordListener;
import talrenex.TextDrawer;

import jutils.ErrorLog;

class DaySelectionObserver implements MessageAccessor, ReportAccessor, ItemListener {

    private SyncState storage;
    private Date date;
    private boolean updating;
    private boolean selected;
    private String reportName;
    
    private DaySelectionObserver(final String reportName, final Date date) {
        this.storage = SyncState.create(reportName, date);
        this.date = date;
        // Registers at once only when the storage is already active. Otherwise registration waits
        // for a day selection or for registerSelected.
        if (storage.isActive()) {
        	register(false);
        }
        this.reportName = reportName;
    }

    DaySelectionObserver(String reportName, Date date, AccessMarker marker) {
        this(reportName, date);
    }

    public void onOvernight() {
    	unregister();
    }
    
    private void register(boolean selected) {
        // The selected field becomes true whatever the argument is, and the argument only goes to
        // addObserver. Setting updating lets the next list update be pushed without the active
        // check in update.
        this.selected = true;
        this.updating = true;
    	storage.addObserver(this, selected);
    }
    
    private void unregister() {
        this.selected = false;
        this.updating = false;
        storage.removeObserver(this);
    }
    
    /**
     * Does nothing until the storage is loaded. Records are read under the storage's lock and are
     * loaded on demand when none are held yet.
     */
    private void pushStored(RecordListener listener, boolean stable) {
        if (storage.isLoaded()) {
	        synchronized(storage) {
	            Object messages = storage.getRecords();
	            if (messages == null) {
                    messages = storage.loadRecords();
                }
	            pushRecords(messages, listener, stable, storage.getTextDrawer());
	        }
        }
    }

    private synchronized void pushAll(Object messages) {
        for (RecordListener listener : TradeStore.getListeners(TradeStore.getInstance())) {
            pushRecords(messages, listener, true, storage.getTextDrawer());
        }
    }
    
    private static void pushRecords(Object messages, RecordListener listener,
    		                                             boolean stable, TextDrawer textDrawer) {
        // messages must be a List of Execution. Each accepted one is added with the partial flag
        // true, and only a stable push ends with refresh.
        for (Execution message : (List<Execution>) messages) {
            if (isAccepted(message, listener)) {
                listener.addExecution(message, true);
            }
        }
        listener.setTextDrawer(textDrawer);
        if (stable) {
            listener.refresh();
        }
    }

    private static void pushRecord(Execution message, boolean partial) {
        for (RecordListener listener : TradeStore.getListeners(TradeStore.getInstance())) {
            if (isAccepted(message, listener)) {
                listener.addExecution(message, partial);
            }
        }
    }

    /**
     * Position related executions go to position listeners only.
     */
    private static boolean isAccepted(final Execution message,
                                                      final RecordListener listener) {
        return ExecutionUtil.isPositionRelated(message) ?
	             listener instanceof PositionListener :
	             true;
    }
    
    @Override
    public void update(Observable source, Object messages) {
    	if (source != storage) {
    		ErrorLog.warning("Unexpected Observable in ReportStorageAccessor.update() " + reportName);
    		return;
    	}

    	// A single Execution is a live addition: it goes out with the partial flag false and
    	// leaves the updating flag as it is.
    	if (messages instanceof Execution) {
    		pushRecord((Execution) messages, false);
    		return;
    	}
    	
    	// A list that arrives while not updating is pushed only when the storage is active;
    	// otherwise it is dropped with a warning. Either way updating is cleared afterwards, so
    	// only the first list after register skips the active check.
    	if (!updating) {
    		if (storage.isActive()) {
    			pushAll(messages);
    		} else {
    			ErrorLog.warning("Unexpected update in ReportStorageAccessor " + reportName);
    		}
    	} else {
    		pushAll(messages);
    	}
    	updating = false;
    }

	@Override
	public void itemStateChanged(ItemEvent event) {
		TradeDayTag tag = (TradeDayTag) event.getSource();
		if (tag.isSelected()) {
			register(true);
		} else {
			unregister();
			refreshListeners();
		}

		// Every panel mirrors this tag's state. Panels suppressed by the ALL box skip their update
		// until it has finished setting all tags.
		for (Object item : TradeStore.getPanels(TradeStore.getInstance())) {
			TradeDaysPanel daysPanel = (TradeDaysPanel) item;
			TradeStore.syncSelection(daysPanel, tag);
			if (!TradeDaysPanel.isSuppressed(daysPanel)) {
				TradeStore.updatePanel(daysPanel);
			}
		}
		boolean selected = TradeStore.hasSelectedDays();
		for (RecordListener listener : TradeStore.getListeners(TradeStore.getInstance())) {
			listener.setDaysSelected(selected);
		}
	}

	private void refreshListeners() {
		for (RecordListener listener : TradeStore.getListeners(TradeStore.getInstance())) {
			refreshListener(listener);
		}
	}

	/**
	 * Date-based listeners are set back to this day's date, and the others are reset through
	 * TradeStore, before each one is refreshed.
	 */
	private void refreshListener(RecordListener listener) {
		if (listener.isDateBased()) {
			listener.setDate(date);
		} else {
			TradeStore.resetListener(listener);
		}
		listener.refresh();
	}

	public void setDate(Date date) {
		storage = SyncState.create(reportName, date);
		this.date = date;
	}

	public void reloadIfSelected() {
		// Reloads only a selected day whose storage is not active.
		if (storage.isActive() || !selected) {
			return;
		}
		storage.reload(false);
	}

	static boolean isSelected(DaySelectionObserver observer) {
		return observer.selected;
	}

	static void unregisterObserver(DaySelectionObserver observer) {
		observer.unregister();
	}

	static SyncState getStorage(DaySelectionObserver observer) {
		return observer.storage;
	}

	static void pushStoredRecords(DaySelectionObserver observer, RecordListener listener, boolean stable) {
		observer.pushStored(listener, stable);
	}

	static void registerSelected(DaySelectionObserver observer, boolean selected) {
		observer.register(selected);
	}
}
