package jutils;

public class Provider<A> {
}
