package jutils;

public class DateCalculator {
}
