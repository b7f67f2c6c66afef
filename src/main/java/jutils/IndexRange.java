package jutils;

public class IndexRange {
}
