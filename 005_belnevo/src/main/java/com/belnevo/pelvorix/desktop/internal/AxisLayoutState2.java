package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * The font of an element (an axis, a title): an optional font of its own. A null font means unset,
 * and getFont then gives the owner's font instead.
 */
public final class AxisLayoutState2 extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private Font font = null;

	public Boolean isDefault()
	{
		return new Boolean(this.font == null);
	}

	/**
	 * Fallback order: own font, then the owner's font, then a freshly created default when there is
	 * no owner.
	 */
	public Font getFont(ChartOwner owner)
	{
		if (this.font != null)
			return this.font;
		else if (owner != null)
			return owner.getFont();
		else
			return ChartDrawingHelper.createDefaultFont();
	}

	public Font getFont(ChartElement5 owner)
	{
		if (this.font != null)
			return this.font;
		else if (owner != null)
			return owner.getFont();
		else
			return ChartDrawingHelper.createDefaultFont();
	}

	public void setFont(Font value)
	{
		if (this.font != value)
		{
			// Release the previously held font before replacing it
			reset();
		}
		this.font = value;
	}

	/**
	 * Exchanges the font with the store under the given name; the store may replace it.
	 */
	public void serialize(String name, PersistenceContext store)
	{
		PersistenceContext.FontArgs args = new PersistenceContext.FontArgs(name, this.font);
		store.exchange(args);
		this.font = args.font;
	}

	public void persist(String name, PersistenceContext store) { serialize(name, store); }

	/**
	 * Releases the font this state owns; a font given by a caller is not owned and stays.
	 */
	public void reset()
	{
		ChartDrawingHelper.OwnedFontHolder holder = new ChartDrawingHelper.OwnedFontHolder(this.font, new Boolean(false));
		ChartDrawingHelper.disposeFontIfOwned(holder);
		this.font = holder.font;
	}

	public void dispose() { reset(); }

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
	{
		// Copies the reference only, so both states then hold the same Font object.
		this.font = ((AxisLayoutState2)source).font;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
}
