package jutils;

public class NameGenerator {
}
