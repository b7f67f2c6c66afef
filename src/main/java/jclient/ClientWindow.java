package jclient;

public interface ClientWindow {
}
