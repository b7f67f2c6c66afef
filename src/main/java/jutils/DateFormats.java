package jutils;

public class DateFormats {
}
