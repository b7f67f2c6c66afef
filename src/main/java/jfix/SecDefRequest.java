package jfix;

//SHELL
public class SecDefRequest {
}
