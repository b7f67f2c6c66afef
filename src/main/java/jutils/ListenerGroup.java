package jutils;

public class ListenerGroup {
}
