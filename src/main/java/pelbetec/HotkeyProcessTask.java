/*
 * Process task for news topics that marks itself as forced before each run, then leaves processing
 * of the event to the inherited ProcessTask.
 */
package pelbetec;

import jclient.NewsTopic;
import jclient.ProcessTask;
import jclient.SearchPanel;

import elrelin.ProcessEvent;
import elrelin.PropertyProvider;

final class HotkeyProcessTask extends ProcessTask {

	HotkeyProcessTask(NewsTopic topic, SearchPanel panel, boolean quickNews, PropertyProvider provider) {
		super(topic, panel, quickNews, provider);
	}

	@Override
	public void process(ProcessEvent eventCtx) {
		setForced(true);
		super.process(eventCtx);
	}
}
