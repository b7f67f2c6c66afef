package jutils;

public class Interpolatable<A, B> {
}
