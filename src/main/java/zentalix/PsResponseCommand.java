package zentalix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One command of a price scan answer, read from its {@code key=value^...^;} text. The first field
 * is {@code cmd}, which names the command.
 */
class PsResponseCommand
{
  private final PsResponseType                   type;
  private final Map<String, String>              fields;

  private PsResponseCommand(PsResponseType type, Map<String, String> fields)
  {
    this.type   = type;
    this.fields = fields;
  }

  PsResponseType getType() { return type; }

  /** The value of the field, or null when the command has none. */
  String get(String key)                      { return fields.get(key); }

  /**
   * Reads every command of an answer; blank text between commands is skipped.
   *
   * @throws IllegalArgumentException for a command that is not known or has no cmd field
   */
  static List<PsResponseCommand> parseAll(String answer)
  {
    List<PsResponseCommand> commands = new ArrayList<PsResponseCommand>();
    for (String text : answer.split(";"))
    {
      if (text.trim().length() > 0)
        commands.add(parse(text.trim()));
    }
    return commands;
  }

  static PsResponseCommand parse(String text)
  {
    Map<String, String> fields = new HashMap<String, String>();
    for (String field : text.split("\\^"))
    {
      int eq = field.indexOf('=');
      if (eq > 0)
        fields.put(field.substring(0, eq).trim(), field.substring(eq + 1));
    }
    String cmd = fields.get("cmd");
    if (cmd == null)
      throw new IllegalArgumentException("No command in '" + text + "'");
    return new PsResponseCommand(PsResponseType.valueOf(cmd.trim()), fields);
  }

  /**
   * The commands of a price scan answer: a closing volatility, a published scan, a rejected
   * contract, and the end of the answer.
   */
  enum PsResponseType
  {
    CLVOL,
    PUBLISH,
    REJECT,
    END
  }
}
