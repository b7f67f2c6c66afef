package jutils;

public interface PlainSelection<A, B> {
}
