package obtator.jconnection;

import obtator.jclient.login.LoginUser;

/**
 * The FIX logon handler factory that FixLogonHandlerHolder loads by name: it adds its own fields
 * to the FIX logon that starts a session.
 */
public interface LogonHandlerFactory {
    void writeLogonFields(StringBuffer body, LoginUser user);
}
