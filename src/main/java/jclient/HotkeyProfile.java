package jclient;

/**
 * A set of hotkey changes that the user made; applying it puts them into effect.
 */
public interface HotkeyProfile {
    void apply();
}
