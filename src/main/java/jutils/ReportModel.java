package jutils;

public class ReportModel {
}
