package obtator.jclient.login;

/**
 * Flow counter of the launcher. While it is 0 every step of the launch takes its normal branch.
 */
public final class FlowControl {
    public static int counter;

    private FlowControl() {
    }
}
