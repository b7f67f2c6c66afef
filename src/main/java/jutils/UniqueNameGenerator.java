package jutils;

public class UniqueNameGenerator {
}
