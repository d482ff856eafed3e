package com.belnevo.pelvorix.server.internal;

/**
 * The page writer the output formats write their markup to: plain text, lines, and .NET composite
 * formats ("{0}", "{{") filled in with the current culture. ScriptBlock, FormattedTextWriter and
 * HtmlTextWriter (a text writer's) are the ones that take it.
 */
public interface HtmlWriter
{
	void write(String text);

	void writeLine(String text);

	/** The name some formats write plain text by. */
	default void writeText(String text)
	{
		write(text);
	}

	void flush();

	default void writeFormat(String format, com.belnevo.sfxnet.System.Object[] args)
	{
		write(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String(format), args).mValue);
	}

	default void writeLineFormat(String format, com.belnevo.sfxnet.System.Object[] args)
	{
		writeLine(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String(format), args).mValue);
	}

	default void writeFormatted(String format, com.belnevo.sfxnet.System.Object[] args)
	{
		writeFormat(format, args);
	}

	default void writeFormattedLine(String format, com.belnevo.sfxnet.System.Object[] args)
	{
		writeLineFormat(format, args);
	}

	/** The text written so far, where the writer keeps it. */
	default String getText()
	{
		return toString();
	}
}
