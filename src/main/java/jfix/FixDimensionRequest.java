package jfix;

//SHELL
public class FixDimensionRequest {
}
