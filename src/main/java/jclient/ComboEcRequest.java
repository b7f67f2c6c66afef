package jclient;

import elrelin.ProcessEvent;
import jalrorio.ComboEc;
import jalrorio.ConidExchangeComboKey;
import jalrorio.proxy.EcAcceptor;

/**
 * A request for the combo contract of a key: the definition that answers it becomes the combo
 * that the acceptor takes.
 */
public class ComboEcRequest implements ProcessListener {
    private final EcAcceptor m_acceptor;
    private final ConidExchangeComboKey m_key;

    public ComboEcRequest(EcAcceptor acceptor, ConidExchangeComboKey key) {
        m_acceptor = acceptor;
        m_key = key;
    }

    public ConidExchangeComboKey getKey() {
        return m_key;
    }

    @Override
    public void process(ProcessEvent event) {
        new ComboEc(null, m_acceptor).process(event);
    }
}
