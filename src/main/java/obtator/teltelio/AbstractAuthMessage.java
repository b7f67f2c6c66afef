package obtator.teltelio;

import java.io.OutputStream;

public abstract class AbstractAuthMessage
{
    public static final int VERSION = 1;
    public static final int TYPE_CODE = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_8 = 8;
    private final int PROTOCOL_ID = 1;
	public static boolean DEBUG_MODE;

    public int getVersion()
    {
        return 1;
    }

    public abstract int getType();

    public abstract String getPayload();

    /**
     * The wire order is version, type, the constant 1, value, then the payload string.
     * Reordering these calls changes the format the peer reads.
     */
    protected final void writeMessage(OutputStream out, int value)
            throws Exception
    {
        AuthStreamMessage.writeInt(out, getVersion());
        AuthStreamMessage.writeInt(out, getType());
        AuthStreamMessage.writeInt(out, 1);
        AuthStreamMessage.writeInt(out, value);
        AuthStreamMessage.writeString(out, getPayload());
    }
}
