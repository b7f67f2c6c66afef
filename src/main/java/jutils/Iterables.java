package jutils;

public class Iterables {
}
