package jclient;

public class OrderHotkeyTarget {
}
