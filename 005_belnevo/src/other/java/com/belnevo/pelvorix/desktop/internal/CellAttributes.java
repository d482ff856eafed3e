/*
 * Holds per-cell look settings: back, text and border colors, a font style and a border width.
 * Each setter stores its value and then asks the owner ChartContext, when one is set, to repaint
 * with RepaintFlags.DataGrid. applyProperties moves the values through a PropertyStore by name.
 * mergeFrom overlays only set values from other attributes, while copyFrom and the custom
 * serialization carry them over whole.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CellAttributes extends com.belnevo.sfxnet.internal.CopyableObject implements Scrollable, Appearance, IPersistable, Serializable
{
	/**
	 * Built from -1 and used by both constructors. mergeFrom skips any font style for which
	 * FontStyle.a.f gives -1.
	 */
	private static final FontStyle.a defaultFontStyle = new FontStyle.a(-1);
	private ChartContext owner = (ChartContext)null;
	private Color backColor = new Color();
	private Color textColor = new Color();
	private Color borderColor = new Color();
	private FontStyle.a fontStyle = new FontStyle.a();
	/**
	 * Set to -1 by the no-argument constructor; -1 is also the default given to the BorderWidth
	 * property in applyProperties.
	 */
	private Int32 borderWidth = new Int32(0);
	private static final long serialVersionUID = -1191000568L;

	public CellAttributes()
	{
		// The owner-taking constructor sets only the font style default, so its borderWidth keeps
		// the plain field value.
		fontStyle.a(CellAttributes.defaultFontStyle);
		borderWidth.assign(Int32.opUnaryNegation(new Int32(1)));
		return;
	}

	public CellAttributes(ChartContext owner)
	{
		this.owner = owner;
		fontStyle.a(CellAttributes.defaultFontStyle);
		return;
	}

	public Color getBackColor()
	{
		return backColor;
	}

	/**
	 * Like the other setters, it stores the value and then calls invalidate, which repaints only
	 * when an owner is set.
	 */
	public void setBackColor(Color value)
	{
		backColor.set(value);
		invalidate();
		return;
	}

	public Color getTextColor()
	{
		return textColor;
	}

	public void setTextColor(Color value)
	{
		textColor.set(value);
		invalidate();
		return;
	}

	public Color getBorderColor()
	{
		return borderColor;
	}

	public void setBorderColor(Color value)
	{
		borderColor.set(value);
		invalidate();
		return;
	}

	public FontStyle.a getFontStyle()
	{
		return fontStyle;
	}

	public void setFontStyle(FontStyle.a value)
	{
		fontStyle.a(value);
		invalidate();
		return;
	}

	public Int32 getBorderWidth()
	{
		return borderWidth;
	}

	public void setBorderWidth(Int32 value)
	{
		borderWidth.assign(value);
		invalidate();
		return;
	}

	public void setOwner(ChartContext value)
	{
		owner = value;
		return;
	}

	public com.belnevo.sfxnet.System.Boolean hasOwner()
	{
		return com.belnevo.sfxnet.System.Object.notEqual(owner, (ChartContext)null);
	}

	public com.belnevo.sfxnet.System.Object getOwner()
	{
		return (com.belnevo.sfxnet.System.Object)owner;
	}

	/**
	 * The value is cast to ChartContext, so an object of any other type throws ClassCastException.
	 */
	public void assignOwner(com.belnevo.sfxnet.System.Object value)
	{
		(this instanceof Scrollable ? this : (Scrollable)null).setOwner((ChartContext)value);
		return;
	}

	/**
	 * Each field is wrapped with its name in a property and passed to ps.exchange. The field is
	 * then set from the property's value afterwards. BorderWidth carries -1 as its default, and
	 * FontStyle carries the default style.
	 */
	public void applyProperties(com.belnevo.sfxnet.System.Boolean isClear, PropertyStore ps)
	{
		PropertyStore.ColorProperty backCol = new PropertyStore.ColorProperty(new com.belnevo.sfxnet.System.String("BackColor"), backColor);
		ps.exchange(backCol).discard();
		backColor.set(backCol.value);
		PropertyStore.ColorProperty foreCol = new PropertyStore.ColorProperty(new com.belnevo.sfxnet.System.String("TextColor"), textColor);
		ps.exchange(foreCol).discard();
		textColor.set(foreCol.value);
		PropertyStore.ColorProperty borderCol = new PropertyStore.ColorProperty(new com.belnevo.sfxnet.System.String("BorderColor"), borderColor);
		ps.exchange(borderCol).discard();
		borderColor.set(borderCol.value);
		PropertyStore.IntProperty borderW = new PropertyStore.IntProperty(new com.belnevo.sfxnet.System.String("BorderWidth"), borderWidth, Int32.opUnaryNegation(new Int32(1)));
		ps.exchange(borderW).discard();
		borderWidth.assign(borderW.value);
		fontStyle.a((FontStyle.a)ps.exchange(new com.belnevo.sfxnet.System.String("FontStyle"), fontStyle.jl(), CellAttributes.defaultFontStyle.jl()));
		return;
	}

	// Copies only the values that are set in the given attributes.
	public com.belnevo.sfxnet.System.Boolean mergeFrom(CellAttributes from)
	{
		// A null source changes nothing and returns false; any other source returns true, even if
		// no value was copied.
		if (notEqual(from, (CellAttributes)null).mValue)
		{
			if (Color.c(from.getBackColor().copyColor(), Color.Empty.copyColor()).mValue)
			{
				backColor.set(from.getBackColor());
			}
			if (Color.c(from.getTextColor().copyColor(), Color.Empty.copyColor()).mValue)
			{
				textColor.set(from.getTextColor());
			}
			if (Color.c(from.getBorderColor().copyColor(), Color.Empty.copyColor()).mValue)
			{
				borderColor.set(from.getBorderColor());
			}
			if (Int32.notEqual(FontStyle.a.f(from.getFontStyle()), Int32.opUnaryNegation(new Int32(1))).mValue)
			{
				fontStyle.a(from.getFontStyle());
			}
			// A border width of 0 or -1 is not copied, so it cannot replace a width already set
			// here.
			if (Int32.greater(from.getBorderWidth(), new Int32(0)).mValue)
			{
				borderWidth.assign(from.getBorderWidth());
			}
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		else
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
	}

	private void invalidate()
	{
		if (com.belnevo.sfxnet.System.Object.notEqual(owner, (ChartContext)null).mValue)
		{
			owner.repaint(RepaintFlags.DataGrid.mUnderlyingValue.copy());
		}
		return;
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super.copyFrom((CellAttributes)source);
		// owner is shared with the source rather than copied as a value.
		owner = ((CellAttributes)source).owner;
		backColor.set(((CellAttributes)source).backColor);
		textColor.set(((CellAttributes)source).textColor);
		borderColor.set(((CellAttributes)source).borderColor);
		fontStyle.a(((CellAttributes)source).fontStyle);
		borderWidth.assign(((CellAttributes)source).borderWidth);
		return this;
	}

	@Override
	public void clearAll()
	{
		super.clearAll();
		initFields();
		return;
	}

	/**
	 * Only fresh objects are made here. The owner is kept, and neither defaultFontStyle nor the -1
	 * border width is applied again.
	 */
	public void initFields()
	{
		backColor = new Color();
		textColor = new Color();
		borderColor = new Color();
		fontStyle = new FontStyle.a();
		borderWidth = new Int32();
		return;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	
	/**
	 * owner is not written, so a deserialized object has no owner. Its setters then repaint
	 * nothing until setOwner or assignOwner gives it one.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException{
		out.write(0);
		out.writeObject(backColor);
		out.writeObject(textColor);
		out.writeObject(borderColor);
		out.writeObject(fontStyle);
		out.writeObject(borderWidth);
	}
	
	/**
	 * Reads the leading byte and then the fields in writeObject's order.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		int bb = in.readByte();
		initFields();
		this.backColor = (Color) in.readObject();
		this.textColor = (Color) in.readObject();
		this.borderColor = (Color) in.readObject();
		this.fontStyle = (FontStyle.a) in.readObject();
		this.borderWidth = (Int32) in.readObject();
	}
}
