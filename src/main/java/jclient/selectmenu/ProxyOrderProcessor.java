/*
 * A contract processor that passes non-empty results to base processing, whose dispatch step is
 * overridden to issue a ComboRequest with the proxy and the context. An empty result or an error
 * runs the host's runnable.
 */
package jclient.selectmenu;

import jclient.Connection;
import jclient.ContractProcessor;
import jclient.ContractRequest;

import elrelin.OrderRouter;
import elrelin.ProcessEvent;

class ProxyOrderProcessor extends ContractProcessor {
	final jalrorio.proxy.Proxy proxy;
	final ProcessHost host;

	ProxyOrderProcessor(ProcessHost host, ContractRequest request, Connection connection,
			boolean forceSimpleDisplay, OrderRouter parent, jalrorio.proxy.Proxy proxy) {
		super(request, connection, forceSimpleDisplay, parent);
		this.host = host;
		this.proxy = proxy;
	}

	@Override
	public void process(ProcessEvent ev) {
		if (ev.getSecDefs().size() == 0)
			ProcessHost.getRunnable(host).run();
		else
			super.process(ev);
	}

	@Override
	protected void dispatch(ProcessEvent ev) {
		// This override does not call the base dispatch, so only the ComboRequest is issued.
		new jalrorio.ComboRequest(this, ev, null, proxy, getContext(), null);
	}

	@Override
	public void onError(String s) {
		super.onError(s);
		ProcessHost.getRunnable(host).run();
	}
}
