package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InternalDataTable;
import com.belnevo.sfxnet.internal.TextReader;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart's data read from delimited text (the TEXT file format): one row per line, cells split
 * by a comma or a tab, numbers with '.' as the decimal separator. A line that starts with a
 * delimiter, or one made only of text, names the columns; a leading empty cell makes a "Legend"
 * text column. A column is numeric when its first data cell is a number (or empty), text
 * otherwise. Later rows lose cells beyond the columns and get null for missing ones. As a table it
 * is bound like any other data table.
 */
public class StreamMarker extends InternalDataTable implements IMarker
{
	private static final String DELIMITERS = ",\t";

	public StreamMarker(TextReader source)
	{
		com.belnevo.sfxnet.System.String first = source.readLine();
		if (first == null)
			return;
		String line = first.mValue;
		boolean legend = line.length() > 0 && DELIMITERS.indexOf(line.charAt(0)) >= 0;
		List<String> cells = split(line);
		boolean allText = true;
		for (String cell : cells)
			if (isNumber(cell))
				allText = false;

		List<String> names = new ArrayList<String>();
		List<String> firstRow = null;
		if (legend || allText)
		{
			names.addAll(cells);
			if (legend)
				names.set(0, "Legend");
			com.belnevo.sfxnet.System.String next = source.readLine();
			firstRow = next == null ? null : split(next.mValue);
		}
		else
		{
			for (int i = 0; i < cells.size(); i++)
				names.add(Integer.toString(i));
			firstRow = cells;
		}

		// Column types come from the first data row; the legend column stays text.
		boolean[] numeric = new boolean[names.size()];
		for (int i = 0; i < names.size(); i++)
		{
			String cell = firstRow != null && i < firstRow.size() ? firstRow.get(i) : "";
			numeric[i] = !(legend && i == 0) && isNumber(cell);
			String name = names.get(i).isEmpty() ? Integer.toString(i) : names.get(i);
			addColumn(new com.belnevo.sfxnet.System.String(name), Type.typeOf(numeric[i] ? com.belnevo.sfxnet.System.Double.class : com.belnevo.sfxnet.System.String.class));
		}

		List<String> row = firstRow;
		while (row != null)
		{
			com.belnevo.sfxnet.System.Object[] values = new com.belnevo.sfxnet.System.Object[numeric.length];
			for (int i = 0; i < numeric.length && i < row.size(); i++)
			{
				String cell = row.get(i);
				if (numeric[i])
					values[i] = cell.isEmpty() || !isNumber(cell) ? null : new com.belnevo.sfxnet.System.Double(Double.parseDouble(cell));
				else
					values[i] = new com.belnevo.sfxnet.System.String(cell);
			}
			addRow(values);
			com.belnevo.sfxnet.System.String next = source.readLine();
			row = next == null ? null : split(next.mValue);
		}
	}

	/** Cells of a line; a cell in double quotes may hold delimiters, and "" in it is one quote. */
	private static List<String> split(String line)
	{
		List<String> cells = new ArrayList<String>();
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++)
		{
			char c = line.charAt(i);
			if (quoted)
			{
				if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"')
				{
					cell.append('"');
					i++;
				}
				else if (c == '"')
					quoted = false;
				else
					cell.append(c);
			}
			else if (c == '"')
				quoted = true;
			else if (DELIMITERS.indexOf(c) >= 0)
			{
				cells.add(cell.toString().trim());
				cell.setLength(0);
			}
			else
				cell.append(c);
		}
		cells.add(cell.toString().trim());
		return cells;
	}

	private static boolean isNumber(String cell)
	{
		if (cell.isEmpty())
			return true;
		try
		{
			Double.parseDouble(cell);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}
}
