package jutils;

public class NumberDocument {
}
