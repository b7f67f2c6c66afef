package obtator.teltelio.crypt;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES on the key of a cipher context. The direction only tells which side of the exchange it
 * serves; both directions use the same key, so either can encode and decode.
 */
public class MessageCipher implements Cryptor {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private final SecretKeySpec m_key;
    private final boolean m_inbound;

    public MessageCipher(CipherContext context, boolean inbound) {
        m_key = context.getKey();
        m_inbound = inbound;
    }

    @Override
    public boolean isValid() {
        return m_key != null;
    }

    @Override
    public String encode(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, m_key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }

    @Override
    public byte[] decode(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, m_key);
        return cipher.doFinal(Base64.getDecoder().decode(text.trim()));
    }
}
