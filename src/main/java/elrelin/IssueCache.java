package elrelin;

//SHELL
public class IssueCache {
}
