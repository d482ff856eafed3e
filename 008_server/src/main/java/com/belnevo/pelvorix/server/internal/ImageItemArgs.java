/*
 * Mutable event arguments describing an image item: kind, start and end indices, width, height, an
 * owner, a TextBlock layout, a frame and a dirty flag, all public.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TextBlock;

public final class ImageItemArgs extends EventArgs
{
	public int kind = 0;
	public int startIndex = 0;
	public int width = 0;
	public int endIndex = 0;
	public int height = 0;
	public com.belnevo.sfxnet.System.Object owner = null;
	public TextBlock layout = new TextBlock();
	public ChartElement3 frame = null;
	public boolean dirty = false;
	/**
	 * Marks an unset start or end index; the size-only constructor sets both to it.
	 */
	public static final int NO_INDEX = -1;

	public ImageItemArgs(int width, int height)
	{
		kind = 0;
		endIndex = startIndex = NO_INDEX;
		owner = null;
		this.width = width;
		this.height = height;
	}

	/**
	 * Takes the indices as given and resets kind to 0; layout and frame keep their field defaults.
	 */
	public ImageItemArgs(com.belnevo.sfxnet.System.Object owner, int startIndex, int width, int endIndex, int height)
	{
		kind = 0;
		this.width = width;
		this.height = height;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.owner = owner;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		super.assign((ImageItemArgs)value);

		kind = ((ImageItemArgs)value).kind;
		startIndex = ((ImageItemArgs)value).startIndex;
		width = ((ImageItemArgs)value).width;
		endIndex = ((ImageItemArgs)value).endIndex;
		height = ((ImageItemArgs)value).height;
		owner = ((ImageItemArgs)value).owner;
		// The layout size is copied into this object's own TextBlock instead of sharing value's;
		// owner and frame are shared.
		layout.assignSize(((ImageItemArgs)value).layout);
		frame = ((ImageItemArgs)value).frame;
		dirty = ((ImageItemArgs)value).dirty;

		return this;
	}

	@Override
	public void initFields()
	{
		super.initFields();
		// Runs after the base reset so each reinitialised object gets a fresh TextBlock.
		resetLayout();
	}

	public void resetLayout()
	{
		layout = new TextBlock();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Base();
	}
}
