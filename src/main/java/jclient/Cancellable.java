package jclient;

public interface Cancellable {
}
