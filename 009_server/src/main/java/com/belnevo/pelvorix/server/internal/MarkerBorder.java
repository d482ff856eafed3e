/*
 * Presents marker border settings (visibility, effect, colour, width, dash style, between-segments
 * and use-for-lines) as a view over a PointAttributes store, holding no values of its own. Each
 * getter reads the entry for its AttributeCode, and each setter writes that entry and then asks
 * the store to invalidate with flags suited to the change. The serialization checks and
 * resetBorder branch on whether the store is a GlobalAttributes. In that case they compare against
 * fixed defaults or edit the style info directly; otherwise they test or remove the entry set on
 * this element.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * Border settings of markers, kept in the point attributes.
 */
public final class MarkerBorder extends Object {
	/**
	 * This may be a GlobalAttributes, which switches the serialization checks and resetBorder to
	 * global defaults.
	 */
	private PointAttributes	attributes;

	public MarkerBorder(PointAttributes attributes) {
		super();

		this.attributes				= (PointAttributes) null;
		this.attributes				= attributes;
	}

	public Boolean					getVisible() {
		// Getters pass true as the getFromGlobal flag, while the serialization checks and setColor
		// pass false and read a null result as not set on this element.
		return (Boolean) getAttribute(AttributeCode.Border_Visible.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void						setVisible(Boolean value) {
		setAttribute(AttributeCode.Border_Visible.mUnderlyingValue.copy(), value.copy());
		applyRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
	}

	public BorderEffect.Underlying	getEffect() {
		return (BorderEffect.Underlying) getAttribute(AttributeCode.Border_Effect.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void						setEffect(BorderEffect.Underlying value) {
		setAttribute(AttributeCode.Border_Effect.mUnderlyingValue.copy(), value.copy());
		// An effect change also raises SizeChanged. Colour, width, style and visibility request
		// only InvalidateAll, and the two segment and line flags request only Invalidate.
		applyRepaint(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue,RepaintFlags.InvalidateAll.mUnderlyingValue).copy());
	}

	public Color					getColor() {
		return (Color) getAttribute(AttributeCode.Border_Color.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void						setColor(Color value) {
		// a locally set effect other than None is replaced by None
		Object		effect	= getAttribute(AttributeCode.Border_Effect.mUnderlyingValue.copy(), new Boolean(false));
		if(Object.notEquals(effect, (Object) null).mValue) {
			if(BorderEffect.Underlying.notEquals((BorderEffect.Underlying) effect, BorderEffect.None.mUnderlyingValue).mValue) {
				setAttribute(AttributeCode.Border_Effect.mUnderlyingValue.copy(), BorderEffect.None.mUnderlyingValue.copy());
			}
		}
		setAttribute(AttributeCode.Border_Color.mUnderlyingValue.copy(), value.copy());
		applyRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
	}

	public Int16					getWidth() {
		return (Int16) getAttribute(AttributeCode.Border_Width.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void						setWidth(Int16 value) {
		setAttribute(AttributeCode.Border_Width.mUnderlyingValue.copy(), value.copy());
		applyRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
	}

	public DashStyle.Underlying		getStyle() {
		return (DashStyle.Underlying) getAttribute(AttributeCode.Border_Style.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void						setStyle(DashStyle.Underlying value) {
		setAttribute(AttributeCode.Border_Style.mUnderlyingValue.copy(), value.copy());
		applyRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
	}

	public Boolean					getBetweenSegments() {
		return (Boolean) getAttribute(AttributeCode.Border_BetweenSegments.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void						setBetweenSegments(Boolean value) {
		setAttribute(AttributeCode.Border_BetweenSegments.mUnderlyingValue.copy(), value.copy());
		applyRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
	}

	public Boolean					getUseForLines() {
		return (Boolean) getAttribute(AttributeCode.Border_UseForLines.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void						setUseForLines(Boolean value) {
		setAttribute(AttributeCode.Border_UseForLines.mUnderlyingValue.copy(), value.copy());
		applyRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
	}

	/**
	 * Every getter and setter reaches the attribute store through these helpers, keyed by the
	 * code's numeric value.
	 */
	private Object					getAttribute(AttributeCode.Underlying code, Boolean getFromGlobal) {
		return attributes.getValue2(code.mValue, getFromGlobal.mValue);
	}

	private void					setAttribute(AttributeCode.Underlying code, Object value) {
		attributes.setValue(code.mValue, value);
	}

	private void					clearAttribute(AttributeCode.Underlying code) {
		attributes.removeValue(code.mValue);
	}

	private void					applyRepaint(RepaintFlags.Underlying flags) {
		attributes.invalidate(flags.mValue);
	}

	/**
	 * Overload for flags typed as Object; anything that is not a RepaintFlags.Underlying fails the
	 * cast.
	 */
	private void						applyRepaint(Object flags) { applyRepaint((RepaintFlags.Underlying) flags); }

	@Override
	public String					toNetString() {
		// The display text is fixed and does not reflect any attribute.
		return new String("Border (Markers)");
	}

	public Boolean					ShouldSerializeVisible() {
		if(attributes instanceof GlobalAttributes) {
			// Globally, visibility defaults to true, so it is serialized only when hidden.
			// Locally, any value stored on this element is serialized.
			return Boolean.not(getVisible());
		} else {
			return Object.notEquals(getAttribute(AttributeCode.Border_Visible.mUnderlyingValue.copy(), new Boolean(false)), (Object) null);
		}
	}

	public Boolean					shouldSerializeEffect() {
		if(attributes instanceof GlobalAttributes) {
			// The global default effect is Dark, so only other effects are serialized.
			return BorderEffect.Underlying.notEquals(getEffect(), BorderEffect.Dark.mUnderlyingValue);
		} else {
			return Object.notEquals(getAttribute(AttributeCode.Border_Effect.mUnderlyingValue.copy(), new Boolean(false)), (Object) null);
		}
	}

	public Boolean					ShouldSerializeColor() {
		if(attributes instanceof GlobalAttributes) {
			// The global colour is checked on the style info's outline colour and is serialized
			// whenever that colour is not empty, not compared to a fixed colour.
			return Boolean.not(attributes.getStyleInfo().outlineColor.isEmpty());
		} else {
			return Object.notEquals(getAttribute(AttributeCode.Border_Color.mUnderlyingValue.copy(), new Boolean(false)), (Object) null);
		}
	}

	public Boolean					shouldSerializeWidth() {
		if(attributes instanceof GlobalAttributes) {
			// Width is widened to Int32 and compared with the global default of 1; for example,
			// width 2 serializes and width 1 does not.
			return Int32.notEquals(Int32.fromInt16(getWidth()), new Int32(1));
		} else {
			return Object.notEquals(getAttribute(AttributeCode.Border_Width.mUnderlyingValue.copy(), new Boolean(false)), (Object) null);
		}
	}

	public Boolean					ShouldSerializeStyle() {
		if(attributes instanceof GlobalAttributes) {
			return DashStyle.Underlying.notEquals(getStyle(), DashStyle.Solid.mUnderlyingValue);
		} else {
			return Object.notEquals(getAttribute(AttributeCode.Border_Style.mUnderlyingValue.copy(), new Boolean(false)), (Object) null);
		}
	}

	public void						resetBorder() {
		if(attributes instanceof GlobalAttributes) {
			// Global reset writes Black and Dark straight into the style info instead of going
			// through setAttribute, so no invalidate is issued.
			attributes.getStyleInfo().outlineColor.set(Color.Black);
			attributes.getStyleInfo().borderEffect = BorderEffect.Dark.mUnderlyingValue.mValue;
		} else {
			// Local reset removes only the colour and effect entries, so width, style, visibility
			// and the two line flags keep their values.
			clearAttribute(AttributeCode.Border_Color.mUnderlyingValue.copy());
			clearAttribute(AttributeCode.Border_Effect.mUnderlyingValue.copy());
		}
	}

	@Override
	public Object					copyFrom(Object source) {
		super.copyFrom((MarkerBorder) source);

		// Copies the reference, so both borders then read and write the same attributes store.
		this.attributes				= ((MarkerBorder) source).attributes;

		return this;
	}

	public static Assembly			GetAssembly() {
		return new PelvoRix_WebForms();
	}
};
