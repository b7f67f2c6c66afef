package trader.common.factory;

import jclient.AppContext;

/**
 * A factory bound to the session whose windows it makes.
 */
public class ClientFactory
{
    private final AppContext m_client;

    public ClientFactory(AppContext client)
    {
        m_client = client;
    }

    public AppContext getClient()
    {
        return m_client;
    }
}
