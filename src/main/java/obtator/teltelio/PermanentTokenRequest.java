/*
 * Builds a message carrying the public exponent and modulus of an RsaKey, passing 532 and a
 * selectType result to AuthHeaderMessage. The header is the parent header followed by "0", the
 * flags, the Base64 exponent and the Base64 modulus, each ended by ';'.
 */
package obtator.teltelio;

import java.math.BigInteger;

import obtator.teltelio.crypt.RsaKey;

public class PermanentTokenRequest extends AuthHeaderMessage {
    /**
     * Field initializers run after the super constructor returns, so getVersion is read from the
     * already built parent.
     */
    private final int flags = compareOrZero(22, getVersion());
    private final BigInteger publicExponent;
    private final BigInteger modulus;

    @Override // obtator.teltelio.AuthHeaderMessage
    public boolean isValid() {
        return false;
    }

    public PermanentTokenRequest(int selectorFlag, boolean isLoggedIn, RsaKey crypt) {
        super(532, selectType(isLoggedIn, null));
        this.publicExponent = crypt.getPublicExponent();
        this.modulus = crypt.getModulus();
    }

    @Override // obtator.teltelio.AuthHeaderMessage
    public String buildHeader() {
        StringBuilder builder = new StringBuilder(super.buildHeader());
        builder.append(getFlags());
        builder.append(';').append(this.flags).append(';');
        builder.append(CryptoUtils.encodeBase64(CryptoUtils.copyToLength(this.publicExponent.toByteArray(), 32)));
        builder.append(';');
        // BigInteger.toByteArray is two's complement, so a 1024-bit modulus comes out as 129 bytes
        // with a leading zero; stripping that first brings it to 128 before the length copy.
        builder.append(CryptoUtils.encodeBase64(CryptoUtils.copyToLength(CryptoUtils.stripLeadingZeros(this.modulus.toByteArray()), 128)));
        builder.append(';');
        return builder.toString();
    }

    private int getFlags() {
        return 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return buildHeader();
    }
}
