/*
 * Contract for the cipher state of a connection: its status, its client manager, whether it is
 * secure, and a factory for inbound or outbound cipher engines.
 */
package obtator.teltelio;

import obtator.teltelio.crypt.CipherEngine;
import obtator.teltelio.crypt.CipherStatus;
import obtator.jclient.readonly.ReadOnlyManager;

public interface CipherContext
{
    CipherStatus getCipherStatus();
    ReadOnlyManager getClient();
    CipherEngine createCipher( int cipherType, boolean isInBound);
    boolean isSecure();
}
