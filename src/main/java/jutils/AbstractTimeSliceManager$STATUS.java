package jutils;

/**
 * 
 * Simple status to indicate what the current state of the time slice manager is
 *
 */
public enum AbstractTimeSliceManager$STATUS {
    /** runner has not been started */
    INACTIVE,
    /** runner has been started */
    STARTED,
    /** runner has been stopped */
    STOPPED,
    /** runner is completed */
    FINISHED
}
