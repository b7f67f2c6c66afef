package jutils;

public class EDTValueSource<A> {
}
