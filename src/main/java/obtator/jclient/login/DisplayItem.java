package obtator.jclient.login;

/**
 * An entry of a combo box that shows another value when the box is closed.
 */
public interface DisplayItem {
    Object getDisplayValue();
}
