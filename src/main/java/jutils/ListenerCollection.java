package jutils;

public class ListenerCollection {
}
