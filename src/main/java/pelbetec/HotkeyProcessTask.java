package pelbetec;

import jclient.ClientSession;
import jclient.ProcessTask;
import jclient.RequestContext;

import elrelin.ProcessEvent;
import elrelin.RerouteHandler;

final class HotkeyProcessTask extends ProcessTask {

	HotkeyProcessTask(RequestContext ltCtx, ClientSession client, boolean streaming, RerouteHandler reroute) {
		super(ltCtx, client, streaming, reroute);
	}

	@Override
	public void process(ProcessEvent eventCtx) {
		// The flag is set before delegating, so every hotkey task runs the base processing forced.
		setForced(true);
		super.process(eventCtx);
	}
}
