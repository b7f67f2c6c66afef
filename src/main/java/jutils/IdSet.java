package jutils;

public class IdSet {
}
