package jfix;

//SHELL
public class FixRequest {
}
