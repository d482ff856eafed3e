package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.PointD;

/**
 * Event data of the pre-paint-marker and paint-marker events: the graphics the marker is drawn
 * on, its series (startIndex) and point (endIndex) and where it is drawn (extent). A handler that
 * paints the marker itself sets handled.
 */
public final class DockEventArgs extends EventArgs
{
	private GraphicsHandle owner = (GraphicsHandle) null;
	private Int32 startIndex = new Int32(0);
	private Int32 endIndex = new Int32(0);
	private PointD extent = new PointD();
	private Boolean handled = new Boolean(false);

	/**
	 * The graphics is kept by reference; the indices and position are written into this object's
	 * own holders.
	 */
	public DockEventArgs(GraphicsHandle owner, Int32 startIndex, Int32 endIndex, PointD extent)
	{
		this.owner = owner;
		this.startIndex.set(startIndex);
		this.endIndex.set(endIndex);
		this.extent.assign(extent);
	}

	public GraphicsHandle getOwner()
	{
		return owner;
	}

	public Int32 getStartIndex()
	{
		return startIndex;
	}

	public Int32 getEndIndex()
	{
		return endIndex;
	}

	public PointD getExtent()
	{
		return extent;
	}

	public Boolean getHandled()
	{
		return handled;
	}

	/**
	 * Writes into the existing holder, so the code that raised the event sees the change.
	 */
	public void setHandled(Boolean value)
	{
		handled.set(value);
	}
}
