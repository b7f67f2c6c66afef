/*
 * A test on a FIX message that decides whether the message is accepted.
 */
package jalrotor.trades;

import jfix.ContractRef;

public interface MessageFilter {
    boolean accepts(ContractRef message);
}
