package jclient.login;

public class ProblemReportDialog {
}
