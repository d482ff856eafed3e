package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.HtmlDivControl;

/**
 * A group of buttons of which one is selected (the gradient types of the background form, the
 * border styles of the legend form): one cell per item, showing the item's text (its ToString),
 * laid out in the given number of rows. As in MultiButtonControl, each cell carries its index in
 * sfx_mbo and a class that tells it selected, plain or disabled, for the page's script.
 */
public class MultiButtonControl2 extends WebControlBase
{
	private final List<com.belnevo.sfxnet.System.Object> items = new List<com.belnevo.sfxnet.System.Object>();
	private int rows = 1;
	private int selectedIndex = 0;
	private int firstIconIndex = -1;

	public MultiButtonControl2()
	{
		super("div");
	}

	public List<com.belnevo.sfxnet.System.Object> getItems()
	{
		return items;
	}

	public int getRows()
	{
		return rows;
	}

	/** The number of rows the cells are laid out in (at least one). */
	public void setRows(int value)
	{
		rows = Math.max(1, value);
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	public void setSelectedIndex(int value)
	{
		selectedIndex = value;
	}

	public int getFirstIconIndex()
	{
		return firstIconIndex;
	}

	/**
	 * The index of the icon the page's script shows in the first cell (written as data-icon); each
	 * later cell takes the next one. Below 0 (the default) the cells have none.
	 */
	public void setFirstIconIndex(int value)
	{
		firstIconIndex = value;
	}

	/** Selects the first item equal to the given one (none when it is not in the list). */
	public void setSelectedItem(java.lang.Object item)
	{
		selectedIndex = -1;
		for (int i = 0; i < items.getCount().mValue; i++)
			if (items.get(i).equals(item))
			{
				selectedIndex = i;
				return;
			}
	}

	/**
	 * Makes the cells anew from the items: in rows rows, filled row by row, each cell
	 * 1/columns of the width and 1/rows of the height.
	 */
	public void buildChildControls()
	{
		getControls().Clear();
		int count = items.getCount().mValue;
		int columns = Math.max(1, (count + rows - 1) / rows);
		for (int i = 0; i < count; i++)
		{
			HtmlDivControl cell = new HtmlDivControl("div");
			cell.setID("multiButton_Cell" + i);
			cell.setAttribute("sfx_mbo", Integer.toString(i));
			cell.setCssClass(!isEnabled() ? "SFXRoot SFXButtonCellDisabled" : i == selectedIndex ? "SFXRoot SFXButtonCellSelected" : "SFXRoot SFXButtonCell");
			cell.setAttribute("style", "float:left;box-sizing:border-box;width:" + 100.0 / columns + "%;height:" + 100.0 / rows + "%");
			cell.setInnerText(items.get(i).ToString());
			if (firstIconIndex >= 0)
				cell.setAttribute("data-icon", Integer.toString(firstIconIndex + i));
			getControls().Add(cell);
		}
	}

	/** Builds the cells for the current items and selection, then binds them. */
	@Override
	public void dataBind()
	{
		buildChildControls();
		super.dataBind();
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		super.addAttributesToRender(writer);
		writer.addAttribute("data-selected", Integer.toString(selectedIndex));
	}
}
