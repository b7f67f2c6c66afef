/*
 * On any change to the template database, schedules a TemplateRefreshTask on the owning tile
 * model, so the refresh runs through the model's schedule.
 */
package feature.backtesting.data;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;

class TemplateChangeListener implements
		DatabaseListener<BacktestingToolTemplate> {
	final BacktestingTileModel owner;

	TemplateChangeListener(BacktestingTileModel backtestingtilemodel) {
		super();
		owner = backtestingtilemodel;
	}

	@Override
	public void onChange(DatabaseChangeEvent<BacktestingToolTemplate> databasechangeevent) {
		owner.schedule(
				new TemplateRefreshTask(this, owner));
	}
}
