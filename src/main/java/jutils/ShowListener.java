package jutils;

public interface ShowListener {
}
