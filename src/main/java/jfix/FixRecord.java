package jfix;

//SHELL
public class FixRecord {
}
