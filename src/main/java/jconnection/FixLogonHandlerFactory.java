package jconnection;

import obtator.jclient.login.LoginUser;
import obtator.jconnection.LogonHandlerFactory;
import obtator.jfix.FixMessageBase;

/**
 * The fields of the FIX logon (35=A) that opens the FIX session after the login: no encryption
 * (98=0) and the heartbeat interval in seconds (108). obtator.jconnection.FixLogonHandlerHolder
 * loads it by name.
 */
public class FixLogonHandlerFactory implements LogonHandlerFactory {
    public static final int ENCRYPT_METHOD = 98;
    public static final int HEARTBEAT_INTERVAL = 108;
    public static final int HEARTBEAT_SECONDS = 30;

    @Override
    public void writeLogonFields(StringBuffer body, LoginUser user) {
        FixMessageBase.appendStringField(body, ENCRYPT_METHOD, "0");
        FixMessageBase.appendStringField(body, HEARTBEAT_INTERVAL, Integer.toString(HEARTBEAT_SECONDS));
    }
}
