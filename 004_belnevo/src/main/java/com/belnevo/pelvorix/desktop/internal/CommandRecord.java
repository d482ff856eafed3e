/*
 * Holds one command item ready for painting. The constructor reads the item's styles and index,
 * then derives a CommandPaintFlags set and an owner-draw switch from those styles and from whether
 * a menu bar is given; the model, item, menu bars and hit-test handler are stored as passed. a
 * copies every field from another record, gk resets the value fields through resetFields, and the
 * private serialization hooks write and read the fields in one fixed order after a leading byte.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class CommandRecord extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	public CommandStyles.Underlying styles = new CommandStyles.Underlying();
	public CommandHost model = (CommandHost)null;
	public CommandPaintFlags.Underlying paintFlags = new CommandPaintFlags.Underlying();
	public CommandItem2 item = (CommandItem2)null;
	public MethodInvoker2 menuBar = (MethodInvoker2)null;
	public MethodInvoker2 parentMenu = (MethodInvoker2)null;
	public Int32 index = new Int32(0);
	public com.belnevo.sfxnet.System.Boolean ownerDraw = new com.belnevo.sfxnet.System.Boolean(false);
	public com.belnevo.sfxnet.System.Boolean selected = new com.belnevo.sfxnet.System.Boolean(false);
	public HitTestable handler = (HitTestable)null;
	private static final long serialVersionUID = 1186012435L;

	/**
	 * item must not be null, because its styles and index are read at once; menuBar may be null,
	 * and model, parentMenu and handler are only stored.
	 */
	public CommandRecord(CommandHost model, CommandItem2 item, MethodInvoker2 menuBar, com.belnevo.sfxnet.System.Boolean selected, MethodInvoker2 parentMenu, HitTestable handler)
	{
		this.model = model;
		this.item = item;
		this.styles.assign(item.getStyles());
		this.menuBar = menuBar;
		this.parentMenu = parentMenu;
		this.index.assign(item.getIndex());
		// ownerDraw starts true only when the OwnerDraw bit is present in the item's styles.
		this.ownerDraw.setBool(CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(this.styles, CommandStyles.OwnerDraw.mUnderlyingValue), new CommandStyles.Underlying(0)));
		this.selected.setBool(selected);
		this.handler = handler;
		// Every record starts from List, NoSelector, MenuBar and Text, and the steps below add to
		// that set or clear parts of it. For example, styles with PreferImage but no VirtualList
		// and a null menuBar end as List, NoSelector, ComboEdit and MenuFixes.
		this.paintFlags.assign(CommandPaintFlags.Underlying.union(CommandPaintFlags.Underlying.union(CommandPaintFlags.Underlying.union(CommandPaintFlags.List.mUnderlyingValue, CommandPaintFlags.NoSelector.mUnderlyingValue), CommandPaintFlags.MenuBar.mUnderlyingValue), CommandPaintFlags.Text.mUnderlyingValue));
		// A virtual list gets NoImage and is always owner-drawn, whatever the OwnerDraw bit gave;
		// any other item gets ComboEdit instead.
		if(CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(this.styles, CommandStyles.VirtualList.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
		{
			this.paintFlags = CommandPaintFlags.Underlying.union(this.paintFlags, CommandPaintFlags.NoImage.mUnderlyingValue);
			this.ownerDraw = new com.belnevo.sfxnet.System.Boolean(true);
		}
		else
			this.paintFlags = CommandPaintFlags.Underlying.union(this.paintFlags, CommandPaintFlags.ComboEdit.mUnderlyingValue);
		if(MethodInvoker2.isNotEqual(menuBar, (MethodInvoker2)null).mValue)
			this.paintFlags = CommandPaintFlags.Underlying.union(this.paintFlags, CommandPaintFlags.NoListSel.mUnderlyingValue);
		// PreferImage adds MenuFixes and clears the Text and MenuBar bits from the starting set,
		// while keeping any NoImage, ComboEdit or NoListSel added above.
		if(CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(this.styles, CommandStyles.PreferImage.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue)
		{
			this.paintFlags = CommandPaintFlags.Underlying.union(this.paintFlags, CommandPaintFlags.MenuFixes.mUnderlyingValue);
			// drop the text and menu bar flags
			this.paintFlags = CommandPaintFlags.Underlying.intersect(this.paintFlags, CommandPaintFlags.Underlying.complement(CommandPaintFlags.Underlying.union(CommandPaintFlags.Text.mUnderlyingValue, CommandPaintFlags.MenuBar.mUnderlyingValue)));
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object obj)
	{
		// obj must be a CommandRecord or the casts throw. The value fields go through assign and
		// setBool on this record's existing objects, the references are shared with obj, and this
		// is returned.
		super.a((CommandRecord)obj);
		this.styles.assign(((CommandRecord)obj).styles);
		this.model = ((CommandRecord)obj).model;
		this.paintFlags.assign(((CommandRecord)obj).paintFlags);
		this.item = ((CommandRecord)obj).item;
		this.menuBar = ((CommandRecord)obj).menuBar;
		this.parentMenu = ((CommandRecord)obj).parentMenu;
		this.index.assign(((CommandRecord)obj).index);
		this.ownerDraw.setBool(((CommandRecord)obj).ownerDraw);
		this.selected.setBool(((CommandRecord)obj).selected);
		this.handler = ((CommandRecord)obj).handler;
		return this;
	}
	
	@Override
	public void gk()
	{
		super.gk();
		// Runs after the base gk, so the flag, index and boolean fields end as new default
		// objects; the reference fields keep their values.
		this.resetFields();
	}
	
	public void resetFields()
	{
		this.styles = new CommandStyles.Underlying();
		this.paintFlags = new CommandPaintFlags.Underlying();
		this.index = new Int32();
		this.ownerDraw = new com.belnevo.sfxnet.System.Boolean();
		this.selected = new com.belnevo.sfxnet.System.Boolean();
	}

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		// readObject consumes this leading byte with readByte, and the fields after it must stay
		// in the same order as the reads there.
		out.write(0);
		out.writeObject(this.styles);
		out.writeObject(this.model);
		out.writeObject(this.paintFlags);
		out.writeObject(this.item);
		out.writeObject(this.menuBar);
		out.writeObject(this.parentMenu);
		out.writeObject(this.index);
		out.writeObject(this.ownerDraw);
		out.writeObject(this.selected);
		out.writeObject(this.handler);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		int lDesignerVer = 0;
		lDesignerVer = in.readByte();
		// Fields are reset first and then overwritten in the order writeObject wrote them.
		this.resetFields();
		this.styles = ((CommandStyles.Underlying)in.readObject());
		this.model = ((CommandHost)in.readObject());
		this.paintFlags = ((CommandPaintFlags.Underlying)in.readObject());
		this.item = ((CommandItem2)in.readObject());
		this.menuBar = ((MethodInvoker2)in.readObject());
		this.parentMenu = ((MethodInvoker2)in.readObject());
		this.index = ((Int32)in.readObject());
		this.ownerDraw = ((com.belnevo.sfxnet.System.Boolean)in.readObject());
		this.selected = ((com.belnevo.sfxnet.System.Boolean)in.readObject());
		this.handler = ((HitTestable)in.readObject());
	}
}
