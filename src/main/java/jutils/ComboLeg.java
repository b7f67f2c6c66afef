package jutils;

public class ComboLeg {
}
