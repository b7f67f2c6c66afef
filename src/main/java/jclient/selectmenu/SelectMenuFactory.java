package jclient.selectmenu;

import jclient.AppContext;
import jclient.Connection;
import jclient.ContractProcessor;
import jclient.ContractRequest;
import jclient.ProcessorFactory;

import jfix.InstrumentDetails;

import elrelin.OrderRouter;

/**
 * A {@link ProcessorFactory} whose processors run a callback
 * when a request yields nothing to route or fails.
 */
public class SelectMenuFactory implements ProcessorFactory
{
    /**
     * Run when a processor has nothing to route or fails.
     */
    private final Runnable runnable;
    
    /**
     * Handed to every processor in place of the connection passed to the factory methods.
     */
    private final Connection connection;
    
    private static final AppContext appContext() {
        return AppContext.getInstance();
    }
    
    /**
     * Requests a {@link InstrumentDetails#CASH} contract for a pair
     * symbol and handles the result with a new {@link SelectMenuFactory}.
     * 
     * @param symbol2B the pair symbol; its first three characters are
     *        the symbol, characters five to seven the currency
     * @param connection the connection to request on
     * @param fallbackRouter the router for the request
     * @param callback run when nothing is routed
     */
    public static void open(
        String symbol2B, 
        Connection connection, 
        OrderRouter fallbackRouter,
        Runnable callback) 
    {
        // The symbol must have at least seven characters, or substring throws. For example,
        // "EUR.USD" gives symbol "EUR" and currency "USD"; the character at index 3 is skipped.
        String source = symbol2B.substring(0, 3);
        String target = symbol2B.substring(4, 7);
        
        ContractRequest orderTemplate = new ContractRequest();
        
        // Id 0 with symbol, currency and the CASH kind makes up the whole query.
        orderTemplate.setId(0);
        orderTemplate.setSymbol(source);
        orderTemplate.setCurrency(target);
        orderTemplate.setKind(InstrumentDetails.CASH);
        
        // The new factory carries the callback and connection, so its processors can run the
        // callback when nothing is routed.
        appContext().requestContract(
            connection, 
            orderTemplate, 
            fallbackRouter, 
            new SelectMenuFactory(
                callback, connection
            )
        );
    }
    
    /**
     * Creates new {@link SelectMenuFactory} object
     * with the runnable provided.
     * 
     * @param runnable the runnable to execute when nothing is routed
     * @param connection the connection handed to the processors
     */
    private SelectMenuFactory(Runnable runnable, Connection connection) {
        this.runnable = runnable;
        this.connection = connection;
    }
    
    /**
     * Creates a processor that routes the {@code SMART} contracts
     * of a result to the given router.
     * 
     * @param proxy the request
     * @param connection not used; the factory's connection is used
     * @param smart the router for the processor
     * @return the processor to handle the result with
     */
    @Override
    public ContractProcessor createProcessor(
        ContractRequest proxy, 
        Connection connection, 
        OrderRouter smart) 
    {
        // The connection argument is ignored. The same router serves as both parent and routing
        // target.
        return new SmartOrderProcessor(
            this,
            proxy, 
            this.connection, 
            proxy.getKind() == InstrumentDetails.SIMPLE, 
            smart,
            smart
        );
    }
    
    @Override
    public ContractProcessor createProxyProcessor(
        ContractRequest request, 
        jalrorio.proxy.Proxy proxy, 
        OrderRouter smart)
    {
        // The proxy argument is not passed on. Results take the default processing or run the
        // callback.
        return new DefaultOrderProcessor(
            this,
            request, 
            this.connection, 
            request.getKind() == InstrumentDetails.SIMPLE, 
            smart
        );
    }
    
    /**
     * Package-level access for processors that hold a factory reference.
     */
    static Runnable getRunnable(SelectMenuFactory factory) {
        return factory.runnable;
    }
}
