package jutils;

public class Keyed<A, B> {
}
