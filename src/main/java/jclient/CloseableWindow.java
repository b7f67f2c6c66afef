package jclient;

public class CloseableWindow {
}
