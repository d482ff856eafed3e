/*
 * Holds the pens, brush, font, border painter and integer settings used to draw a piece of chart
 * text, and paints its backdrop either through the border painter or by drawing the background pen
 * over the given bounds. It can be copied field by field through assign, cloned, compared, hashed
 * and released through dispose. Java serialization writes a version byte and then the ten fields
 * in a fixed order that readObject reads back in the same order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.CommandStyles.Underlying;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ChartTextStyle extends com.belnevo.sfxnet.internal.CloneableBase implements com.belnevo.sfxnet.internal.Disposable, Serializable
{
	/**
	 * When this painter is non-null, paint hands drawing to it and the background pen is not used.
	 */
	public ItemPainter border = (ItemPainter)null;
	public Pen background = (Pen)null;
	public Pen shadow = (Pen)null;
	public Pen glow = (Pen)null;
	public Pen outline = (Pen)null;
	public SolidBrush brush = (SolidBrush)null;
	public Font font = (Font)null;
	/**
	 * Unlike the pen, brush and font references, this, underlineStyle and spacing are updated in
	 * place by assign and replaced with fresh instances by reset.
	 */
	public Int32 alpha = new Int32(0);
	public Underlying underlineStyle = new Underlying();
	public Int32 spacing = new Int32(0);
	
	public ChartTextStyle()
	{
		initialize();
	}
	
	/**
	 * The choice is made on every call: with border set, the painter draws into the context's
	 * bounds; otherwise the background pen is drawn as a path over the same bounds.
	 */
	public void paint(BorderOwner drawingContext, Bounds renderContext)
	{
		if (Object.notEqual(border, (ItemPainter)null).mValue)
		{
			border.paint(drawingContext, renderContext.getBounds());
		}
		else
		{
			drawingContext.drawPath(background, renderContext.getBounds());
		}
	}
	
	/**
	 * Each of the four resources is disposed and then set to null, so a second call finds them
	 * null and skips them. Outline and font are not touched here.
	 */
	public void dispose()
	{
		if (Pen.notEqual(shadow, (Pen)null).mValue)
		{
			shadow.dispose();
			shadow = (Pen)null;
		}
		if (Pen.notEqual(glow, (Pen)null).mValue)
		{
			glow.dispose();
			glow = (Pen)null;
		}
		if (Pen.notEqual(background, (Pen)null).mValue)
		{
			background.dispose();
			background = (Pen)null;
		}
		if (SolidBrush.notEqual(brush, (SolidBrush)null).mValue)
		{
			brush.dispose();
			brush = (SolidBrush)null;
		}
	}
	
	@Override
	public Object assign(Object source) {
		// The cast throws ClassCastException for any source that is not a ChartTextStyle. Pens,
		// brush, font and border are taken by reference, so both styles then hold the same
		// objects, while the three value fields are set through this object's own instances.
		super.assign((ChartTextStyle)source);
		border = ((ChartTextStyle)source).border;
		background = ((ChartTextStyle)source).background;
		shadow = ((ChartTextStyle)source).shadow;
		glow = ((ChartTextStyle)source).glow;
		outline = ((ChartTextStyle)source).outline;
		brush = ((ChartTextStyle)source).brush;
		font = ((ChartTextStyle)source).font;
		alpha.setValue(((ChartTextStyle)source).alpha);
		underlineStyle.assign(((ChartTextStyle)source).underlineStyle);
		spacing.setValue(((ChartTextStyle)source).spacing);
		return this;
	}
	@Override
	public void resetState() {
		super.resetState();
		reset();
	}
	/**
	 * Only the three value fields are replaced; pens, brush, font and border keep their current
	 * references.
	 */
	public void reset()
	{
		alpha = new Int32();
		underlineStyle = new Underlying();
		spacing = new Int32();
	}
	public ChartTextStyle copyFrom(ChartTextStyle source)
	{
		return (ChartTextStyle)assign((Object)source);
	}
	public ChartTextStyle copy()
	{
		return (ChartTextStyle)clone();
	}
	/**
	 * The array length comes from count.mValue; a negative count makes Java throw
	 * NegativeArraySizeException. Every slot gets its own default style, so no entry is null.
	 */
	public static ChartTextStyle[] createArray(Int32 count)
	{
		ChartTextStyle[] items = new ChartTextStyle[count.mValue];
		for (Int32 index = new Int32(0); Int32.lessThan(index, count).mValue; Int32.increment(index))
		{
			items[index.mValue] = new ChartTextStyle();
		}
		return items;
	}
	/**
	 * Null or a different type gives false at once; after that, fields are checked in declaration
	 * order and the first mismatch returns false.
	 */
	protected Boolean fieldsEqual(Object obj)
	{
		if (Object.areEqual(obj, (Object)null).mValue)
		{
			return new Boolean(false);
		}
		if (Boolean.not(new Boolean(obj instanceof ChartTextStyle)).mValue)
		{
			return new Boolean(false);
		}
		if (Boolean.not(((Object)border).netEquals((Object)((ChartTextStyle)obj).border)).mValue)
		{
			return new Boolean(false);
		}
		if (Boolean.not(background.netEquals(((ChartTextStyle)obj).background)).mValue)
		{
			return new Boolean(false);
		}
		if (Boolean.not(shadow.netEquals(((ChartTextStyle)obj).shadow)).mValue)
		{
			return new Boolean(false);
		}
		if (Boolean.not(glow.netEquals(((ChartTextStyle)obj).glow)).mValue)
		{
			return new Boolean(false);
		}
		if (Boolean.not(outline.netEquals(((ChartTextStyle)obj).outline)).mValue)
		{
			return new Boolean(false);
		}
		if (Boolean.not(brush.netEquals(((ChartTextStyle)obj).brush)).mValue)
		{
			return new Boolean(false);
		}
		if (Boolean.not(font.netEquals(((ChartTextStyle)obj).font)).mValue)
		{
			return new Boolean(false);
		}
		// The other style's value fields are compared as copies produced by copyValue and
		// cloneUnderlying, not as its own instances.
		if (Boolean.not(alpha.netEquals(((ChartTextStyle)obj).alpha.copyValue())).mValue)
		{
			return new Boolean(false);
		}
		if (Boolean.not(underlineStyle.netEquals(((ChartTextStyle)obj).underlineStyle.cloneUnderlying())).mValue)
		{
			return new Boolean(false);
		}
		if (Boolean.not(spacing.netEquals(((ChartTextStyle)obj).spacing.copyValue())).mValue)
		{
			return new Boolean(false);
		}
		return new Boolean(true);
	}
	/**
	 * Starting from 0, every field's hash is folded in, in the same order fieldsEqual compares
	 * them.
	 */
	protected Int32 computeHash()
	{
		Int32 hash = new Int32(0);
		Int32.accumulate(hash, ((Object)border).getHashCodeValue());
		Int32.accumulate(hash, background.getHash());
		Int32.accumulate(hash, shadow.getHash());
		Int32.accumulate(hash, glow.getHash());
		Int32.accumulate(hash, outline.getHash());
		Int32.accumulate(hash, brush.getHash());
		Int32.accumulate(hash, font.getHash());
		Int32.accumulate(hash, alpha.getHashCodeValue());
		Int32.accumulate(hash, underlineStyle.getHashCodeValue());
		Int32.accumulate(hash, spacing.getHashCodeValue());
		return hash;
	}	
	public void initialize()
	{
	}
	
	// Serialization
	private static final long serialVersionUID = -172019707;

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	/**
	 * The leading byte is always 0; the fields that follow must stay in this order because
	 * readObject reads them by position.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException 
	{
		// format version byte
		stream.write(0);
		stream.writeObject(border);
		stream.writeObject(background);
		stream.writeObject(shadow);
		stream.writeObject(glow);
		stream.writeObject(outline);
		stream.writeObject(brush);
		stream.writeObject(font);
		stream.writeObject(alpha);
		stream.writeObject(underlineStyle);
		stream.writeObject(spacing);
	}
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		// The version byte is read so the field reads line up, but its value is not checked.
		@SuppressWarnings("unused")
		int version = stream.readByte();
		// reset runs first, yet the value fields it creates are then replaced by the instances
		// read from the stream.
		reset();
		border = (ItemPainter)stream.readObject();
		background = (Pen)stream.readObject();
		shadow = (Pen)stream.readObject();
		glow = (Pen)stream.readObject();
		outline = (Pen)stream.readObject();
		brush = (SolidBrush)stream.readObject();
		font = (Font)stream.readObject();
		alpha = (Int32)stream.readObject();
		underlineStyle = (Underlying)stream.readObject();
		spacing = (Int32)stream.readObject();
	}	
	
	/**
	 * Goes through copy, which returns the result of clone cast to ChartTextStyle.
	 */
	public com.belnevo.sfxnet.internal.CloneableBase createClone()
	{
		return copy();
	}
}
