/*
 * Adapts a ProcessListener to an OptionChainCallback by handing each process event, unchanged, to
 * the wrapped callback's onChainReceived.
 */
package feature.probabilitylab;

import jclient.ProcessListener;

import elrelin.ProcessEvent;

final class ProbabilityLabCallback implements ProcessListener {

	final OptionChainCallback target;

	ProbabilityLabCallback(OptionChainCallback callback) {
		target = callback;
	}
	
	@Override
	public void process(ProcessEvent o) {
		target.onChainReceived(o);
	}
}
