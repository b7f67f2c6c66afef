package jcolumn;

/** Reacts to a selector pick by scheduling a {@link SelectorRefreshTask} 600 ms later. */
class RefreshSelectorListener implements feature.selector.SelectorListener {

	RefreshSelectorListener(FeatureColumnRefresher refresher) {
		this.refresher = refresher;
	}

	@Override
	public void onSelected(feature.selector.SelectorItem next) {

		// Deregisters first, so one registration triggers at most one refresh.
		FeatureColumnRefresher.selector(refresher)
				.removeListener(this);

		obtator.jutils.thread.Scheduler.schedule(600, new SelectorRefreshTask(this));
	}

	final FeatureColumnRefresher refresher;
}
