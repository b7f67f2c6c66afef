/*
 * Wraps an existing EventDispatcher and shares its channel, name and input buffer. It adds a
 * CryptoEngine created for that channel, along with inbound and outbound session keys. A
 * SecureConnectionMessageHandler built with the three callbacks receives the parsed messages, and
 * the static accessors let other code read or set the keys and the enabled flag.
 */
package obtator.teltelio;

import obtator.teltelio.crypt.CryptoEngine;
import obtator.teltelio.crypt.CryptoFactory;
import obtator.teltelio.crypt.SessionKey;
import obtator.jconnection.DataBuffer;
import obtator.jconnection.EventDispatcher;

/**
 * While enabled and not done, reads framed authentication messages from the input buffer and hands
 * them to SecureConnectionMessageHandler. Otherwise processInput goes to the wrapped dispatcher.
 */
public class AuthenticatedConnection extends EventDispatcher
{
    private final AuthMessageParser parser = new AuthMessageParser();
    private final AuthMessageListener listener;
    private SessionKey inKey;
    private SessionKey outKey;
    private final CryptoEngine cipher;
    private final EventDispatcher delegate;
    /**
     * Starts true and changes only through the instance setEnabled; the static setEnabled leaves
     * it alone.
     */
    private boolean readyFlag = true;
    private boolean enabledFlag = true;
    private boolean doneFlag;

    public SessionKey getInKey()
    {
        return this.inKey;
    }

    public SessionKey getOutKey()
    {
        return this.outKey;
    }

    public CryptoEngine getCipher()
    {
        return this.cipher;
    }

    public boolean isEnabled()
    {
        return this.enabledFlag;
    }

    public boolean isReady()
    {
        return this.readyFlag;
    }

    public EventDispatcher getDelegate()
    {
        return this.delegate;
    }

    public AuthenticatedConnection(EventDispatcher delegate, DataBuffer dataBuffer, boolean encrypted, Runnable onSuccess, Runnable onFailure, Runnable onOkToProceed)
    {
        super(delegate.getChannel(), delegate.getName(), dataBuffer, delegate.getInputBuffer());
        this.delegate = delegate;
        this.cipher = CryptoFactory.create(getChannel());
        // Whether encryption is on is decided here at construction; the same engine is reachable
        // through getCipher and getCipherOf.
        this.cipher.setEnabled(encrypted);
        this.listener = new SecureConnectionMessageHandler(this, onSuccess, onFailure, onOkToProceed);
    }

    public void setEnabled(boolean enabled)
    {
        this.enabledFlag = enabled;
        this.readyFlag = enabled;
    }

    @Override
    public void processInput()
    {
        if (this.enabledFlag && !this.doneFlag)
        {
            // handles at most one complete authentication message per call
            DataBuffer input = getInputBuffer();
            // The length field is not read until HEADER_LENGTH bytes are present.
            if (input.size() >= AuthDialogController.HEADER_LENGTH)
            {
                byte[] data = input.getData();
                int i = this.parser.readLength(data);
                // A partial message stays buffered for a later call. The message is dispatched
                // before consume, so the data array still holds it during dispatch. Passing true
                // routes the bytes through AuthDialogController.decode.
                if (input.size() >= i)
                {
                    this.parser.dispatchMessage(data, i, true, this.listener);
                    input.consume(i);
                }
            }
            return;
        }
        // When disabled, all input goes unchanged to the wrapped dispatcher.
        this.delegate.processInput();
    }

    static CryptoEngine getCipherOf(AuthenticatedConnection connection)
    {
        return connection.cipher;
    }

    static SessionKey setInKey(AuthenticatedConnection connection, SessionKey key)
    {
        connection.inKey = key;
        return key;
    }

    static SessionKey setOutKey(AuthenticatedConnection connection, SessionKey key)
    {
        connection.outKey = key;
        return key;
    }

    static SessionKey getInKey(AuthenticatedConnection connection)
    {
        return connection.inKey;
    }

    static SessionKey getOutKey(AuthenticatedConnection connection)
    {
        return connection.outKey;
    }

    /**
     * Sets only enabledFlag and returns the new value, whereas the instance setEnabled sets
     * readyFlag as well.
     */
    static boolean setEnabled(AuthenticatedConnection connection, boolean enabled)
    {
        connection.enabledFlag = enabled;
        return enabled;
    }
}
