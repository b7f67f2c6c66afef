package jclient;

public class HotkeyDestination {
}
