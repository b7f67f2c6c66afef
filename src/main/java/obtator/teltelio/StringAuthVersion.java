/*
 * Represents a version fixed at 3.0 whose byte form appends an encoded text payload after the
 * version bytes.
 */
package obtator.teltelio;

public class StringAuthVersion extends AuthVersion
{
    private BytePayload payload;

    public StringAuthVersion(String text)
    {
        super(3, 0);
        // The text is turned into bytes with the platform default charset.
        this.payload = new BytePayload(text.getBytes());
    }

    @Override
    public byte[] toBytes()
    {
        byte[] versionBytes = super.toBytes();
        byte[] payloadBytes = this.payload.getEncoded();
        byte[] bytes = new byte[versionBytes.length + payloadBytes.length];
        for (int i = 0; i < versionBytes.length; i++)
        {
            bytes[i] = versionBytes[i];
        }
        for (int i = 0; i < payloadBytes.length; i++)
        {
            bytes[(i + versionBytes.length)] = payloadBytes[i];
        }
        return bytes;
    }
}
