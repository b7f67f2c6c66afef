package jclient;

import elrelin.ProcessEvent;
import elrelin.ResultHandler;

import jalrorio.proxy.EcAcceptor;

/**
 * Creates the callbacks that take the contract definitions of a combo and hand them to the
 * result handler.
 */
public interface EcFactory {
    /** Hands the definitions to the handler as soon as they arrive. */
    EcFactory INSTANCE = new EcFactory() {
        @Override
        public ComboEcCallback create(ComboSpec order, ComboSource source, ResultHandler handler) {
            return new ComboEcCallback() {
                @Override
                public void process(ProcessEvent event) {
                    handler.handle(source, event.getSecDefs(), this);
                }
            };
        }

        @Override
        public ComboEcCallback create(ComboSpec order, EcAcceptor acceptor, ResultHandler handler) {
            ComboSource noSource = null;
            return create(order, noSource, handler);
        }
    };

    ComboEcCallback create(ComboSpec order, ComboSource source, ResultHandler handler);

    /** The definitions go to the handler, whose window the acceptor belongs to. */
    ComboEcCallback create(ComboSpec order, EcAcceptor acceptor, ResultHandler handler);
}
