package jalrorio;

import jclient.MarketDataContract;

/**
 * One leg of a combo: the contract it trades.
 */
public interface Leg {

   /** The leg's contract, or null while it is not resolved. */
   MarketDataContract getContract();
}
