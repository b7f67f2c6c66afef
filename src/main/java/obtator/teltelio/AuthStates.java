/*
 * Holds the integer constants for the three authentication states: pending, active and done.
 */
package obtator.teltelio;

class AuthStates 
{
    public static final int STATE_PENDING = 0;
    public static final int STATE_ACTIVE  = 1;
    public static final int STATE_DONE    = 2;
}
