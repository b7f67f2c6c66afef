package jclient;

public enum CursorUtils {
    CUSTOM_CURSOR
}
