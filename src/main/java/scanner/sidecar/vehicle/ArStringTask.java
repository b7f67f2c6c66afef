/*
 * Runnable that, when run, passes the held text to the owning listener's view to show.
 */
package scanner.sidecar.vehicle;

import jutils.ArString;

class ArStringTask implements Runnable {
	final ArString text;
	final SwitchListener owner;

	ArStringTask(SwitchListener owner, ArString text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run() {
		owner.view.showText(text);
	}
}
