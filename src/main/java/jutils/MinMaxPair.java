package jutils;

public class MinMaxPair<A> {
}
