/*
 * Exposes a marker outline's width, style, color, effect, visibility and two line options as
 * properties that read and write numeric keys in an owning PointAttributes, which holds the actual
 * values. Each setter stores its value and then passes a flag value to the owner's invalidate. The
 * ShouldSerialize methods decide which properties are written out. On a GlobalAttributes owner
 * they compare against fixed values; on other owners they report whether getValue with bAll false
 * returns a value for the key.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class MarkerBorderAttributes extends com.belnevo.sfxnet.System.Object
{
	/**
	 * It is assigned only by the constructor and _shallowCopyFrom, and every accessor goes through
	 * it, so a null owner makes each one throw.
	 */
	private PointAttributes pointAttributes = null;

	public MarkerBorderAttributes(PointAttributes pointAttributes)
	{
		this.pointAttributes = pointAttributes;
	};

	public boolean getBetweenSegments()
	{
		return com.belnevo.sfxnet.System.Boolean.unbox(getValue(36, true));
	};

	public void setBetweenSegments(boolean value)
	{
		setValue(36, com.belnevo.sfxnet.System.Boolean.box(value));
		// 32 is one bit of 1048608, so these setters report a subset of what setColor reports.
		markChanged(32);
	};

	public Color getColor()
	{
		return (Color)getValue(9, true);
	};

	public void setColor(Color value)
	{
		// Setting a color first writes 0 to the effect key, so an explicit color also puts the
		// effect back to 0.
		setValue(13, BorderEffect.Underlying.box(0));
		// A null color throws NullPointerException at copy().
		setValue(9, value.copy());
		markChanged(1048608);
	};

	public int getEffect()
	{
		return BorderEffect.Underlying.objectToInt(getValue(13, true));
	};

	public void setEffect(int value)
	{
		setValue(13, BorderEffect.Underlying.box(value));
		// 1048624 is 1048608 with the bit 16 also set, so an effect change passes one more flag
		// than the color, style, width and visibility setters.
		markChanged(1048624);
	};

	public int getStyle()
	{
		return DashStyle.Underlying.unbox(getValue(8, true));
	};

	public void setStyle(int value)
	{
		setValue(8, DashStyle.Underlying.box(value));
		markChanged(1048608);
	};

	public boolean getUseForLines()
	{
		return com.belnevo.sfxnet.System.Boolean.unbox(getValue(42, true));
	};

	public void setUseForLines(boolean value)
	{
		setValue(42, com.belnevo.sfxnet.System.Boolean.box(value));
		markChanged(32);
	};

	public boolean getVisible()
	{
		return com.belnevo.sfxnet.System.Boolean.unbox(getValue(24, true));
	};

	public boolean isUseForLines() { return getUseForLines(); }

	public boolean isVisible() { return getVisible(); }

	public void setVisible(boolean value)
	{
		setValue(24, com.belnevo.sfxnet.System.Boolean.box(value));
		markChanged(1048608);
	};

	public short getWidth()
	{
		return Int16.unbox(getValue(7, true));
	};

	public void setWidth(short value)
	{
		setValue(7, Int16.box(value));
		markChanged(1048608);
	};

	// Values are stored in the owning PointAttributes under numeric keys.
	private com.belnevo.sfxnet.System.Object getValue(int key, boolean bAll)
	{
		// bAll is passed through unchanged: getters pass true, and the ShouldSerialize checks pass
		// false.
		return pointAttributes.getValue2(key, bAll);
	};

	private void clearValue(int key)
	{
		pointAttributes.removeValue(key);
	};

	private void markChanged(int styleFlags)
	{
		pointAttributes.invalidate(styleFlags);
	};

	public void clearColorAndEffect()
	{
		clearValue(9);
		clearValue(13);
	};

	private void setValue(int key, com.belnevo.sfxnet.System.Object newValue)
	{
		pointAttributes.setValue(key, newValue);
	};

	public boolean ShouldSerializeColor()
	{
		// Unlike the other checks, the global case reads the owner's style info outline color
		// instead of key 9.
		return ((pointAttributes instanceof GlobalAttributes) ? (!pointAttributes.getStyleInfo().outlineColor.isEmpty().mValue) : (com.belnevo.sfxnet.System.Object.op_Inequality(getValue(9, false), null)));
	};

	public boolean shouldSerializeEffect()
	{
		return ((pointAttributes instanceof GlobalAttributes) ? (getEffect() != 3) : (com.belnevo.sfxnet.System.Object.op_Inequality(getValue(13, false), null)));
	};

	public boolean ShouldSerializeStyle()
	{
		return ((pointAttributes instanceof GlobalAttributes) ? (getStyle() != 0) : (com.belnevo.sfxnet.System.Object.op_Inequality(getValue(8, false), null)));
	};

	public boolean ShouldSerializeVisible()
	{
		// For example, on a GlobalAttributes an invisible outline is serialized and a visible one
		// is not.
		return ((pointAttributes instanceof GlobalAttributes) ? !getVisible() : (com.belnevo.sfxnet.System.Object.op_Inequality(getValue(24, false), null)));
	};

	public boolean ShouldSerializeWidth()
	{
		return ((pointAttributes instanceof GlobalAttributes) ? (getWidth() != 1) : (com.belnevo.sfxnet.System.Object.op_Inequality(getValue(7, false), null)));
	};

	@Override
	public String ToString()
	{
		return "Border (Markers)";
	};

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom)
	{
		super._shallowCopyFrom((MarkerBorderAttributes)copyFrom);
		pointAttributes = ((MarkerBorderAttributes)copyFrom).pointAttributes;
		return this;
	};

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	/** Marks the outline's drawing as changed (as its drawing setters do). */
	public void invalidate() { markChanged(1048608); }
}
