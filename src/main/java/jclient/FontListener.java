package jclient;

import java.awt.Font;

/** Receives the new font whenever the application's font changes. */
public interface FontListener {
    void fontChanged(Font font);
}
