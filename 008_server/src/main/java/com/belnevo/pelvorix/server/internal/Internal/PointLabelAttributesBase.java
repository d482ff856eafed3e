/*
 * Holds the display settings of a chart point label (visibility, angle, alignment, font, colours,
 * border, offset, format and rich text) as a copyable value type. handleChange exchanges these
 * fields with a ChartPropertyBag in three groups, and a copies every field from another instance.
 * computeHash and valueEquals give hashing and equality over the same twelve fields. The colour
 * and offset members are mutable objects updated in place, and resetObjects gives an instance
 * fresh ones of its own.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import java.util.Objects;

public final class PointLabelAttributesBase extends com.belnevo.sfxnet.internal.ValueType implements com.belnevo.pelvorix.server.internal.ChangeListener {

	public boolean visible = false;
	public short angle = 0;
	public int alignment = 0;
	public int lineAlignment = 0;
	public com.belnevo.sfxnet.System.Drawing.Font font = null;
	/**
	 * Colour and offset objects are written through set rather than replaced, except in
	 * resetObjects.
	 */
	public com.belnevo.sfxnet.System.Drawing.Color textColor = new com.belnevo.sfxnet.System.Drawing.Color();
	public com.belnevo.sfxnet.System.Drawing.Color backColor = new com.belnevo.sfxnet.System.Drawing.Color();
	public com.belnevo.sfxnet.System.Drawing.Color borderColor = new com.belnevo.sfxnet.System.Drawing.Color();
	public short borderWidth = 0;
	public com.belnevo.sfxnet.System.Drawing.Point offset = new com.belnevo.sfxnet.System.Drawing.Point();
	public String format = null;
	public boolean richText = false;

	public PointLabelAttributesBase() {
		init();
	}

	/**
	 * The bag's row count is read as a bit mask that picks groups: 0x0001 for layout and text
	 * settings, 0x0010 for colours and border width, 0x0002 for the font. For example, 0x0011
	 * handles the first two groups and leaves the font alone. Within a group, each property is
	 * seeded with the field's value, and the field takes the property's value after the bag call.
	 */
	public void handleChange(boolean writeMode, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) {
		int version = bag.getRowCount();
		if ((version & 0x0001) != 0) {
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.BooleanProperty pVisible = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.BooleanProperty("Visible", visible, false);
			bag.setBooleanProperty(pVisible);
			visible = pVisible.value;
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.ShortRangeProperty pAngle = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.ShortRangeProperty("Angle", angle, (short) 0);
			bag.setShortRangeProperty(pAngle);
			angle = pAngle.value;
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.StringProperty pFormat = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.StringProperty("Format", format);
			bag.setStringProperty(pFormat);
			format = pFormat.value;
			// The alignment ints go through TextAlignment.Underlying both ways, because
			// resolveEnum is given and returns those objects rather than ints.
			alignment = com.belnevo.sfxnet.internal.TextAlignment.Underlying.fromObject(bag.resolveEnum("Alignment", com.belnevo.sfxnet.internal.TextAlignment.Underlying.toObject(alignment), com.belnevo.sfxnet.internal.TextAlignment.Underlying.toObject(1)));
			lineAlignment = com.belnevo.sfxnet.internal.TextAlignment.Underlying.fromObject(bag.resolveEnum("LineAlignment", com.belnevo.sfxnet.internal.TextAlignment.Underlying.toObject(lineAlignment), com.belnevo.sfxnet.internal.TextAlignment.Underlying.toObject(2)));
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.StreamProperty pOffset = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.StreamProperty("Offset", offset);
			bag.setStreamProperty(pOffset);
			// offset and the colours below are copied into the existing objects with set, so other
			// references to these objects see the new values.
			offset.set(pOffset.point);
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.BooleanProperty pRichText = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.BooleanProperty("RichText", richText, false);
			bag.setBooleanProperty(pRichText);
			richText = pRichText.value;
		}
		if ((version & 0x0010) != 0) {
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.ColorProperty pTextColor = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.ColorProperty("TextColor", textColor);
			bag.setColorProperty(pTextColor);
			textColor.set(pTextColor.color);
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.ColorProperty pBackColor = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.ColorProperty("BackColor", backColor);
			bag.setColorProperty(pBackColor);
			backColor.set(pBackColor.color);
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.ColorProperty pBorderColor = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.ColorProperty("BorderColor", borderColor);
			bag.setColorProperty(pBorderColor);
			borderColor.set(pBorderColor.color);
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.ShortRangeProperty pBorderWidth = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.ShortRangeProperty("BorderWidth", borderWidth, (short) 1);
			bag.setShortRangeProperty(pBorderWidth);
			borderWidth = pBorderWidth.value;
		}
		if ((version & 0x0002) != 0) {
			com.belnevo.pelvorix.server.internal.ChartPropertyBag.FontProperty pFont = new com.belnevo.pelvorix.server.internal.ChartPropertyBag.FontProperty("Font", font);
			bag.setFontProperty(pFont);
			font = pFont.font;
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object rhs) {
		// Primitives, font and format are assigned, so font is shared with rhs; the colours and
		// offset are copied into this instance's own objects. rhs must be a
		// PointLabelAttributesBase or the cast fails.
		super.a((PointLabelAttributesBase) rhs);
		visible = ((PointLabelAttributesBase) rhs).visible;
		angle = ((PointLabelAttributesBase) rhs).angle;
		alignment = ((PointLabelAttributesBase) rhs).alignment;
		lineAlignment = ((PointLabelAttributesBase) rhs).lineAlignment;
		font = ((PointLabelAttributesBase) rhs).font;
		textColor.set(((PointLabelAttributesBase) rhs).textColor);
		backColor.set(((PointLabelAttributesBase) rhs).backColor);
		borderColor.set(((PointLabelAttributesBase) rhs).borderColor);
		borderWidth = ((PointLabelAttributesBase) rhs).borderWidth;
		offset.set(((PointLabelAttributesBase) rhs).offset);
		format = ((PointLabelAttributesBase) rhs).format;
		richText = ((PointLabelAttributesBase) rhs).richText;
		return this;
	}
	
	@Override
	public void resetFields() {
		// The base reset runs first, then resetObjects gives this instance new colour and offset
		// objects.
		super.resetFields();
		resetObjects();
	}
	
	/**
	 * Replaces the four mutable members with new default instances, so this object stops sharing
	 * them with any other; font and format keep their references.
	 */
	public void resetObjects() {
		textColor = new com.belnevo.sfxnet.System.Drawing.Color();
		backColor = new com.belnevo.sfxnet.System.Drawing.Color();
		borderColor = new com.belnevo.sfxnet.System.Drawing.Color();
		offset = new com.belnevo.sfxnet.System.Drawing.Point();
	}

	public PointLabelAttributesBase copyFrom(PointLabelAttributesBase rhs) {
		return (PointLabelAttributesBase) a((com.belnevo.sfxnet.System.Object) rhs);
	}

	public PointLabelAttributesBase copy() {
		return (PointLabelAttributesBase) super.copy();
	}
	
	/**
	 * Every slot gets a new instance, so no element is null; a negative size throws
	 * NegativeArraySizeException.
	 */
	public static PointLabelAttributesBase[] createArray(int size) {
		PointLabelAttributesBase[] result = new PointLabelAttributesBase[size];
		for (int i = 0; i < size; ++i)
			result[i] = new PointLabelAttributesBase();
		
		return result;
	}
	
	/**
	 * Sums the hashes of the same twelve fields that valueEquals compares, so equal values hash
	 * alike. A sum ignores order, so swapping textColor and backColor leaves the hash unchanged.
	 */
	protected int computeHash() {
		int result = 0;
		result += com.belnevo.sfxnet.System.Boolean.valueOf(visible).hashCodeInt();
		result += com.belnevo.sfxnet.System.Int16.box(angle).hashCodeInt();
		result += com.belnevo.sfxnet.internal.TextAlignment.Underlying.fromInt(alignment).hashCodeValue();
		result += com.belnevo.sfxnet.internal.TextAlignment.Underlying.fromInt(lineAlignment).hashCodeValue();
		result += Objects.hashCode(font);
		result += textColor.hashCode();
		result += backColor.hashCode();
		result += borderColor.hashCode();
		result += com.belnevo.sfxnet.System.Int16.box(borderWidth).hashCodeInt();
		result += offset.hashCode();
		result += Objects.hashCode(com.belnevo.sfxnet.System.String.box(format));
		result += com.belnevo.sfxnet.System.Boolean.valueOf(richText).hashCodeInt();
		return result;
	}

	/**
	 * Compares field by field and stops at the first difference; font and format use
	 * Objects.equals, so two nulls match.
	 */
	protected boolean valueEquals(com.belnevo.sfxnet.System.Object rhs) {
		if (rhs == null)
			return false;
		else if (!(rhs instanceof PointLabelAttributesBase))
			return false;
		else if (visible != ((PointLabelAttributesBase) rhs).visible)
			return false;
		else if (angle != ((PointLabelAttributesBase) rhs).angle)
			return false;
		else if (alignment != ((PointLabelAttributesBase) rhs).alignment)
			return false;
		else if (lineAlignment != ((PointLabelAttributesBase) rhs).lineAlignment)
			return false;
		else if (!Objects.equals(font, ((PointLabelAttributesBase) rhs).font))
			return false;
		else if (!textColor.equalsColor(((PointLabelAttributesBase) rhs).textColor.copyColor()))
			return false;
		else if (!backColor.equalsColor(((PointLabelAttributesBase) rhs).backColor.copyColor()))
			return false;
		else if (!borderColor.equalsColor(((PointLabelAttributesBase) rhs).borderColor.copyColor()))
			return false;
		else if (borderWidth != ((PointLabelAttributesBase) rhs).borderWidth)
			return false;
		else if (!com.belnevo.sfxnet.System.Drawing.Point.equal(offset, ((PointLabelAttributesBase) rhs).offset.copy()))
			return false;
		else if (!Objects.equals(format, ((PointLabelAttributesBase) rhs).format))
			return false;
		else if (richText != ((PointLabelAttributesBase) rhs).richText)
			return false;
		return true;
	}

	/**
	 * Called by the constructor and does nothing here.
	 */
	public void init() {
	}

	public com.belnevo.sfxnet.internal.ValueType copyAsValueType() {
		return copy();
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
