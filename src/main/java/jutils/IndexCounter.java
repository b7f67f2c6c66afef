package jutils;

public class IndexCounter {
}
