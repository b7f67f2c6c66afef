package obtator.teltelio.crypt;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;

/**
 * A 1024-bit RSA key pair whose public part goes to the server with a permanent token request.
 */
public class RsaKey {
    private static final int KEY_BITS = 1024;

    private final KeyPair m_pair;

    public RsaKey() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(KEY_BITS);
        m_pair = generator.generateKeyPair();
    }

    public BigInteger getPublicExponent() {
        return ((RSAPublicKey) m_pair.getPublic()).getPublicExponent();
    }

    public BigInteger getModulus() {
        return ((RSAPublicKey) m_pair.getPublic()).getModulus();
    }
}
