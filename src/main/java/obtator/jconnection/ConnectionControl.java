package obtator.jconnection;

/**
 * A control of the running connection that can be switched off.
 */
public interface ConnectionControl {
    void setEnabled(boolean enabled);
}
