/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * binary layout of the login challenge and its answer.
 */
package standin;

import java.io.ByteArrayOutputStream;

/**
 * Writes or reads big-endian ints and byte arrays; an array is its 4-byte length, then its bytes
 * padded with zeros to a multiple of 4 (the layout of obtator.teltelio.AuthStreamMessage).
 */
public class Bytes {
    private final ByteArrayOutputStream m_out = new ByteArrayOutputStream();
    private final byte[] m_in;
    private int m_position;

    public Bytes() {
        m_in = null;
    }

    public Bytes(byte[] data) {
        m_in = data;
    }

    public Bytes putInt(int value) {
        m_out.write(value >>> 24);
        m_out.write(value >>> 16);
        m_out.write(value >>> 8);
        m_out.write(value);
        return this;
    }

    public Bytes putBytes(byte[] data) {
        putInt(data.length);
        m_out.write(data, 0, data.length);
        for (int i = data.length % 4; i > 0 && i < 4; i++) {
            m_out.write(0);
        }
        return this;
    }

    public byte[] toArray() {
        return m_out.toByteArray();
    }

    public int getInt() {
        int value = (m_in[m_position] & 0xFF) << 24 | (m_in[m_position + 1] & 0xFF) << 16
                | (m_in[m_position + 2] & 0xFF) << 8 | m_in[m_position + 3] & 0xFF;
        m_position += 4;
        return value;
    }

    public byte[] getBytes() {
        int length = getInt();
        byte[] data = new byte[length];
        System.arraycopy(m_in, m_position, data, 0, length);
        m_position += (length + 3) / 4 * 4;
        return data;
    }
}
