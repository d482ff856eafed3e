/*
 * Holds an optional font override for a chart element. When reading, resolveFont falls back to a
 * renderer's font or a default font. When writing, setFont, resetFont and applyFont release or
 * replace the font this state holds. Equality and hashing compare only the font.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.Layoutable;

public final class FontState extends IEnumValue implements Layoutable
{
	private Font font = null;

	public FontState()
	{
		initialize();
	}

	public boolean isFontUnset()
	{
		return (this.font == null);
	}

	/**
	 * Lookup order is the own font, then the renderer's font, then a newly created default. A
	 * state with no font and a null renderer therefore still returns a font.
	 */
	public Font resolveFont(Drawable renderer)
	{
		if (this.font != null)
			return this.font;
		else if (renderer != null)
			return renderer.getFont();
		else
			return ChartRenderHelper.createDefaultFont();
	}

	public void setFont(Font value)
	{
		// Releasing happens only when the font actually changes, so setting the same Font again
		// never disposes it.
		if (this.font != value)
		{
			// Release the previously held font before replacing it
			ChartRenderHelper.OwnedFontHolder holder = new ChartRenderHelper.OwnedFontHolder(this.font, false);
			ChartRenderHelper.disposeFont(holder);
			this.font = holder.font;
		}
		this.font = value;
	}

	public void applyFont(String path, ChartPropertyBag properties)
	{
		// The property bag is seeded with the current font under the given path, and whatever font
		// it leaves in the property replaces this state's font.
		ChartPropertyBag.FontProperty prop = new ChartPropertyBag.FontProperty(path, this.font);
		properties.setFontProperty(prop);
		this.font = prop.font;
	}

	/** Layoutable's name: releases the font this state owns. */
	public void dispose() { resetFont(); }

	public void resetFont()
	{
		ChartRenderHelper.OwnedFontHolder holder = new ChartRenderHelper.OwnedFontHolder(this.font, false);
		ChartRenderHelper.disposeFont(holder);
		this.font = holder.font;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
	{
		super.assign((FontState)source);
		// Both states then refer to the same Font object.
		this.font = ((FontState)source).font;
		return this;
	}

	public FontState copyFrom(FontState source)
	{
		return (FontState)this.assign(source);
	}

	public FontState duplicate()
	{
		return (FontState)this.memberwiseClone();
	}

	public static FontState[] createArray(int size)
	{
		// Every slot gets its own fresh instance, so no two entries share a font; a size of zero
		// gives an empty array.
		FontState[] result = new FontState[size];
		for (int i = 0; i < size; i++)
			result[i] = new FontState();
		return result;
	}

	protected boolean valueEquals(com.belnevo.sfxnet.System.Object o)
	{
		if (o == null)
			return false;
		if (!(o instanceof FontState))
			return false;
		// Two states with no font are equal. Otherwise the fonts are compared with isSameAs, not
		// by reference.
		if (this.font == null ? ((FontState)o).font != null : !this.font.isSameAs(((FontState)o).font))
			return false;
		return true;
	}

	protected int valueHashCode()
	{
		int value = 0;
		// A state with no font hashes to zero, which matches valueEquals treating two unset states
		// as equal.
		value += (this.font == null) ? 0 : this.font.getHash().mValue;
		return value;
	}

	public void initialize()
	{
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}

	public IEnumValue copy()
	{
		return (FontState)this.duplicate();
	}
}
