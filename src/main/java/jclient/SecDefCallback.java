package jclient;

public interface SecDefCallback {
}
