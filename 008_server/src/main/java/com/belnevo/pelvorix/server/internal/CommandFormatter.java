/*
 * Builds and parses the text messages for menu commands. A command is '*', a letter ('D' or 'F'),
 * comma-separated arguments and an optional suffix after the first '|'. buildCommand writes that
 * form from an opcode, and parseCommand reads it back, mapping 'D' to 29463 and 'F' to 29465.
 * buildRecord writes a '#'-led record of six '|'-separated fields headed by the key from
 * buildTargetKey, and formatError writes a '!'-led error line.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.BaseException;

public final class CommandFormatter extends com.belnevo.sfxnet.System.Object
{
	private static final char partSeparator = '|';
	private static final char suffixSeparator = '|';
	private static final char commandMarker = '*';
	private static final char argSeparator = ',';
	private static final char headerMarker = '#';
	private static final char responseMarker = '*';
	private static final char errorMarker = '!';
	
	private static final class CommandCodes extends com.belnevo.sfxnet.System.Object
	{
		public static final char drawCode = 'D';
		public static final char fillCode = 'F';
	}
	
	/**
	 * Tests only the first character against '*', the marker that buildCommand puts in front.
	 */
	public static boolean startsWithMarker(String text)
	{
		return com.belnevo.sfxnet.System.String.getChar(text, 0) == '*'? true : false;
	}
	
	/**
	 * Works in place on args: it drops the marker and letter, splits off the suffix, then splits
	 * the rest on ','. Example: "*D12,3|abc" leaves command "12,3", suffix "abc" and parts
	 * {"12","3"}, and returns 29463. With an unknown letter, args is already changed when
	 * ArgumentException is thrown, and the message shows the stripped command.
	 */
	public static int parseCommand(CommandFormatter.ParsedCommand args)
	{
		char lookup = com.belnevo.sfxnet.System.String.getChar(args.command, 1);
		args.command = com.belnevo.sfxnet.System.String.substringFrom(args.command, 2);
		CommandFormatter.CommandBuffer holder = new CommandFormatter.CommandBuffer(args.command);
		String suffix = extractSuffix(holder);
		args.command = holder.command;
		args.suffix = suffix;
		args.parts = com.belnevo.sfxnet.System.String.split(args.command, new char[] {','});
		switch(lookup)
		{
		case 'D':
			return 29463;
		case 'F':
			return 29465;
		default:
			throw new ArgumentException(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "Invalid Command {0}", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(args.command)}));
		}
	}

	/**
	 * Inverse of the switch in parseCommand; any other code gives a space, which parseCommand
	 * would reject as an unknown letter.
	 */
	private static char toCommandChar(int code)
	{
		switch(code)
		{
		case 29463:
			return 'D';
		case 29465:
			return 'F';
		default:
			return ' ';
		}
	}

	/**
	 * "5,7|x" gives firstValue 5, secondValue 7 and suffix "x"; "5" gives 5 for both, and values
	 * after the second are ignored.
	 */
	public static void parseArgs(CommandFormatter.ParsedArgs args)
	{
		CommandFormatter.CommandBuffer holder = new CommandFormatter.CommandBuffer(args.args);
		String suffix = extractSuffix(holder);
		args.args = holder.command;
		args.suffix = suffix;
		String[] values = com.belnevo.sfxnet.System.String.split(args.args, new char[] {','});
		args.firstValue = Int32.parse(values[0], CultureInfo.getInvariantCulture());
		args.secondValue = args.firstValue;
		if(values.length > 1)
			args.secondValue = Int32.parse(values[1], CultureInfo.getInvariantCulture());
	}

	/**
	 * Splits at the first '|' only. "a|b|c" leaves "a" with suffix "b|c", "a|" leaves "a" with a
	 * null suffix, and text without '|' stays whole with a null suffix.
	 */
	private static String extractSuffix(CommandFormatter.CommandBuffer holder)
	{
		String suffix = null;
		int index = com.belnevo.sfxnet.System.String.indexOf(holder.command, '|');
		if(index >= 0)
		{
			suffix = com.belnevo.sfxnet.System.String.substringFrom(holder.command, index + 1);
			if(com.belnevo.sfxnet.System.String.length(suffix) == 0)
				suffix = null;
			holder.command = com.belnevo.sfxnet.System.String.substringRange(holder.command, 0, index);
		}

		return suffix;
	}

	/**
	 * Style bits are tested in the order 8, 1024, 2, and the first one set decides the key; with
	 * none set, the key is the item's ID alone.
	 */
	public static String buildTargetKey(MenuItem item)
	{
		if((item.getStyle() & 8) != 0)
			return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1}", new com.belnevo.sfxnet.System.Object[] {Int32.box(item.getID()), Int32.box(item.getIcon().getSelectedIndex())});
		if((item.getStyle() & 1024) != 0)
			return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1}", new com.belnevo.sfxnet.System.Object[] {Int32.box(item.getSubmenu().getItemCommand(item.getLevel()).getID()), Int32.box(item.getID())});
		if((item.getStyle() & 2) != 0)
		{
			// findAnchor supplies the group, and the index is read from offset.offset after that
			// call returns.
			CommandHost.CellOffset offset = new CommandHost.CellOffset(item, 0);
			int group = item.getSubmenu().findAnchor(offset);
			int index = offset.offset;
			return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1}", new com.belnevo.sfxnet.System.Object[] {Int32.box(group), Int32.box(index)});
		}
		else
		{
			return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}", new com.belnevo.sfxnet.System.Object[] {Int32.box(item.getID())});
		}
	}
	
	/**
	 * Only menuJson is turned from null into an empty string. Key "4" with markup m and fields s,
	 * t, u, v gives "#4|m|s|t|u|v".
	 */
	public static String buildRecord(String targetKey, String markup, String sourceData, String targetData, String menuJson, String stateJson)
	{
		menuJson = menuJson == null ? com.belnevo.sfxnet.System.String.Empty.mValue : menuJson;
		return com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.Object[] {Char.box('#'), com.belnevo.sfxnet.System.String.box(targetKey), Char.box('|'), com.belnevo.sfxnet.System.String.box(markup), Char.box('|'), com.belnevo.sfxnet.System.String.box(sourceData), Char.box('|'), com.belnevo.sfxnet.System.String.box(targetData), Char.box('|'), com.belnevo.sfxnet.System.String.box(menuJson), Char.box('|'), com.belnevo.sfxnet.System.String.box(stateJson)}).mValue;
		
	}
	
	public static String buildCommand(int opcode, String content)
	{
		return com.belnevo.sfxnet.System.String.concat(Char.box('*'), Char.box(toCommandChar(opcode)), com.belnevo.sfxnet.System.String.box(content)).mValue;
	}
	
	/**
	 * An error line is '!' followed by the exception's error message.
	 */
	public static String formatError(BaseException error)
	{
		return com.belnevo.sfxnet.System.String.concat(Char.box('!'), com.belnevo.sfxnet.System.String.box(error.getErrorMessage())).mValue;
	}


	// ================ Helper Classes ================
	private static class CommandBuffer
	{
		/**
		 * Carries the text into extractSuffix and brings the part before the '|' back out, since
		 * that method returns the suffix.
		 */
		public String command;

		private CommandBuffer(String command)
		{
			this.command = null;
			this.command = command;
		}
	}

	/**
	 * parseCommand reads command from this holder and overwrites command, suffix and parts.
	 */
	public static class ParsedCommand
	{
		public String command;
		public String suffix;
		public String[] parts;

		public ParsedCommand(String command, String suffix, String[] parts)
		{
			this.command = null;
			this.suffix = null;
			this.parts = null;
			this.command = command;
			this.suffix = suffix;
			this.parts = parts;
		}
	}

	/**
	 * For parseArgs, args goes in and comes back without its suffix, with the parsed values beside
	 * it.
	 */
	public static class ParsedArgs
	{
		public String args;
		public int firstValue;
		public int secondValue;
		public String suffix;

		public ParsedArgs(String args, int firstValue, int secondValue, String suffix)
		{
			this.args = null;
			this.firstValue = 0;
			this.secondValue = 0;
			this.suffix = null;
			this.args = args;
			this.firstValue = firstValue;
			this.secondValue = secondValue;
			this.suffix = suffix;
		}
	}
	
	// ================ Metadata ================
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
