package jclient;

public interface ModelListener {
}
