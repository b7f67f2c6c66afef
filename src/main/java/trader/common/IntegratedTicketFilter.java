/*
 * Component filter that accepts only IntegratedTicketFrame instances, so a null frame is rejected.
 */
package trader.common;

import feature.integratedticket.IntegratedTicketFrame;
import jclient.ClientFrame;

final class IntegratedTicketFilter implements ComponentFilter{
	@Override
	public boolean accepts(ClientFrame frame){
		return frame instanceof IntegratedTicketFrame;
	}
}
