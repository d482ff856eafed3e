package com.belnevo.sfxnet.internal;

/**
 * A row of a web table (.NET TableRow): a tr element with its cells.
 */
public class TableRow extends ClientPanel
{
	public TableRow()
	{
		super("tr");
	}

	/** The cells of the row, in order. */
	public class Cells
	{
		public void add(TableCell cell)
		{
			getControls().Add(cell);
		}

	}

	public Cells getCells()
	{
		return new Cells();
	}

}
