/*
 * Base class for stream-framed auth messages, with static helpers for a big-endian binary format.
 * Ints take four bytes and longs eight; strings and byte arrays are written as a four-byte length,
 * the data, then zero padding to a multiple of four. A message holds optional text, which
 * getPayload hides when the flag given at construction is true. parseBytes and toByteArray read
 * and write a three-int header; the middle int is stored in count on read and written as zero.
 * Subclasses supply handle, and process pings a TimeoutTracker before calling it with no
 * responder.
 */
package obtator.teltelio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class AuthStreamMessage extends AbstractAuthMessage
{
    protected static final String SEPARATOR_PIPE = "|";
    protected static final String ESCAPED_PIPE_PATTERN = "\\|";
    protected static final String HEADER_CODE = "0001";
    public static final String STATUS_FAILED = "FAILED";
    public static final String STATUS_PASSED = "PASSED";
    public static final String ASCII_CHARSET = "US-ASCII";
    private static final int NO_FLAGS = 0;
    /**
     * Holds the second int read by the most recent parseBytes call.
     */
    int count;
    private final boolean flag;
    private String text;

    protected void setText(String text)
    {
        this.text = text;
    }

    protected AuthStreamMessage()
    {
        this(null, false);
    }

    protected AuthStreamMessage(String text, boolean flag)
    {
        this.text = text;
        this.flag = flag;
    }

    @Override
    public int getType()
    {
        // Returns 0, so writeMessage writes type 0 unless a subclass overrides this.
        return NO_FLAGS;
    }

    @Override
    public final String getPayload()
    {
        // With flag true the text is still kept and getStoredText returns it; only the payload
        // becomes null, which writeString sends as an empty string.
        if (this.flag)
            return null;
        return this.text;
    }

    public final String getStoredText()
    {
        return this.text;
    }

    public void clearText()
    {
        this.text = null;
    }

    @Override
    public String toString()
    {
        // The result is always "0001|", whatever the stored text is.
        StringBuffer buffer = new StringBuffer();
        buffer.append(HEADER_CODE);
        buffer.append(SEPARATOR_PIPE);
        return buffer.toString();
    }

    /**
     * Reads three ints and keeps only the second. A short array does not fail here, because
     * ByteArrayInputStream.read copies fewer bytes and the rest of each fresh four-byte buffer
     * stays zero.
     */
    public void parseBytes(byte[] data)
    {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        try
        {
            readInt(in);
            this.count = readInt(in);
            readInt(in);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Writes version, 0 and 1 as 12 bytes. For version 1 the result is 00 00 00 01 00 00 00 00 00
     * 00 00 01.
     */
    public byte[] toByteArray()
    {
        System.out.println("toByteArray: 0");
        ByteArrayOutputStream out = new ByteArrayOutputStream(8000);
        try
        {
            writeInt(out, getVersion());
            writeInt(out, NO_FLAGS);
            writeInt(out, 1);
            return out.toByteArray();
        }
        catch (Exception e)
        {
        }
        return out.toByteArray();
    }

    public abstract void handle(int requestId, AuthSession session, AuthEventListener listener, AuthResponder responder, CipherContext cipherContext)
            throws Exception;

    /**
     * Handles the message for a session that a timeout tracker watches: the tracker hears that
     * the exchange goes on.
     */
    public void process(int requestId, AuthSession session, AuthEventListener listener, TimeoutTracker tracker, CipherContext cipherContext)
            throws Exception
    {
        tracker.ping();
        handle(requestId, session, listener, null, cipherContext);
    }

    /**
     * Makes a single read call. If the stream delivers fewer than four bytes, the missing
     * low-order bytes stay zero and no error is raised.
     */
    public static int readInt(InputStream in)
            throws Exception
    {
        byte[] bytes = new byte[4];
        in.read(bytes, 0, 4);
        return bytesToInt(bytes);
    }

    public static void writeInt(OutputStream out, int value)
            throws Exception
    {
        out.write(intToBytes(value));
    }

    public static long readLong(InputStream in)
            throws Exception
    {
        byte[] bytes = new byte[8];
        in.read(bytes, 0, 8);
        return bytesToLong(bytes);
    }

    public static void writeLong(OutputStream out, long value)
            throws Exception
    {
        out.write(longToBytes(value));
    }

    /**
     * For example, length 5 reads five data bytes and then skips 3 padding bytes, while length 8
     * skips none. A negative length makes readExactly throw IOException, and an early end of
     * stream throws EOFException.
     */
    public static String readString(InputStream in)
            throws Exception
    {
        byte[] bytes = new byte[4];
        in.read(bytes, 0, 4);
        int i = bytesToInt(bytes);
        byte[] data = readExactly(in, i);
        String value = new String(data, "US-ASCII");
        int j = i % 4;
        // skip the padding up to the next 4-byte boundary
        if (j > 0)
            in.read(bytes, 0, 4 - j);
        return value;
    }

    /**
     * null is written as the empty string: four zero length bytes, with no data or padding. For
     * example, "abc" gives length 3, three bytes and one zero byte, 8 bytes in total. Characters
     * outside US-ASCII are encoded by getBytes as its replacement byte.
     */
    public static void writeString(OutputStream out, String value)
            throws Exception
    {
        if (value == null)
            value = "";
        byte[] bytes = value.getBytes("US-ASCII");
        out.write(intToBytes(bytes.length));
        out.write(bytes);
        int i = bytes.length % 4;
        // pad with zero bytes up to the next 4-byte boundary
        if (i > 0)
        {
            byte[] padding = new byte[4];
            padding[0] = 0;
            padding[1] = 0;
            padding[2] = 0;
            padding[3] = 0;
            out.write(padding, 0, 4 - i);
        }
    }

    public static byte[] readBytes(InputStream in)
            throws Exception
    {
        byte[] bytes = new byte[4];
        in.read(bytes, 0, 4);
        int i = bytesToInt(bytes);
        byte[] data = readExactly(in, i);
        int j = i % 4;
        // skip the padding up to the next 4-byte boundary
        if (j > 0)
            in.read(bytes, 0, 4 - j);
        return data;
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked. It copies in chunks of at
     * most 8192 bytes, so a large length does not need one buffer of that size.
     */
    private static byte[] readExactly(InputStream in, int length)
            throws IOException
    {
        if (length < 0)
            throw new IOException("Invalid length: " + length);
        byte[] chunk = new byte[8192];
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
        int remaining = length;
        while (remaining > 0)
        {
            int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n < 0)
                throw new EOFException();
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Follows the same layout as writeString: a null array is written as length 0, and 5 bytes get
     * 3 zero bytes of padding.
     */
    public static void writeBytes(OutputStream out, byte[] bytes)
            throws Exception
    {
        if (bytes == null)
            bytes = new byte[0];
        out.write(intToBytes(bytes.length));
        out.write(bytes);
        int i = bytes.length % 4;
        // pad with zero bytes up to the next 4-byte boundary
        if (i > 0)
        {
            byte[] padding = new byte[4];
            padding[0] = 0;
            padding[1] = 0;
            padding[2] = 0;
            padding[3] = 0;
            out.write(padding, 0, 4 - i);
        }
    }

    /**
     * Big-endian order, so 258 gives 00 00 01 02.
     */
    public static byte[] intToBytes(int value)
    {
        byte[] bytes = new byte[4];
        bytes[0] = (byte)(0xFF & value >> 24);
        bytes[1] = (byte)(0xFF & value >> 16);
        bytes[2] = (byte)(0xFF & value >> 8);
        bytes[3] = (byte)(0xFF & value);
        return bytes;
    }

    public static int bytesToInt(byte[] bytes)
    {
        // Each & 0xFF stops sign extension, so byte 0xFF adds 255 rather than -1. This is the
        // inverse of intToBytes.
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | bytes[3] & 0xFF;
    }

    /**
     * Big-endian order over eight bytes, so 1L gives seven zero bytes followed by 01.
     */
    public static byte[] longToBytes(long value)
    {
        byte[] bytes = new byte[8];
        bytes[0] = (byte)(int)(0xFF & value >> 56);
        bytes[1] = (byte)(int)(0xFF & value >> 48);
        bytes[2] = (byte)(int)(0xFF & value >> 40);
        bytes[3] = (byte)(int)(0xFF & value >> 32);
        bytes[4] = (byte)(int)(0xFF & value >> 24);
        bytes[5] = (byte)(int)(0xFF & value >> 16);
        bytes[6] = (byte)(int)(0xFF & value >> 8);
        bytes[7] = (byte)(int)(0xFF & value);
        return bytes;
    }

    public static long bytesToLong(byte[] bytes)
    {
        return (long)(bytes[0] & 0xFF) << 56 | (long)(bytes[1] & 0xFF) << 48 | (long)(bytes[2] & 0xFF) << 40 | (long)(bytes[3] & 0xFF) << 32 | (long)(bytes[4] & 0xFF) << 24 | (long)(bytes[5] & 0xFF) << 16 | (long)(bytes[6] & 0xFF) << 8 | bytes[7] & 0xFFL;
    }
}
