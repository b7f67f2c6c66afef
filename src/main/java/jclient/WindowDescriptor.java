package jclient;

public class WindowDescriptor {
}
