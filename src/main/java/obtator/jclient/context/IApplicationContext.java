package obtator.jclient.context;

/**
 * The kind of application the launcher runs and whom its servers serve.
 */
public interface IApplicationContext {
    /**
     * The product: the trading workstation or the information system.
     */
    enum Mode {
        WORKSTATION,
        IBIS;
    }

    /**
     * Who may use a server: everyone, the QA team, or the company's own users.
     */
    enum UserScope {
        PUBLIC,
        QA,
        INTERNAL;
    }
}
