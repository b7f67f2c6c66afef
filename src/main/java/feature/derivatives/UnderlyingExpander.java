package feature.derivatives;

import java.util.List;

import jclient.ProcessCallback;

import elrelin.ProcessEvent;

/**
 * A callback that can also map one underlying event to the chain events used in a derivative
 * search.
 */
public interface UnderlyingExpander extends ProcessCallback {
	/**
	 * Determines the underlyings to use when searching for a derivative.
	 *
	 * @param params a completed ProcessEvent representing the underlying
	 * @return the events representing the underlyings to use
	 */
	List<ProcessEvent> expandToChains(ProcessEvent params);
}
