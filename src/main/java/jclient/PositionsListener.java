package jclient;

public interface PositionsListener {
}
