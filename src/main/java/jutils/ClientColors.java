package jutils;

public class ClientColors {
}
