package nia;

import com.ib.jolt.util.Destroyable;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Ties a derivatives request to the owner of a view's resources: destroying it ends the request.
 */
public class DerivativesRequestResource implements Destroyable {
	private final DerivativeManagerHolder m_request;

	public DerivativesRequestResource(DerivativeManagerHolder request) {
		m_request = request;
	}

	@Override
	public void destroy() {
		if (m_request != null) {
			m_request.destroy();
		}
	}
}
