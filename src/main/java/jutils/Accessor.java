package jutils;

public class Accessor<A> {
}
