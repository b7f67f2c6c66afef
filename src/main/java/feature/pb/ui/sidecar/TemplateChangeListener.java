/*
 * Database listener that keeps a template panel in step with its own template. A deletion disposes
 * the panel's window on a later event, and any other change shows the changed template.
 */
package feature.pb.ui.sidecar;
import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.backtesting.data.BacktestingToolTemplate;

import jutils.ErrorLog;

class TemplateChangeListener implements DatabaseListener<BacktestingToolTemplate> {
	TemplateChangeListener(BacktestingToolPanel btSidecarPanel) {
		owner = btSidecarPanel;
	}

	final BacktestingToolPanel owner;

	@Override
	public void onChange(DatabaseChangeEvent<BacktestingToolTemplate> evt) {
		// Skips changes that this listener or the panel's window started.
		if (evt.isOriginatedBy(this, owner.getWindow()))
			return;
		// Changes to any other template are ignored.
		if (!BacktestingToolPanel.getTemplate(owner).equals(evt.getItem()))
			return;
		if (evt.getChangeType() == AbstractDatabase.ChangeStateType.DELETE) {
			ErrorLog.invokeLater(new DisposeRunnable(this));
			return;
		}

		owner.showTemplate(evt.getItem());
	}
}
