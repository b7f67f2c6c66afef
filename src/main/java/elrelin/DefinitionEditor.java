package elrelin;

//SHELL
public class DefinitionEditor {
}
