package jclient;

import belvalio.Settings;
import jfix.FixMessageBase;

/**
 * The running application as the older parts of the client reach it. It is the same object as
 * {@link AppContext}; the members named here are answered there.
 */
public abstract class Client {
    public static AppContext instance() {
        return AppContext.getInstance();
    }

    public static AppContext getInstance() {
        return AppContext.getInstance();
    }

    public static MainFrame getMainFrame() {
        return AppContext.getMainFrame();
    }

    public abstract Settings settings();

    public abstract Features permissions();

    public abstract Features getFeatures();

    public abstract Features getUiSettings();

    /** Sends the message to the server; false when it could not be sent. */
    public abstract boolean send(FixMessageBase message);
}
