/*
 * Tick-dot mouse handler under a second name, adding no members.
 */
package qmor.tickdot;

public interface TickDotEventHandler extends TickDotMouseHandler{

}
