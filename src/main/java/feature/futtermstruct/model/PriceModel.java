package feature.futtermstruct.model;

import feature.volatilitylab.base.CustomDate;
import feature.volatilitylab.ui.SeriesColors;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;
import jclient.record.KeepAlivePreference;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.ModelEventSource;
import veldaren.wintab.WintabCallback;

/**
 * The dates whose prices a term structure chart shows, with their colors, and the listeners told
 * of its events.
 */
public class PriceModel implements ModelEventSource {
	private final List<WintabCallback> listeners = new CopyOnWriteArrayList<WintabCallback>();
	private volatile SeriesColors<CustomDate> selection;

	public PriceModel(SeriesColors<CustomDate> selection) {
		this.selection = selection;
	}

	@Override
	public void addListener(WintabCallback callback) {
		listeners.add(callback);
	}

	@Override
	public void removeListener(WintabCallback callback) {
		listeners.remove(callback);
	}

	/** Tells every listener of the event, on the calling thread. */
	public void fire(ModelEvent event) {
		for (WintabCallback l : listeners) {
			l.onEvent(event);
		}
	}

	/** Tells every listener of the event later, on the task queue. */
	public void post(final ModelEvent event) {
		AppContext.getInstance().post(new Runnable() {
			@Override
			public void run() {
				fire(event);
			}
		});
	}

	/** The selected dates and their colors. */
	public SeriesColors<CustomDate> getSelection() {
		return selection;
	}

	public void setSelection(SeriesColors<CustomDate> selection) {
		this.selection = selection;
		fire(new SeriesDataEvent(selection));
	}

	/** How the price records of the chart are kept alive. */
	public KeepAlivePreference getSettings() {
		return KeepAlivePreference.AS_IS;
	}
}
