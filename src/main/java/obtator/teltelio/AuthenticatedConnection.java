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

    public AuthenticatedConnection(EventDispatcher paramEventDispatcher, DataBuffer paramDataBuffer, boolean paramBoolean, Runnable paramRunnable1, Runnable paramRunnable2, Runnable paramRunnable3)
    {
        // The wrapped dispatcher's channel, name and input buffer are passed through, and the
        // cipher is built on that same channel.
        super(paramEventDispatcher.getChannel(), paramEventDispatcher.getName(), paramDataBuffer, paramEventDispatcher.getInputBuffer());
        this.delegate = paramEventDispatcher;
        this.cipher = CryptoFactory.create(getChannel());
        this.cipher.setEnabled(paramBoolean);
        this.listener = new SecureConnectionMessageHandler(this, paramRunnable1, paramRunnable2, paramRunnable3);
    }

    public void setEnabled(boolean paramBoolean)
    {
        // This sets both flags. The static setEnabled changes only enabledFlag and leaves
        // readyFlag as it was.
        this.enabledFlag = paramBoolean;
        this.readyFlag = paramBoolean;
    }

    @Override
    public void processInput()
    {
        if (this.enabledFlag && !this.doneFlag)
        {
            // handles at most one complete authentication message per call
            DataBuffer localDataBuffer = getInputBuffer();
            // The header must be present before readLength can read the length bytes. A partial
            // message stays buffered until a later call.
            if (localDataBuffer.size() >= AuthDialogController.HEADER_LENGTH)
            {
                byte[] arrayOfByte = localDataBuffer.getData();
                int i = this.parser.readLength(arrayOfByte);
                if (localDataBuffer.size() >= i)
                {
                    // The message is always decoded and dispatched before it is consumed. consume
                    // then removes exactly i bytes, so the next message starts at the front.
                    this.parser.dispatchMessage(arrayOfByte, i, true, this.listener);
                    localDataBuffer.consume(i);
                }
            }
            return;
        }
        this.delegate.processInput();
    }

    /**
     * These package-level accessors let other classes read the cipher and set or read the keys and
     * the enabled flag.
     */
    static CryptoEngine getCipherOf(AuthenticatedConnection paramAuthenticatedConnection)
    {
        return paramAuthenticatedConnection.cipher;
    }

    static SessionKey setInKey(AuthenticatedConnection paramAuthenticatedConnection, SessionKey paramKey)
    {
        paramAuthenticatedConnection.inKey = paramKey;
        return paramKey;
    }

    static SessionKey setOutKey(AuthenticatedConnection paramAuthenticatedConnection, SessionKey paramKey)
    {
        paramAuthenticatedConnection.outKey = paramKey;
        return paramKey;
    }

    static SessionKey getInKey(AuthenticatedConnection paramAuthenticatedConnection)
    {
        return paramAuthenticatedConnection.inKey;
    }

    static SessionKey getOutKey(AuthenticatedConnection paramAuthenticatedConnection)
    {
        return paramAuthenticatedConnection.outKey;
    }

    static boolean setEnabled(AuthenticatedConnection paramAuthenticatedConnection, boolean paramBoolean)
    {
        paramAuthenticatedConnection.enabledFlag = paramBoolean;
        return paramBoolean;
    }
}
