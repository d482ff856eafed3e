/*
 * Renders a fixed 70 by 70 pixel control of four thin border cells around a central gallery icon,
 * and emits the script that creates its client-side counterpart. addDefaultCells builds the cells
 * as positioned div children. Each border cell is kept in cells under its index and styled as
 * selected, plain or disabled from the state at that moment. writeClientScript, or writeInitScript
 * through it, writes one script line passing the control's IDs, namespace, layout, cell count and
 * selected index.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.WebResourceHelper;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.HtmlDivControl;

public class MultiButtonControl extends WebControlBase implements IClientScriptControl 
{
	private int selectedIndex = 0;
	private HtmlDivControl[] cells = null;
	private int layout = 0;

	private static final int SMALL_OFFSET = 8;
	public static final String GALLERY_ICON_RESOURCE = "PelvoRix.WebForms.Internal.UI.GalleryIcon.png";
	/**
	 * Evaluates to 5 * 8 + 10 = 50, which is the long side of each border cell and of the gallery
	 * icon in addDefaultCells.
	 */
	private static final int LARGE_OFFSET = 5 * SMALL_OFFSET + 10;
	
	private static final int DEFAULT_INDEX = 2;

	public MultiButtonControl()
	{
		// Goes through super because this class's own width and height setters ignore their
		// argument, which keeps the control at 70 by 70.
		Unit rowWidth = new Unit(70.0, 1);
		super.setWidthValue(rowWidth);

		Unit rowHeight = new Unit(70.0, 1);
		super.setHeightValue(rowHeight);

		// One slot per border cell, indexed 0 left, 1 top, 2 right and 3 bottom, as
		// addDefaultCells assigns them.
		this.cells = new HtmlDivControl[4];
	}

	public int getSelectedIndex()
	{
		return this.selectedIndex;
	}

	public void setSelectedIndex(int value)
	{
		this.selectedIndex = value;
	}
	
	public int getLayout()
	{
		return this.layout;
	}
	
	public void setLayout(int value)
	{
		this.layout = value;
	}

	@Override
	public Unit getHeightValue()
	{
		return super.getHeightValue();
	}

	@Override
	public void setHeightValue(Unit value)
	{
	}

	@Override
	public Unit getWidthValue()
	{
		return super.getWidthValue();
	}

	@Override
	public void setWidthValue(Unit value)
	{
	}

	private void addCell(int index, int width, int height, int top, int left,
		boolean isTrigger)
	{
		HtmlDivControl cell = null;
		// The trigger cell is not stored in cells and gets no ID or class; it shows the gallery
		// icon as a non-repeating background, and its index argument is unused.
		if (isTrigger)
		{
			cell = new HtmlDivControl();
			cell.getStyle().put(1,
				WebResourceHelper.GetWebResourceUrl(Type.fromClass(Chart.class), GALLERY_ICON_RESOURCE));
			cell.getStyle().add("background-repeat", "no-repeat");
		}
		else
		{
			this.cells[index] = new HtmlDivControl();
			cell = this.cells[index];

			// IDs follow the control ID: a control "mb" and index 2 give "mb_multiButton_Cell2".
			cell.setID(com.belnevo.sfxnet.System.String.Format(
				com.belnevo.sfxnet.System.String.concatJava((Object) getID(), (Object) "_multiButton_Cell{0}"),
				new com.belnevo.sfxnet.System.Object[] { Int32.box(index) }));

			cell.getAttributes().add("sfx_mbo",
				com.belnevo.sfxnet.System.String.Format("{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(index) }));
			// Disabled takes precedence over selected. The class is fixed when the cell is built,
			// so setSelectedIndex must run before addDefaultCells to mark the right cell.
			cell.getAttributes().add("class",
				!isEnabled() ? "SFXRoot SFXButtonCellDisabled"
					: index == this.selectedIndex ? "SFXRoot SFXButtonCellSelected" : "SFXRoot SFXButtonCell");
		}

		cell.getStyle().put(35, "absolute");
		cell.getStyle().put(13,
			com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(width) }));
		cell.getStyle().put(11,
			com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(height) }));
		cell.getStyle().put(39,
			com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(top) }));
		cell.getStyle().put(21,
			com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(left) }));

		getControls().Add(cell);
	}
	
	public void addDefaultCells()
	{
		// The cells frame a 70-pixel square. Bottom and right start at 62 with a thickness of 8,
		// ending at 70, while top and left start at 0. Each border runs 50 long from offset 10,
		// and the 50-pixel icon sits at 12, 12.
		super.getStyle().put(35, "relative");
		// bottom
		addCell(3, 50, 8, 62, 10, false);
		// top
		addCell(1, 50, 8, 0, 10, false);
		// left
		addCell(0, 8, 50, 10, 0, false);
		// right
		addCell(2, 8, 50, 10, 62, false);
		// gallery icon
		addCell(2, 50, 50, 12, 12, true);
	}

	/**
	 * Held apart from layout: writeClientScript passes getLayout(), not this field.
	 */
	private int layoutMode = 0;

	/** The layout mode the client script reads. */
	public int getLayoutMode() { return layoutMode; }

	public void setLayoutMode(int mode) { layoutMode = mode; }

	/**
	 * Delegates with id as the unique ID and path as the script namespace.
	 */
	public void writeInitScript(HtmlTextWriter writer, String id, String path) { writeClientScript(writer, id, path); }

	public void writeClientScript(HtmlTextWriter writer, String uniqueID,
		String jsNamespace)
	{
		// The seven arguments fill placeholders {0} to {6}: client ID, unique ID, control ID,
		// script namespace, getLayout(), the fixed cell count 4 and the selected index.
		com.belnevo.sfxnet.System.Object[] paramArray = new com.belnevo.sfxnet.System.Object[] {
			com.belnevo.sfxnet.System.String.box(getClientId()), com.belnevo.sfxnet.System.String.box(uniqueID),
			com.belnevo.sfxnet.System.String.box(getID()), com.belnevo.sfxnet.System.String.box(jsNamespace),
			Int32.box(getLayout()), Int32.box(4), Int32.box(selectedIndex) };

		// The variable name is the unique ID followed by "picker", so "mb1" gives var mb1picker.
		writer.write(com.belnevo.sfxnet.System.String.Format(
			"var {1}picker = BelneVo.Ajax.MultiButtonControl.createMultiButtonControl('{0}','{1}','{2}','{3}',{4},{5},{6});\n",
			paramArray));
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) 
	{
		super._shallowCopyFrom((MultiButtonControl)source);

		this.selectedIndex = ((MultiButtonControl)source).selectedIndex;
		// The cells array is shared, not copied, so both controls then refer to the same cell
		// objects.
		this.cells = ((MultiButtonControl)source).cells;
		this.layout = ((MultiButtonControl)source).layout;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
