package jfix;

//SHELL
public class WhatIfResult {
}
