package jclient;

/**
 * Answers the net liquidation value of each account of a model (a group of accounts, or one
 * account), as the server last sent it.
 */
public class NlvService {

    private final ClientServices m_services;

    NlvService(ClientServices services) {
        m_services = services;
    }

    /** The callback gets null while a value is not known. */
    public void request(String account, final NlvCallback callback) {
        m_services.queryAccountNlv(account, values -> {
            if (values == null) {
                callback.execute(null);
                return;
            }
            AccountsNlv nlv = new AccountsNlv();
            nlv.putAll(values);
            callback.execute(nlv);
        });
    }
}
