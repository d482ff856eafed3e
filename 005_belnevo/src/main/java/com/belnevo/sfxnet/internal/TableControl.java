package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A web table (.NET Table): a table element with its rows; cell spacing, cell padding and border
 * are written when set (they start unset, -1).
 */
public class TableControl extends ClientPanel
{
	private int cellSpacing = -1;
	private int cellPadding = -1;
	private int border = -1;

	public TableControl()
	{
		super("table");
	}

	/** The rows of the table, in order. */
	public class Rows
	{
		public void add(TableRow row)
		{
			getControls().Add(row);
		}

	}

	public Rows getRows()
	{
		return new Rows();
	}

	public int getCellSpacing()
	{
		return cellSpacing;
	}

	public void setCellSpacing(int value)
	{
		cellSpacing = value;
	}

	public int getCellPadding()
	{
		return cellPadding;
	}

	public void setCellPadding(int value)
	{
		cellPadding = value;
	}

	public int getBorder()
	{
		return border;
	}

	public void setBorder(int value)
	{
		border = value;
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		if (cellSpacing >= 0)
			writer.addAttribute("cellspacing", Integer.toString(cellSpacing));
		if (cellPadding >= 0)
			writer.addAttribute("cellpadding", Integer.toString(cellPadding));
		if (border >= 0)
			writer.addAttribute("border", Integer.toString(border));
		super.addAttributesToRender(writer);
	}
}
