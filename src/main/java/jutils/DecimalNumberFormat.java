package jutils;

public class DecimalNumberFormat {
}
