package jutils.thread;

import java.util.TimerTask;

class TimerTaskRunner extends TimerTask {

	final ColumnPolicy owner;

	TimerTaskRunner(ColumnPolicy owner) {
		this.owner = owner;
	}

	public void run() {
		ColumnPolicy.targetOf(owner).update(0);
	}
}
