package jutils;

public interface Holder<A> {
}
