package trader.common;

/**
 * A panel whose work may run only while no other work holds it.
 */
public interface ProtectedPanel {
}
