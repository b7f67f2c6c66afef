/*
 * Ties one model delete to the UI: it shows a ProgressDialog, watches the session's connection,
 * and forwards the outcome to the caller's callback. The manager's active-progress holder names
 * the current operation, and a new operation swaps itself in; with debugMode off, it also releases
 * the previous one. A result from execute or a lost connection is forwarded first. Then release
 * clears the holder if it still points here, closes the dialog and stops listening.
 */
package jalrotor.models;

import feature.configure.panels.generic.ProgressDialog;

import java.awt.Component;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import jconnection.ConnectionListener;

import ji18n.Language;

import jutils.thread.DelayedRunner;

import obtator.jutils.ExceptionCauses;

class DeleteOperation implements ConnectionListener, Callback<Boolean>
{
	DelayedRunner timer;
	final ModelManager owner;
	private final Component component;
	private final Callback<Boolean> listener;
	private ProgressDialog dialog;
	private int delay;
	private int progress;

	static int getDelay(DeleteOperation op)
	{
		return op.delay;
	}

	static int getProgress(DeleteOperation op)
	{
		return op.progress;
	}

	static ProgressDialog getDialog(DeleteOperation op)
	{
		return op.dialog;
	}

	public DeleteOperation(ModelManager owner, Component parent, Callback<Boolean> callback)
	{
		this.owner = owner;
		progress = 1;
		delay = 1;
		timer = DelayedRunner.create(100, new ProgressTask(this));

		boolean f = ModelManager.debugMode;
		listener = callback;
		component = parent;
		AtomicReference<DeleteOperation> holder = ModelManager.getActiveProgress(owner);
		// getAndSet registers this operation and returns the one it displaced, or null.
		DeleteOperation op = holder.getAndSet(this);
		if (!f)
		{
			// only one delete operation shows progress at a time
			if (op != null)
				op.release();
			owner.getSession().getConnectionMonitor().addListener(this);
			dialog = new ProgressDialog(SwingUtilities.windowForComponent(parent), null);
			op = this;
		}
		op.dialog.setMessage(Language.get("Model_delete_waiting"));
		if (f)
		{
			int v = ExceptionCauses.counter;
			v++;
			ExceptionCauses.counter = v;
		}
	}

	public Component getComponent()
	{
		return component;
	}

	public void setDelay(int count)
	{
		// The delay is progress minus count, floored at zero; e.g. progress 1 and count 3 give 0,
		// and progress 5 and count 2 give 3.
		count = progress - count;
		count = Math.max(count, 0);
		delay = count;
		timer.trigger();
	}

	public void setProgress(int v)
	{
		this.progress = v;
		dialog.refresh();
	}

	public void release()
	{
		AtomicReference<DeleteOperation> holder = ModelManager.getActiveProgress(owner);
		// compareAndSet leaves the holder unchanged if a newer operation has already replaced this
		// one.
		holder.compareAndSet(this, null);
		dialog.close();
		owner.getSession().getConnectionMonitor().removeListener(this);
	}

	@Override
	public void onConnected()
	{

	}

	@Override
	public void onConnectionLost(obtator.jconnection.DisconnectEvent ex)
	{
		listener.execute(false);
		release();
	}

	@Override
	public void execute(Boolean success)
	{
		listener.execute(success);
		release();
	}
}
