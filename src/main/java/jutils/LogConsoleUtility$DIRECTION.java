/*
 * The direction of a logged message: coming in or going out.
 */
package jutils;

public enum LogConsoleUtility$DIRECTION {
    INBOUND, OUTBOUND
}
