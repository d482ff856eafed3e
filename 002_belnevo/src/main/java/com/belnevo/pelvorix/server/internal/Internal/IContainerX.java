/*
 * Declares the services a chart container offers to extensions and bars: commands, frame, license,
 * labels, bounds, graphics, fonts, colors, gallery types and point lookup. PointOperation carries
 * screen and data coordinates with an axis pair into hitTest, and CoordinateRequest with
 * convertCoordinates offers the same thing under other names. Bars join and leave the container
 * through dockBar and undockBar, or through addBar and removeBar.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.pelvorix.server.internal.License;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IContainerX
{
	/**
	 * Bundles an operation code, pixel coordinates (x, y), data values (dx, dy) and the axes to
	 * resolve against, for hitTest.
	 */
	public static class PointOperation
	{
		public PointOperation(int operation, int x, int y, double dx, double dy, AxisX axisX, AxisY axisY)
		{
			this.operation = operation;
			this.x = x;
			this.y = y;
			this.dx = dx;
			this.dy = dy;
			this.axisX = axisX;
			this.axisY = axisY;
		}
		
		public int getX()
		{
			return this.x;
		}
		
		public int getY()
		{
			return this.y;
		}
		
		public double getDx()
		{
			return this.dx;
		}
		
		public double getDy()
		{
			return this.dy;
		}
		
		/**
		 * Public and writable, so hitTest can report its results by changing these fields in
		 * place.
		 */
		public int operation = 0;
		public int x = 0;
		public int y = 0;
		public double dx = 0;
		public double dy = 0;
		public AxisX axisX = null;
		public AxisY axisY = null;
	}
	
	CommandCollection getCommandCollection();

	int getFlags();

	IFrame getFrame();

	License getLicense();

	String[] getLabels();

	void setLabels(String[] value);

	/**
	 * Bounds are a read/write pair, as are hidden and labels below.
	 */
	Rectangle getBounds();
	void setBounds(Rectangle value);

	boolean isHidden();
	void setHidden(boolean value);

	com.belnevo.sfxnet.System.Object getTag();

	/**
	 * notify lets the caller choose whether docking raises notifications; undockBar takes no such
	 * choice.
	 */
	void dockBar(IDockableBar bar, boolean notify);

	IGraphicsEx getGraphics();

	Font getFont();

	/**
	 * Resolves pixel coordinates to point data; flags choose which point attributes are involved.
	 */
	com.belnevo.pelvorix.server.internal.DataPointAttributes getPointAt(int x, int y, PointAttributes flags);

	String getExtensionName(IExtension curExtension);

	IGalleryType getGalleryType(int gallery);

	Color[] getColors();

	/**
	 * empty is passed through with the link; its meaning is left to the implementation.
	 */
	void linkTo(ILink link, boolean empty);

	void undockBar(IDockableBar bar);

	/**
	 * Returns a boolean result while also receiving the mutable PointOperation.
	 */
	boolean hitTest(PointOperation po);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	/** PointOperation and hitTest under the names the annotation extension uses. */
	class CoordinateRequest extends PointOperation { public CoordinateRequest(int operation, int x, int y, double dx, double dy, AxisX axisX, AxisY axisY) { super(operation, x, y, dx, dy, axisX, axisY); } }
	/**
	 * Delegates straight to hitTest, so both names give the same result for the same request.
	 */
	default boolean convertCoordinates(PointOperation po) { return hitTest(po); }

	/** The version-8 container members the annotation extension calls. The container is the chart, which is its own host control. */
	default com.belnevo.sfxnet.System.Object getControl() { return (com.belnevo.sfxnet.System.Object) this; }
	/** Marks the whole container to be painted again. */
	void invalidate();
	/** Puts a bar (the annotation toolbar) among the chart's elements, and takes it out again. */
	void addBar(com.belnevo.pelvorix.server.internal.IVisualElement bar, boolean notify);
	/**
	 * Pairs with addBar; remove the same element object that was added.
	 */
	void removeBar(com.belnevo.pelvorix.server.internal.IVisualElement bar);
}
