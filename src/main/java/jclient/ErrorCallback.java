package jclient;

public interface ErrorCallback {
}
