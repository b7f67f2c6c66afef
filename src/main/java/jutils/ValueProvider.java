package jutils;

public class ValueProvider<A> {
}
