package obtator.teltelio.crypt;

/**
 * A cipher handed out for one direction of an exchange.
 */
public interface CipherHandler extends Cryptor {
}
