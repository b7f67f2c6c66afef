package feature.derivatives;

import java.util.Map;

import jfix.Response;

import jmarketrules.PriceRule;

/**
 * an interface for an object that will process contracts.
 */
public interface ContractSink {

    /**
     * @param req is the request id.
     * @param rsp is the response object.
     * @param rules is a lookup map for the price increments.
     */
    void process(String req, Response rsp, Map<String, PriceRule> rules);
}
