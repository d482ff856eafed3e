/*
 * Holds the resources one painted item uses: an optional Renderer, Brush and Pen fields, a
 * SolidBrush, a font, a line width, a style kind and a z-order. paintTo draws through the Renderer
 * when one is set and otherwise draws a point with stroke. dispose releases four of the brush and
 * pen fields. As a StructBase it copies through assignFrom and duplicate, and it compares and
 * hashes over all ten fields.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Bounds;

public final class PaintState extends com.belnevo.sfxnet.internal.StructBase implements AdornmentBase {

	/**
	 * init is empty, so a new instance has null references and the default values of its three
	 * value fields.
	 */
	public PaintState() {
		init();
	}

	public Renderer outline = (Renderer) null;

	public Brush stroke = (Brush) null;
	public Pen fillBrush = (Pen) null;
	public Pen hatchBrush = (Pen) null;
	public Brush outlinePen = (Brush) null;
	public SolidBrush solidBrush = (SolidBrush) null;
	public Font labelFont = (Font) null;
	public Int32 lineWidth = new Int32(0);
	public CommandStyles.Underlying styleKind = new CommandStyles.Underlying();
	public Int32 zOrder = new Int32(0);

	/**
	 * A non-null outline takes precedence; stroke is used only when outline is null.
	 */
	public void paintTo(Canvas surface, Bounds destination) {
		if (Object.opNotEquals(outline, (Renderer) null).mValue)
			outline.render(surface, destination.copy());
		else
			surface.drawPoint(stroke, destination.copy());
	}

	/**
	 * Each disposed field is then set to null, so a second call skips it. outline, outlinePen and
	 * labelFont are left untouched.
	 */
	public void dispose() {
		if (Pen.opNotEquals(fillBrush, (Pen) null).mValue) {
			fillBrush.dispose();
			fillBrush = (Pen) null;
		}
		if (Pen.opNotEquals(hatchBrush, (Pen) null).mValue) {
			hatchBrush.dispose();
			hatchBrush = (Pen) null;
		}
		if (Brush.opNotEquals(stroke, (Brush) null).mValue) {
			stroke.dispose();
			stroke = (Brush) null;
		}
		if (SolidBrush.opNotEquals(solidBrush, (SolidBrush) null).mValue) {
			solidBrush.dispose();
			solidBrush = (SolidBrush) null;
		}
	}

	/**
	 * The reference fields end up pointing at the source's objects, so disposing either instance
	 * disposes the shared brushes and pens. The three value fields are assigned into this
	 * instance's holders.
	 */
	@Override
	public Object assignFrom(Object source) {
		super.assignFrom((PaintState) source);
		outline = ((PaintState) source).outline;
		stroke = ((PaintState) source).stroke;
		fillBrush = ((PaintState) source).fillBrush;
		hatchBrush = ((PaintState) source).hatchBrush;
		outlinePen = ((PaintState) source).outlinePen;
		solidBrush = ((PaintState) source).solidBrush;
		labelFont = ((PaintState) source).labelFont;
		lineWidth.assign(((PaintState) source).lineWidth);
		styleKind.assign(((PaintState) source).styleKind);
		zOrder.assign(((PaintState) source).zOrder);
		return this;
	}

	/**
	 * Gives this instance new holders for its three value fields and leaves the references as they
	 * are.
	 */
	@Override
	public void renewFields() {
		super.renewFields();
		lineWidth = new Int32();
		styleKind = new CommandStyles.Underlying();
		zOrder = new Int32();
	}

	public PaintState copyFrom(PaintState value) {
		return (PaintState) assignFrom(value);
	}

	public PaintState duplicate() {
		return (PaintState) cloneObject();
	}

	/**
	 * Fills every slot with its own new instance, so no slot starts null. A count of zero gives an
	 * empty array, and a negative count makes the array allocation throw.
	 */
	public static PaintState[] createArray(Int32 count) {
		PaintState[] data = new PaintState[count.mValue];
		Int32 i = new Int32(0);

		while (Int32.lessThan(i, count).mValue) {
			data[i.mValue] = new PaintState();
			Int32.increment(i);
		}
		return data;
	}

	/**
	 * A null or non-PaintState argument is unequal. After that, fields are tested in order and the
	 * first mismatch returns false. A null reference field matches only a null field in obj, while
	 * a non-null one decides through its own equals method.
	 */
	protected Boolean isEqualTo(Object obj) {
		if (Object.opEquals(obj, (Object) null).mValue)
			return new Boolean(false);
		if (Boolean.not(new Boolean(obj instanceof PaintState)).mValue)
			return new Boolean(false);

		if (Boolean.not(outline == null ? new Boolean(((PaintState) obj).outline == null) : ((Object) outline).equalsBoxed((Object) ((PaintState) obj).outline)).mValue)
			return new Boolean(false);
		if (Boolean.not(stroke == null ? new Boolean(((PaintState) obj).stroke == null) : stroke.equalsObject(((PaintState) obj).stroke)).mValue)
			return new Boolean(false);
		if (Boolean.not(fillBrush == null ? new Boolean(((PaintState) obj).fillBrush == null) : fillBrush.equalsObject(((PaintState) obj).fillBrush)).mValue)
			return new Boolean(false);
		if (Boolean.not(hatchBrush == null ? new Boolean(((PaintState) obj).hatchBrush == null) : hatchBrush.equalsObject(((PaintState) obj).hatchBrush)).mValue)
			return new Boolean(false);
		if (Boolean.not(outlinePen == null ? new Boolean(((PaintState) obj).outlinePen == null) : outlinePen.equalsObject(((PaintState) obj).outlinePen)).mValue)
			return new Boolean(false);
		if (Boolean.not(solidBrush == null ? new Boolean(((PaintState) obj).solidBrush == null) : solidBrush.equalsObject(((PaintState) obj).solidBrush)).mValue)
			return new Boolean(false);
		if (Boolean.not(labelFont == null ? new Boolean(((PaintState) obj).labelFont == null) : labelFont.equalsObject(((PaintState) obj).labelFont)).mValue)
			return new Boolean(false);
		if (Boolean.not(lineWidth.equalsValue(((PaintState) obj).lineWidth.copy())).mValue)
			return new Boolean(false);
		if (Boolean.not(styleKind.equalsBoxed(((PaintState) obj).styleKind.copy())).mValue)
			return new Boolean(false);
		if (Boolean.not(zOrder.equalsValue(((PaintState) obj).zOrder.copy())).mValue)
			return new Boolean(false);
		return new Boolean(true);
	}

	/**
	 * Null reference fields are skipped, which fits isEqualTo treating two nulls as equal. The
	 * three value fields always contribute.
	 */
	protected Int32 computeHash() {
		Int32 hash = new Int32(0);
		if (outline != null)
			Int32.combine(hash, ((Object) outline).getHashCodeValue());
		if (stroke != null)
			Int32.combine(hash, stroke.hashValue());
		if (fillBrush != null)
			Int32.combine(hash, fillBrush.hashValue());
		if (hatchBrush != null)
			Int32.combine(hash, hatchBrush.hashValue());
		if (outlinePen != null)
			Int32.combine(hash, outlinePen.hashValue());
		if (solidBrush != null)
			Int32.combine(hash, solidBrush.hashValue());
		if (labelFont != null)
			Int32.combine(hash, labelFont.hashValue());
		Int32.combine(hash, lineWidth.hashValue());
		Int32.combine(hash, styleKind.getHashCodeValue());
		Int32.combine(hash, zOrder.hashValue());
		return hash;
	}

	public void init() {
	}

	/**
	 * Struct copies go through duplicate, and so through cloneObject.
	 */
	public com.belnevo.sfxnet.internal.StructBase cloneStruct() {
		return duplicate();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}

}
