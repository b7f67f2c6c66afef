package jutils;

public interface AsyncFunction<A, B> {
}
