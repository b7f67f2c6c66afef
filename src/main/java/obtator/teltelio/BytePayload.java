package obtator.teltelio;

import java.io.ByteArrayOutputStream;

/**
 * Bytes sent in an authentication message: a 4-byte length, the bytes, zero padding to four.
 */
public class BytePayload {
    private final byte[] m_bytes;

    public BytePayload(byte[] bytes) {
        m_bytes = bytes;
    }

    public byte[] getEncoded() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            AuthStreamMessage.writeBytes(out, m_bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
