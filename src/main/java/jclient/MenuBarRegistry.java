package jclient;

public class MenuBarRegistry {
}
