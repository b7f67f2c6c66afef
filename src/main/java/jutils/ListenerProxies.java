package jutils;

public class ListenerProxies {
}
