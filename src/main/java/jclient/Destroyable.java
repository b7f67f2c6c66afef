package jclient;

public interface Destroyable {
}
