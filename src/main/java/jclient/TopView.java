package jclient;

/** Which top-of-book data a display shows: the live quotes or the frozen ones. */
public enum TopView {
    LIVE,
    FROZEN
}
