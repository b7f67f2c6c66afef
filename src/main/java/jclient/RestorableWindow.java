package jclient;

public class RestorableWindow {
}
