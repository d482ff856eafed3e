package com.belnevo.server.internal.Data.Internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the data analysis view forms: a scrolling div with one row per item of its data
 * source, each row the item's text (its ToString) with a check box before it when check boxes are
 * shown. An editable list lets the page's script rename its items; a read-only one does not, though
 * its check boxes still check. Each check box is posted under the list's client ID with the row index as value.
 */
public class EditableCheckedListBox extends ClientPanel
{
	private java.lang.Object dataSource;
	private final List<String> items = new ArrayList<String>();
	private boolean editable;
	private boolean showCheckBoxes;
	private boolean readOnly;

	public EditableCheckedListBox()
	{
		super("div");
	}

	public java.lang.Object getDataSource()
	{
		return dataSource;
	}

	/** A runtime collection (Enumerable), a Java Iterable or an array; bound by dataBind. */
	public void setDataSource(java.lang.Object value)
	{
		dataSource = value;
	}

	/** The texts of the rows, in order. */
	public List<String> getItems()
	{
		return items;
	}

	public boolean isEditable()
	{
		return editable;
	}

	public void setEditable(boolean value)
	{
		editable = value;
	}

	public boolean getShowCheckBoxes()
	{
		return showCheckBoxes;
	}

	public void setShowCheckBoxes(boolean value)
	{
		showCheckBoxes = value;
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public void setReadOnly(boolean value)
	{
		readOnly = value;
	}

	/** Makes one row for each item of the data source, in its order (none without a source). */
	public void dataBind()
	{
		items.clear();
		if (dataSource instanceof Enumerable)
		{
			Enumerator e = ((Enumerable) dataSource).getEnumerator();
			while (e.moveNext().mValue)
				items.add(text(e.getCurrent()));
		}
		else if (dataSource instanceof Iterable)
		{
			for (java.lang.Object item : (Iterable<?>) dataSource)
				items.add(text(item));
		}
		else if (dataSource instanceof java.lang.Object[])
		{
			for (java.lang.Object item : (java.lang.Object[]) dataSource)
				items.add(text(item));
		}
	}

	private static String text(java.lang.Object item)
	{
		if (item == null)
			return "";
		return item instanceof com.belnevo.sfxnet.System.Object ? ((com.belnevo.sfxnet.System.Object) item).ToString() : item.toString();
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		super.addAttributesToRender(writer);
		writer.addStyleAttribute("overflow", "auto");
		writer.addAttribute("data-editable", Boolean.toString(editable && !readOnly));
	}

	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
		for (int i = 0; i < items.size(); i++)
		{
			writer.renderBeginTag("div");
			if (showCheckBoxes)
			{
				writer.addAttribute("type", "checkbox");
				writer.addAttribute("name", getClientID());
				writer.addAttribute("value", Integer.toString(i));
				if (!isEnabled())
					writer.addAttribute("disabled", "disabled");
				writer.renderBeginTag("input");
				writer.renderEndTag();
			}
			writer.renderBeginTag("span");
			writer.write(items.get(i).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
			writer.renderEndTag();
			writer.renderEndTag();
		}
	}
}
