/*
 * Contract for a resettable message that encodes to text, either with an explicit type and sending
 * time or with defaults.
 */
package obtator.jfix;

public interface FixMessage {
    void reset();
    String encode(int i, char c, String str);
    String encodeDefault(int i);
}
