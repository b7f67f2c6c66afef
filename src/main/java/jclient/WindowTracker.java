package jclient;

public class WindowTracker {
}
