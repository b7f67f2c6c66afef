package jutils;

public class NumericField {
}
