package obtator.jconnection;

/**
 * Bytes received from a socket and not yet consumed. The reader thread appends, the dispatcher
 * reads from the front and consumes what it has handled. The buffer grows past its initial
 * capacity when a message does not fit.
 */
public class DataBuffer {
    private final String m_name;
    private byte[] m_data;
    private int m_size;

    public DataBuffer(String name, int capacity) {
        m_name = name;
        m_data = new byte[capacity];
    }

    public String getName() {
        return m_name;
    }

    /**
     * The live array; the first size() bytes are valid. Callers hold no lock, so they read it
     * only from the dispatcher thread, which is the only one that consumes.
     */
    public synchronized byte[] getData() {
        return m_data;
    }

    public synchronized int size() {
        return m_size;
    }

    public synchronized void append(byte[] bytes, int offset, int length) {
        if (m_size + length > m_data.length) {
            byte[] grown = new byte[Math.max(m_data.length * 2, m_size + length)];
            System.arraycopy(m_data, 0, grown, 0, m_size);
            m_data = grown;
        }
        System.arraycopy(bytes, offset, m_data, m_size, length);
        m_size += length;
        notifyAll();
    }

    /**
     * Drops the first count bytes; the rest moves to the front.
     */
    public synchronized void consume(int count) {
        int n = Math.min(count, m_size);
        System.arraycopy(m_data, n, m_data, 0, m_size - n);
        m_size -= n;
        notifyAll();
    }

    public synchronized void clear() {
        m_size = 0;
        notifyAll();
    }

    /**
     * Waits until the size differs from knownSize or the timeout passes. Returns false when the
     * wait was interrupted.
     */
    public synchronized boolean waitForChange(int knownSize, long timeoutMillis) {
        if (m_size != knownSize) {
            return true;
        }
        try {
            wait(timeoutMillis);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    @Override
    public String toString() {
        return m_name + "[" + m_size + "]";
    }
}
