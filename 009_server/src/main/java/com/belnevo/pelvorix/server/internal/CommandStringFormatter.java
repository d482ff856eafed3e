/*
 * Encodes and decodes the compact command strings passed between a chart and its client. A command
 * is written as '*', a command letter and its parameters. parseCommand reads one back into a
 * CommandParseState: the text after the first '|' becomes the value, and the rest is split on
 * commas into arguments. Selector strings are produced by formatSelector and read by
 * parseSelectorArgs. formatEntry joins six fields with '|' behind a '#'. readField is the shared
 * helper that splits on '|'.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.BaseException;
import com.belnevo.sfxnet.internal.ArgumentException;

public final class CommandStringFormatter extends Object {

  public CommandStringFormatter() {
  }

  /**
   * PIPE_CHAR and PIPE_ALT_CHAR are both '|'. readField splits on the first and formatEntry joins
   * with the second, so changing only one breaks round trips.
   */
  private static final Char PIPE_CHAR = new Char('|');
  private static final char PIPE = '|';
  private static final Char PIPE_ALT_CHAR = new Char('|');
  private static final char PIPE_ALT = '|';

  private static final Char ASTERISK_CHAR = new Char('*');
  private static final char ASTERISK = '*';

  private static final Char COMMA_CHAR = new Char(',');
  private static final char COMMA = ',';

  private static final Char HASH_CHAR = new Char('#');
  private static final char HASH = '#';

  private static final Char ASTERISK_ALT_CHAR = new Char('*');
  private static final char ASTERISK_ALT = '*';

  private static final Char BANG_CHAR = new Char('!');
  private static final char BANG = '!';

  /**
   * Holds the text that readField cuts, which lets that method return the value while passing the
   * shortened text back to its caller.
   */
  private static class StringCursor {

    private StringCursor(String text) {
      this.text = text;
    }

    public String text = (String)null;
  }

  public static class CommandParseState {

    public CommandParseState(String remaining, String value, String[] arguments) {
      this.remaining = remaining;
      this.value = value;
      this.arguments = arguments;
    }

    public String remaining = (String)null;

    public String value = (String)null;

    public String[] arguments = (String[])null;
  }

  public static Boolean startsWithAsterisk(String s) {
    return Char.areEqual(s.getChar(new Int32(0)), ASTERISK_CHAR);
  }

  /**
   * state.remaining must start with two characters, the second being the command letter. Example:
   * "*Dabc,2|xyz" gives letter 'D', remaining "abc,2", value "xyz" and arguments ["abc", "2"], and
   * returns ExportData. The state is updated before the letter is checked, so an unknown letter
   * throws an ArgumentException whose message holds the already trimmed text.
   */
  public static CommandId.Underlying parseCommand(CommandStringFormatter.CommandParseState state) {
    Int32 commandIdIdx = new Int32(1);
    Char commandChar = state.remaining.getChar(commandIdIdx).Copy();
    state.remaining = state.remaining.substring(new Int32(2));
    String v = null;
    StringCursor sc = new StringCursor(state.remaining);
    v = readField(sc);
    state.remaining = sc.text;
    state.value = v;
    state.arguments = state.remaining.split(new Char[] { COMMA_CHAR });
    switch (commandChar.mValue) {
      case CommandLetters.EXPORT_DATA_LETTER:
      return CommandId.ExportData.mUnderlyingValue;
      case CommandLetters.FONT_LETTER:
      return CommandId.Font.mUnderlyingValue;
    }
    throw new ArgumentException(String.b(CultureInfo.getDefault(), new String("Invalid Command {0}"), (Object[])new Object[] { state.remaining }));
  }

  /**
   * Maps the two command ids handled here to their letters; any other id yields a space.
   */
  private static Char getCommandLetter(CommandId.Underlying commandId) {
    switch (commandId.mValue) {
      case 29463:
      return CommandLetters.EXPORT_DATA_CHAR;
      case 29465:
      return CommandLetters.FONT_CHAR;
    }
    return new Char(' ');
  }

  public static class SelectorArgs {

    public SelectorArgs(String source, Int32 index, Int32 count, String name) {
      this.source = source;
      this.index = index;
      this.count = count;
      this.name = name;
    }

    public String source = (String)null;

    public Int32 index = new Int32(0);

    public Int32 count = new Int32(0);

    public String name = (String)null;
  }

  /**
   * ids.source looks like "index,count|name". Example: "3,2|rows" sets name "rows", source "3,2",
   * index 3 and count 2. A source of "5" sets count equal to index, giving 5. Numbers are parsed
   * with the default culture.
   */
  public static void parseSelectorArgs(CommandStringFormatter.SelectorArgs ids) {
    String value = null;
    StringCursor sc = new StringCursor(ids.source);
    value = readField(sc);
    ids.source = sc.text;
    ids.name = value;
    String[] args = ids.source.split(new Char[] { COMMA_CHAR });
    ids.index.assign(Int32.g(args[0], CultureInfo.getDefault()));
    ids.count.assign(ids.index);
    if (Int32.greater(new Int32(args.length), new Int32(1)).mValue) {
      ids.count.assign(Int32.g(args[1], CultureInfo.getDefault()));
    }
  }

  // Cuts the cursor text at the first '|' and returns what followed it, or null when that part is empty or missing.
  private static String readField(StringCursor sc) {
    String value = (String)null;
    // Example: "a|b|c" returns "b|c" and leaves "a". "a|" returns null and leaves "a". Text
    // without a '|' is left as it is.
    Int32 index = sc.text.indexOf(PIPE_CHAR.Copy()).copy();
    if (Int32.greaterOrEqual(index, new Int32(0)).mValue) {
      value = sc.text.substring(Int32.opAddition(index, new Int32(1)).copy());
      if (Int32.equal(value.getLength(), new Int32(0)).mValue) {
        value = (String)null;
      }
      sc.text = sc.text.substring(new Int32(0), index.copy());
    }
    return value;
  }

  /**
   * The first matching style flag wins, checked in the order Selector, SelectorChild, Group. For
   * Group, the state is registered with its style's owner registry, which returns the parent and
   * fills ioi.index, giving "parent,index". With none of these flags set, only the index is
   * written.
   */
  public static String formatSelector(IChartCommandState args) {
    if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.bitwiseAnd(args.getCommandStyle(), CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
      return String.b(CultureInfo.getDefault(), new String("{0},{1}"), (Object[])new Object[] { args.getIndex(), args.getStateTag().getCapacity() });
    if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.bitwiseAnd(args.getCommandStyle(), CommandStyles.SelectorChild.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
      return String.b(CultureInfo.getDefault(), new String("{0},{1}"), (Object[])new Object[] { new Int32(args.getStyle().getItemCommand(args.getWidth().copy()).getID()), args.getIndex() });
    if (CommandStyles.Underlying.notEqual(CommandStyles.Underlying.bitwiseAnd(args.getCommandStyle(), CommandStyles.Group.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) {
      Int32 index = new Int32(0);
      MenuHost.OwnerIndex ioi = new MenuHost.OwnerIndex(args, index);
      Int32 parent = args.getStyle().registerOwner(ioi).copy();
      index.assign(ioi.index);
      return String.b(CultureInfo.getDefault(), new String("{0},{1}"), (Object[])new Object[] { parent.copy(), index });
    }
    return String.b(CultureInfo.getDefault(), new String("{0}"), (Object[])new Object[] { args.getIndex() });
  }

  /**
   * A null tag becomes empty so the field count stays fixed. For example,
   * ("n","c","p","v",null,"s") gives "#n|c|p|v||s".
   */
  public static String formatEntry(String name, String commandName, String parameters, String value, String tag, String selector) {
    if (String.x(tag, (String)null).mValue)
      tag = String.Empty;
    return String.concat(new Object[] { HASH_CHAR, name, PIPE_ALT_CHAR, commandName, PIPE_ALT_CHAR, parameters, PIPE_ALT_CHAR, value, PIPE_ALT_CHAR, tag, PIPE_ALT_CHAR, selector });
  }

  /**
   * For a command whose letter is 'D' and params "abc|xyz", this gives "*Dabc|xyz", the form that
   * parseCommand reads back.
   */
  public static String buildCommand(CommandId.Underlying commandId, String params) {
    return String.concat(ASTERISK_ALT_CHAR.Copy(), getCommandLetter(commandId.copy()).Copy(), params);
  }

  public static String formatKey(BaseException source) {
    return String.concatObjects(BANG_CHAR.Copy(), source.description());
  }

  private static final class CommandLetters extends Object {

    public CommandLetters() {
    }

    public static final char EXPORT_DATA_LETTER = 'D';
    public static final Char EXPORT_DATA_CHAR = new Char('D');
    public static final char FONT_LETTER = 'F';
    public static final Char FONT_CHAR = new Char('F');
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }
}
