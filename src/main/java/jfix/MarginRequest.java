package jfix;

//SHELL
public class MarginRequest {
}
