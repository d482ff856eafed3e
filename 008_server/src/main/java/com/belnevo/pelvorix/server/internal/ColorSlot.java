package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * A color property of a chart part. While no color of its own is set (the default), the color is
 * the one the holder (a Drawable) gives for the slot's element index; a color set explicitly wins.
 * The color is kept as an ARGB integer; 0 (Color.Empty) means none is set.
 */
public final class ColorSlot extends com.belnevo.sfxnet.System.Object
{
	private int index = 0;
	private int argb = 0;

	/**
	 * Takes the element index and drops any explicit color.
	 */
	public void initialize( int index )
		{
			this.index = index;
			this.argb = 0;
		}

	public int getIndex()
		{
			return this.index;
		}

	public void setIndex( int index )
		{
			this.index = index;
		}

	/**
	 * True while the slot follows its element color, that is, no explicit color is set.
	 */
	public boolean hasColor()
		{
			return this.argb == 0;
		}

	public boolean isDefault()
		{
			return hasColor();
		}

	public boolean isColorUnset()
		{
			return hasColor();
		}

	/**
	 * The explicit color if one is set; otherwise the holder's color for the element index, or
	 * Color.Empty without a holder.
	 */
	public Color resolveColor( Drawable holder )
		{
			if (this.argb != 0)
				return Color.fromArgb(new Int32(this.argb));
			if (holder != null)
				return holder.getColor(this.index);
			return Color.Empty;
		}

	public void setColor( Color value )
		{
			this.argb = value.toArgb().mValue;
		}

	public void setColor( int argb )
		{
			this.argb = argb;
		}

	public void setColor( Int32 argb ) { setColor(argb.mValue); }

	public void setArgb( int argb )
		{
			setColor(argb);
		}

	/**
	 * Follows another element color from now on.
	 */
	public void setElementColor( int index )
		{
			initialize(index);
		}

	/**
	 * Hands the explicit color to the bag under key and keeps what the bag leaves in it.
	 */
	public void applyChange( String key, ChartPropertyBag bag )
		{
			ChartPropertyBag.ColorProperty property = new ChartPropertyBag.ColorProperty(key, this.argb == 0 ? Color.Empty : Color.fromArgb(new Int32(this.argb)));
			bag.setColorProperty(property);
			setColor(property.color);
		}

	public void serialize( String key, ChartPropertyBag serializer ) { applyChange(key, serializer); }

	public ColorSlot copyFrom( ColorSlot source )
		{
			this.index = source.index;
			this.argb = source.argb;
			return this;
		}

	public ColorSlot assign( ColorSlot source )
		{
			return copyFrom(source);
		}

	public ColorSlot copy()
		{
			return new ColorSlot().copyFrom(this);
		}

	public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
}
