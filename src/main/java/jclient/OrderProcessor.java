package jclient;

public interface OrderProcessor {
}
