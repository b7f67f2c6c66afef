package jutils;

public class MutableDouble {
}
