package feature.messages;

/**
 * Shows one message to the user and waits for the answer.
 */
public interface MessageView {

    /**
     * @return the answer: JOptionPane.YES_OPTION (OK), NO_OPTION, CANCEL_OPTION or CLOSED_OPTION
     */
    int showView();
}
