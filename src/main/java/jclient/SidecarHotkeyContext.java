package jclient;

public class SidecarHotkeyContext {
}
