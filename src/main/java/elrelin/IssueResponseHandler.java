package elrelin;

//SHELL
public class IssueResponseHandler {
}
