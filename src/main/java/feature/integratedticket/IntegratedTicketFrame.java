package feature.integratedticket;

import belvalio.WindowConfiguration;

import jclient.ClientFrame;

/**
 * The window of an integrated order ticket.
 */
public class IntegratedTicketFrame extends ClientFrame
{
    public IntegratedTicketFrame(String title, WindowConfiguration configuration)
    {
        super(title, configuration);
    }
}
