package jutils;

public interface ItemFilter<A> {
}
