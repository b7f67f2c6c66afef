package jutils;

public class QuoteTable {
}
