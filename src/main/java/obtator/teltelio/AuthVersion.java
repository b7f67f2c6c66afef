/*
 * Holds a major and a minor version number, 3 and 0 by default, and serialises them as two
 * AuthBinaryMessage.intToBytes encodings placed side by side.
 */
package obtator.teltelio;

public class AuthVersion
{
    private int major = 3;
    private int minor = 0;

    public int getMajor()
    {
        return this.major;
    }

    public int getMinor()
    {
        return this.minor;
    }

    public AuthVersion()
    {
    }

    public AuthVersion(int major, int minor)
    {
        this.major = major;
        this.minor = minor;
    }

    /**
     * Only minor has a setter; major is fixed once the object is constructed.
     */
    public void setMinor(int minor)
    {
        this.minor = minor;
    }

    /**
     * Returns the major's AuthBinaryMessage encoding followed directly by the minor's.
     */
    public byte[] toBytes()
    {
        byte[] majorBytes = AuthBinaryMessage.intToBytes(this.major);
        byte[] minorBytes = AuthBinaryMessage.intToBytes(this.minor);
        // The array is sized from the encodings' actual lengths, so no fixed width is assumed.
        byte[] bytes = new byte[majorBytes.length + minorBytes.length];
        for (int i = 0; i < majorBytes.length; i++)
        {
            bytes[i] = majorBytes[i];
        }
        for (int i = 0; i < minorBytes.length; i++)
        {
            bytes[(i + majorBytes.length)] = minorBytes[i];
        }
        return bytes;
    }
}
