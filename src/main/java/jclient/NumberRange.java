package jclient;

public class NumberRange {
}
