package jutils;

public class NullOrdering {
}
