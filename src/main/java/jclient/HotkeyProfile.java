package jclient;

public class HotkeyProfile {
}
