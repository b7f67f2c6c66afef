package jutils;

public class Locatable<A, B> {
}
