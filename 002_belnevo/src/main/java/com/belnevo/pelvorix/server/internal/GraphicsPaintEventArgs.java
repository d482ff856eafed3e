/*
 * Carries a Graphics object and a width and height to paint handlers, which can set the handled
 * flag in reply. Graphics, width and height are fixed by the constructor because their setters are
 * private, so only handled can change afterward. A shallow copy takes all four fields.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class GraphicsPaintEventArgs extends EventArgs
{
	public GraphicsPaintEventArgs(Graphics g, int width, int height)
	{
		setWidth(width);
		setHeight(height);
		setGraphics(g);
	};

	private Graphics graphics = null;
	public Graphics getGraphics()
	{
		return graphics;
	};

	private void setGraphics(Graphics value)
	{
		graphics = value;
	};

	private boolean handled = false;
	public boolean isHandled()
	{
		return handled;
	};

	public void setHandled(boolean value)
	{
		handled = value;
	};

	private int height = 0;
	public int getHeight()
	{
		return height;
	};

	private void setHeight(int value)
	{
		height = value;
	};

	private int width = 0;
	public int getWidth()
	{
		return width;
	};

	private void setWidth(int value)
	{
		width = value;
	};

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom)
	{
		super._shallowCopyFrom((GraphicsPaintEventArgs)copyFrom);
		// Only the reference is copied, so both objects draw to the same Graphics.
		graphics = ((GraphicsPaintEventArgs)copyFrom).graphics;
		handled = ((GraphicsPaintEventArgs)copyFrom).handled;
		height = ((GraphicsPaintEventArgs)copyFrom).height;
		width = ((GraphicsPaintEventArgs)copyFrom).width;
		return this;
	};

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
