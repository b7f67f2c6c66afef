package jutils;

public class NumericDocument {
}
