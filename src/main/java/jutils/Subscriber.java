package jutils;

public class Subscriber<A> {
}
