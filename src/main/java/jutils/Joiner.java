package jutils;

public class Joiner {
}
