package obtator.teltelio.crypt;

import java.util.Base64;
import java.util.StringTokenizer;

import javax.crypto.spec.SecretKeySpec;

/**
 * The key of an encrypted login exchange, set from the text of the server's
 * NS_SECURE_CONNECTION_START: the base64 of a 16, 24 or 32-byte AES key as its first field.
 */
public class CipherContext {
    private SecretKeySpec m_key;
    private CipherStatus m_status = CipherStatus.UNKNOWN;

    public CipherInitResult init(String text) {
        try {
            StringTokenizer tokens = new StringTokenizer(text, ";");
            byte[] key = Base64.getDecoder().decode(tokens.nextToken().trim());
            if (key.length != 16 && key.length != 24 && key.length != 32) {
                m_status = CipherStatus.BAD_KEY;
            } else {
                m_key = new SecretKeySpec(key, "AES");
                m_status = CipherStatus.SECURE;
            }
        } catch (RuntimeException e) {
            m_status = CipherStatus.INIT_FAILED;
        }
        return new CipherInitResult(m_status);
    }

    public CipherStatus getStatus() {
        return m_status;
    }

    SecretKeySpec getKey() {
        return m_key;
    }
}
