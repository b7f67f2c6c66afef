package jclient;

import elrelin.OrderRouter;
import jalrorio.proxy.Proxy;

/** Creates the processors that handle the results of contract requests. */
public interface ProcessorFactory {
    ContractProcessor createProcessor(ContractRequest request, Connection connection, OrderRouter router);

    ContractProcessor createProxyProcessor(ContractRequest request, Proxy proxy, OrderRouter router);
}
