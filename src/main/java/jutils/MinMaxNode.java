package jutils;

public class MinMaxNode<A> {
}
