package jutils;

public class LayoutRowSet {
}
