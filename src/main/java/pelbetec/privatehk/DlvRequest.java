package pelbetec.privatehk;

import jclient.MarketDataContract;

import jfix.SecDefRequest;

/**
 * Asks the server again for the definition of a contract, by its symbol, type, exchange and id, so
 * that its details are complete before the DLV check reads them.
 */
class DlvRequest extends SecDefRequest
{
    DlvRequest(MarketDataContract contract) {
        init(contract.getSymbol(), contract.getSecType(), contract.getExchange(), contract.getConId());
    }
}
