package jclient;

import jfix.InstrumentDetails;

/** The specification of an account that is shown like a contract, such as a backtest account. */
public class AccountDescriptor extends ContractSpec {
    public AccountDescriptor(AppContext context, int id, InstrumentDetails details) {
        super(context, id, details);
    }
}
