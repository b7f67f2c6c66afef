/*
 * Single-method test deciding whether a given hotkey action matches some condition.
 */
package pelbetec;

public interface HotkeyPredicate
{
    boolean test(final HotkeyAction action);
}
