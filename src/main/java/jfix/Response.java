package jfix;

//SHELL
public class Response {
}
