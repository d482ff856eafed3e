package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;
import com.belnevo.sfxnet.internal.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list (.NET DropDownList): a select element, named by the control's unique id, with
 * one option for each item; the selected one is marked. With no selection the first is shown.
 */
public class DropDownList extends ClientPanel
{
	private final Items items = new Items();
	private int selectedIndex = -1;

	public DropDownList()
	{
		super("select");
	}

	/** The entries of the list, in order. */
	public static class Items
	{
		private final List<ListItem> list = new ArrayList<ListItem>();

		public void Add(ListItem item)
		{
			list.add(item);
		}

		public void Add(java.lang.String text)
		{
			Add(new ListItem(text));
		}

		public void Clear()
		{
			list.clear();
		}

		public int getCount()
		{
			return list.size();
		}

		public ListItem get(int index)
		{
			return list.get(index);
		}
	}

	private java.lang.Object dataSource;

	public java.lang.Object getDataSource()
	{
		return dataSource;
	}

	/** A runtime collection (Enumerable), a Java Iterable or an array; bound by dataBind. */
	public void setDataSource(java.lang.Object value)
	{
		dataSource = value;
	}

	/**
	 * Makes the entries again from the data source (.NET DataBind), one for each of its items in
	 * order, the item's text as text and value; the selected index stays as it was set.
	 */
	public void dataBind()
	{
		if (dataSource == null)
			return;
		items.Clear();
		if (dataSource instanceof com.belnevo.sfxnet.internal.Enumerable)
		{
			com.belnevo.sfxnet.internal.Enumerator e = ((com.belnevo.sfxnet.internal.Enumerable) dataSource).getEnumerator();
			while (e.moveNext().mValue)
				items.Add(text(e.getCurrent()));
		}
		else if (dataSource instanceof Iterable)
		{
			for (java.lang.Object item : (Iterable<?>) dataSource)
				items.Add(text(item));
		}
		else if (dataSource instanceof java.lang.Object[])
		{
			for (java.lang.Object item : (java.lang.Object[]) dataSource)
				items.Add(text(item));
		}
	}

	private static java.lang.String text(java.lang.Object item)
	{
		if (item == null)
			return "";
		return item instanceof com.belnevo.sfxnet.System.Object ? ((com.belnevo.sfxnet.System.Object) item).ToString() : item.toString();
	}

	public Items getItems()
	{
		return items;
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	public void setSelectedIndex(int value)
	{
		selectedIndex = value;
	}

	/** Selects the first item of that value; with none, the selection stays as it is. */
	public void selectValue(String value)
	{
		for (int i = 0; i < items.getCount(); i++)
		{
			if (items.get(i).getValue().equals(value))
			{
				selectedIndex = i;
				return;
			}
		}
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		writer.addAttribute("name", getUniqueId());
		super.addAttributesToRender(writer);
	}

	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
		for (int i = 0; i < items.getCount(); i++)
		{
			ListItem item = items.get(i);
			writer.addAttribute("value", item.getValue());
			if (i == selectedIndex)
				writer.addAttribute("selected", "selected");
			writer.renderBeginTag("option");
			writer.write(item.getText().replace("&", "&amp;").replace("<", "&lt;"));
			writer.renderEndTag();
		}
	}
}
