package jutils;

public class DecimalFormatter {
}
