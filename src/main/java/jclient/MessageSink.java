package jclient;

public interface MessageSink {
}
