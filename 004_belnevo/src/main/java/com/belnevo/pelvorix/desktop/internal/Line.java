/*
 * Holds a line's width, color, dash style and end caps, and turns them into a Pen through
 * createStyle. An owner ChartHost2 can be attached by the constructor, onEvent or setValue. While
 * an owner is attached, every setter asks it to repaint; without one, the setters only change the
 * fields. serializeProperties passes each attribute through a PersistenceHost under a fixed key
 * with its default. The Java serialization hooks write the same five attributes in a fixed order,
 * but not the owner.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ObjectBase;
import com.belnevo.sfxnet.internal.Pen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Line extends ObjectBase implements DrawListener, ValueHolder, StateListener, Serializable
{
	public Line()
	{
	}

	/**
	 * Starts with no owner, so isActive is false and setters request no repaint until an owner is
	 * assigned.
	 */
	public Line(ElementColor.Underlying elementColor)
	{
		this((ChartHost2)null, elementColor);
	}

	public Line(ChartHost2 owner, ElementColor.Underlying elementColor)
	{
		this.owner = owner;
		// Replaces the field's initial width of 0, so a constructed line is one unit wide,
		// matching the persisted default of 1.
		width = new Int32(1);
		colorStyle.setFromElement(elementColor.copy());
	}

	protected ChartHost2 getOwner()
	{
		return owner;
	}

	protected DashStyle.Underlying getDefaultDashStyle()
	{
		return DashStyle.Solid.mUnderlyingValue;
	}

	public Color getColor()
	{
		return colorStyle.getColor(owner);
	}

	public void setColor(Color value)
	{
		colorStyle.setColor(value.copy());
		invalidate();
	}

	public Int32 getWidth()
	{
		return width;
	}

	public void setWidth(Int32 value)
	{
		width.set(value);
		invalidate();
	}

	public DashStyle.Underlying getDashStyle()
	{
		return dashStyle;
	}

	public void setDashStyle(DashStyle.Underlying value)
	{
		dashStyle.assign(value);
		invalidate();
	}

	public LineCap.Underlying getStartCap()
	{
		return startCap;
	}

	public void setStartCap(LineCap.Underlying value)
	{
		startCap.assign(value);
		invalidate();
	}

	public LineCap.Underlying getEndCap()
	{
		return endCap;
	}

	public void setEndCap(LineCap.Underlying value)
	{
		endCap.assign(value);
		invalidate();
	}

	public void onStateChanged(Boolean snapshot, PersistenceHost ph)
	{
		serializeProperties(ph);
	}

	/**
	 * Each attribute passes through the host with its current value and a default: Width 1, Style
	 * from getDefaultDashStyle, and both caps Flat. Whatever the host leaves in the entry's first
	 * field after tryWriteInt32 becomes the new width.
	 */
	protected void serializeProperties(PersistenceHost ph)
	{
		PersistenceHost.Int32Entry widthEntry = new PersistenceHost.Int32Entry(new String("Width"), width, new Int32(1));
		ph.tryWriteInt32(widthEntry).copy();
		width.set(widthEntry.first);

		colorStyle.loadColor(new String("Color"), ph);

		dashStyle.assign((DashStyle.Underlying) ph.readEnum(new String("Style"), dashStyle.getRawValue(), getDefaultDashStyle().getRawValue()));

		startCap.assign((LineCap.Underlying)ph.readEnum(new String("StartCap"), startCap.copy(), LineCap.Flat.mUnderlyingValue.copy()));
		endCap.assign((LineCap.Underlying)ph.readEnum(new String("EndCap"), endCap.copy(), LineCap.Flat.mUnderlyingValue.copy()));
	}

	public void onEvent(ChartHost2 owner)
	{
		assignOwner(owner);
	}

	protected void assignOwner(ChartHost2 owner)
	{
		this.owner = owner;
	}

	public Boolean isActive()
	{
		return Object.notEquals(owner, (ChartHost2)null);
	}

	public Object getState()
	{
		return (Object)owner;
	}

	/**
	 * Goes through the DrawListener path, so an override of assignOwner also sees this call; a
	 * value that is not a ChartHost2 fails the cast.
	 */
	public void setValue(Object value)
	{
		((DrawListener)this).onEvent((ChartHost2)value);
	}

	protected void invalidate()
	{
		if (Object.notEquals(owner, (ChartHost2)null).mValue)
			owner.requestRepaint2(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Invalidate.mUnderlyingValue.copy());
	}

	/**
	 * An empty fallbackColor is filled in place with the line's own color, so the caller's Color
	 * object is changed. The integer width is converted to Single for the pen. A Custom dash style
	 * is not copied, so the pen keeps its own dash setting, while both caps are always applied.
	 */
	public Pen createStyle(Color fallbackColor)
	{
		if (fallbackColor.isEmpty().mValue)
			fallbackColor.assign(colorStyle.getColor(owner));

		Pen style = new Pen(fallbackColor.copy(), Single.fromInt32(width.copy()));

		if (DashStyle.Underlying.isNotEqual(dashStyle, DashStyle.Custom.mUnderlyingValue).mValue)
			style.setDashStyle(dashStyle);

		style.setStartCap(startCap);
		style.setEndCap(endCap);

		return style;
	}

	public Pen createPen(Color color) { return createStyle(color); }

	@Override
	public String toNetString()
	{
		return new String("Line attributes");
	}

	public Boolean ShouldSerializeColor()
	{
		return Boolean.not(colorStyle.hasNoColor());
	}

	public Boolean ShouldSerializeStyle()
	{
		return DashStyle.Underlying.isNotEqual(getDashStyle(), getDefaultDashStyle());
	}

	@Override
	public Object copyFrom(Object source)
	{
		// The source must be a Line or the cast fails; the owner reference is shared, and the
		// attribute values are copied into this object's existing fields.
		super.copyFrom((Line)source);
		owner = ((Line)source).owner;
		width.set(((Line)source).width);
		colorStyle.assignFrom(((Line)source).colorStyle);
		dashStyle.assign(((Line)source).dashStyle);
		startCap.assign(((Line)source).startCap);
		endCap.assign(((Line)source).endCap);
		return this;
	}

	@Override
	public void reinitialize()
	{
		super.reinitialize();
		resetDefaults();
	}

	/**
	 * Replaces every attribute with a fresh object and leaves the owner as it is.
	 */
	public void resetDefaults()
	{
		width = new Int32();
		colorStyle = new ColorStyle();
		dashStyle = new DashStyle.Underlying();
		startCap = new LineCap.Underlying();
		endCap = new LineCap.Underlying();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	/**
	 * A leading zero byte comes first, then the five attributes in the order readObject reads
	 * them.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.write(0);

		out.writeObject(width);
		out.writeObject(colorStyle);
		out.writeObject(dashStyle);
		out.writeObject(startCap);
		out.writeObject(endCap);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.readByte();

		// Field initializers do not run during deserialization, so resetDefaults fills the fields
		// before each one is replaced from the stream; owner stays null.
		resetDefaults();

		width = (Int32) in.readObject();
		colorStyle = (ColorStyle) in.readObject();
		dashStyle = (DashStyle.Underlying) in.readObject();
		startCap = (LineCap.Underlying) in.readObject();
		endCap = (LineCap.Underlying) in.readObject();
	}

	private ChartHost2 owner = null;
	private Int32 width = new Int32(0);
	private ColorStyle colorStyle = new ColorStyle();
	private DashStyle.Underlying dashStyle = new DashStyle.Underlying();
	private LineCap.Underlying startCap = new LineCap.Underlying();
	private LineCap.Underlying endCap = new LineCap.Underlying();

	private static final long serialVersionUID = 1572208959L;
}
