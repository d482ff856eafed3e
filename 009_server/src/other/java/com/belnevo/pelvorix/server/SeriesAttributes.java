/*
 * Public view of one series' attributes backed by an internal object held in the inherited
 * internalAttributes field. Each accessor casts that field and converts values at the boundary:
 * Gallery goes through its int value, axes and panes through their Resolver classes, primitives
 * and strings through the library's box and unbox helpers, and colors and fonts through AWT
 * conversions. Resolver maps between the two layers and sends GlobalAttributes objects to their
 * own Resolver before the plain series case is tried.
 */
package com.belnevo.pelvorix.server;

public class SeriesAttributes extends PointAttributes implements ILegendBoxItem
{
	static
	{
		// Registers the public/internal type pair once, when the class loads.
		SeriesAttributes.Resolver.init();
	}

	public SeriesAttributes()
	{
		this(new com.belnevo.pelvorix.server.internal.SeriesAttributes());
	}

	public Gallery getGallery()
	{
		// Takes the internal gallery's plain int mValue and looks up the matching public constant.
		return Gallery.getEnumValue(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).getGallery().mValue);
	}

	public void setGallery(Gallery gallery)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).setGallery(new com.belnevo.pelvorix.server.internal.Gallery.Underlying(Gallery.getUnderlyingValue(gallery)));
	}

	public AxisX getAxisX()
	{
		// Axis and pane accessors pass objects through the respective Resolver: reads wrap the
		// internal object and writes unwrap the public one.
		return (AxisX)AxisX.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).getAxisX());
	}

	public void setAxisX(AxisX axisX)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).setAxisX((com.belnevo.pelvorix.server.internal.AxisX)AxisX.Resolver.getNETObject(axisX));
	}

	public AxisY getAxisY()
	{
		return (AxisY)AxisY.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).getAxisY());
	}

	public void setAxisY(AxisY axisY)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).setAxisY((com.belnevo.pelvorix.server.internal.AxisY)AxisY.Resolver.getNETObject(axisY));
	}

	public Pane getPane()
	{
		return (Pane)Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).getPane());
	}

	public void setPane(Pane pane)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).setPane((com.belnevo.pelvorix.server.internal.Pane)Pane.Resolver.getNETObject(pane));
	}

	public boolean isStacked()
	{
		return com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).getStacked());
	}

	public void setStacked(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).setStacked(com.belnevo.sfxnet.System.Boolean.box(value));
	}

	public short getMarkerStep()
	{
		// The marker step is a short, carried as the library's Int16.
		return com.belnevo.sfxnet.System.Int16.unbox(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).getMarkerStep());
	}

	public void setMarkerStep(short value)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).setMarkerStep(com.belnevo.sfxnet.System.Int16.box(value));
	}

	public boolean isVisible()
	{
		return com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).isVisible());
	}

	public void setVisible(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).setVisible(com.belnevo.sfxnet.System.Boolean.box(value));
	}

	public java.awt.Color getColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).getColor());
	}

	public void setColor(java.awt.Color value)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	public java.awt.Font getMarkerFont()
	{
		return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).getMarkerFont());
	}

	public void setMarkerFont(java.awt.Font font)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).setMarkerFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(font));
	}

	public int getOriginalPosition()
	{
		return com.belnevo.sfxnet.System.Int32.unbox(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).getOriginalPosition());
	}

	public void setOriginalPosition(int index)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).setOriginalPosition(com.belnevo.sfxnet.System.Int32.box(Integer.valueOf(index)));
	}

	public String toString()
	{
		// Returns the internal display name.
		return com.belnevo.sfxnet.System.String.unbox(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).getDisplayName());
	}

	public void bringToFront()
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).insertIntoCollection();
	}

	public void sendToBack()
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).appendToCollection();
	}

	public void drawMarker(java.awt.Graphics2D graphics, java.awt.Point point, int panelWidth, int panelHeight, boolean isFinish)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).drawMarker(com.belnevo.sfxnet.internal.GraphicsHandle.fromGraphics(graphics), com.belnevo.sfxnet.internal.PointF.fromPoint(point), com.belnevo.sfxnet.System.Int32.box(Integer.valueOf(panelWidth)), com.belnevo.sfxnet.System.Int32.box(Integer.valueOf(panelHeight)), com.belnevo.sfxnet.System.Boolean.box(isFinish));
	}

	public SeriesAttributes(com.belnevo.pelvorix.server.internal.SeriesAttributes internalSeries)
	{
		super(internalSeries);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null or any other type becomes null here and so compares unequal.
		SeriesAttributes objSeries = obj instanceof SeriesAttributes? (SeriesAttributes)obj: (SeriesAttributes)null;
		if (objSeries == null)
			return com.belnevo.sfxnet.System.Boolean.unbox(new com.belnevo.sfxnet.System.Boolean(false));

		// Compares the internal objects with isEqualTo, so two separate wrappers around one
		// internal object are equal.
		return com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.server.internal.SeriesAttributes)this.internalAttributes).isEqualTo(objSeries.internalAttributes));
	}

	public static class Resolver {
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(SeriesAttributes.class, com.belnevo.pelvorix.server.internal.SeriesAttributes.class);
		}

		public static Object getNETObject(Object obj)
		{
			if (obj == null)
				return null;
			// GlobalAttributes is tested first, so its objects go to GlobalAttributes.Resolver
			// rather than the series branch; any other type throws IllegalArgumentException.
			if (obj instanceof GlobalAttributes)
				return GlobalAttributes.Resolver.getNETObject(obj);
			else if (obj instanceof SeriesAttributes)
				return (com.belnevo.pelvorix.server.internal.SeriesAttributes)((SeriesAttributes)obj).internalAttributes;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj)
		{
			// Checks the internal GlobalAttributes type first in the same way; a plain internal
			// series gets a new wrapper on every call.
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.internal.GlobalAttributes)
				return GlobalAttributes.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes)
				return new SeriesAttributes((com.belnevo.pelvorix.server.internal.SeriesAttributes)obj);

			throw new IllegalArgumentException();
		}
	}
}
