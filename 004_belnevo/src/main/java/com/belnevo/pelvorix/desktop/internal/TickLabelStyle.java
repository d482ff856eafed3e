package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Pooled style for tick labels. Font, outline and brush are disposable references; the rest are
 * value holders that assign() and set() update in place.
 */
public final class TickLabelStyle extends com.belnevo.sfxnet.internal.CloneableValue implements com.belnevo.sfxnet.internal.Disposable, Serializable {

	public Font font = (Font) null;

	public RichTextPainter outline = (RichTextPainter) null;

	public com.belnevo.sfxnet.System.Drawing.Color color = new Color();

	public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);

	public Pen brush = (Pen) null;

	public TickMark.Underlying tickMark = new TickMark.Underlying();

	public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);

	public com.belnevo.sfxnet.System.Boolean highlighted = new com.belnevo.sfxnet.System.Boolean(false);

	public com.belnevo.sfxnet.System.Boolean is3D = new com.belnevo.sfxnet.System.Boolean(false);

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1847820196;
	
	
	
	public TickLabelStyle() {
		init();
	}

	/**
	 * Initializes this instance.
	 */
	public void init() {
	}


	/**
	 * Passes copies of the grid line's tick mark, visibility and highlight state, so later changes
	 * to this object do not write back into those values.
	 */
	public void configureFromGridLine(ChartElement4 changeEvent, GridLine gridLine, HighlightState.Underlying highlight) {
		this.configureFromLine(changeEvent, gridLine, gridLine.getTickMark().copy(), gridLine.getVisible().copy(), highlight.copy());
	}


	/**
	 * Configures this object from the given line.
	 * 
	 * @param changeEvent the change event.
	 * @param line1 the line.
	 */
	public void configureFromLine(ChartElement4 changeEvent, Line line1, TickMark.Underlying tickMark, com.belnevo.sfxnet.System.Boolean visible, HighlightState.Underlying hlState) {
		this.tickMark.assign(tickMark);
		this.visible.set(visible);
		// The brush must be resolved before is3D is computed, because is3D reads this.brush.
		this.brush = ((ChartHitTester) changeEvent).createHighlightBrush(line1, hlState.copy());
		// is3D is true only when the change event lacks the Show3D attribute and the resolved
		// brush is not flat (a dashed pen).
		this.is3D.set(new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(changeEvent.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue && (this.brush != null && this.brush.getDashStyle() != 0)));
	}

	/**
	 * <summary>
	 *	<para>Disposes this object.</para>
	 * </summary>
	 */
	public void dispose() {
		// Each reference is nulled after disposal, so a repeated call skips fields already
		// released.
		if (Font.notEqual(this.font, (Font) null).mValue) {
			this.font.dispose();
			this.font = (Font) null;
		}
		if (RichTextPainter.notEqual(this.outline, (RichTextPainter) null).mValue) {
			this.outline.dispose();
			this.outline = (RichTextPainter) null;
		}
		if (Pen.notEqual(this.brush, (Pen) null).mValue) {
			this.brush.dispose();
			this.brush = (Pen) null;
		}
	}

	/**
	 * <summary>
	 *	<para>Copies internal data fields from the specified object to this object.</para>
	 * </summary>
	 * 
	 * @param template An <see cref="com.belnevo.sfxnet.System.Object"/> as a template for creating a copy.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object template) {
		// The cast throws ClassCastException if the template is not a TickLabelStyle.
		super.assign((TickLabelStyle) template);
		// Font, outline and brush are taken by reference, so both objects hold the same instances
		// afterwards and dispose() on either reaches them.
		this.font = ((TickLabelStyle) template).font;
		this.outline = ((TickLabelStyle) template).outline;
		// Value fields are copied into this object's own holders, so later changes to the template
		// do not affect this object.
		this.color.assign(((TickLabelStyle) template).color);
		this.visible.set(((TickLabelStyle) template).visible);
		this.brush = ((TickLabelStyle) template).brush;
		this.tickMark.assign(((TickLabelStyle) template).tickMark);
		this.enabled.set(((TickLabelStyle) template).enabled);
		this.highlighted.set(((TickLabelStyle) template).highlighted);
		this.is3D.set(((TickLabelStyle) template).is3D);
		return this;
	}

	/**
	 * <summary>
	 *	<para>Clears data for reuse.</para>
	 * </summary>
	 */
	@Override
	public void clear() {
		super.clear();
		this.resetFields();
	}

	/**
	 * Resets the fields.
	 */
	public void resetFields() {
		// Value fields get fresh holders rather than being reset in place, so outside references
		// to the old holders are detached from this object.
		this.color = new Color();
		this.visible = new com.belnevo.sfxnet.System.Boolean();
		this.tickMark = new TickMark.Underlying();
		this.enabled = new com.belnevo.sfxnet.System.Boolean();
		this.highlighted = new com.belnevo.sfxnet.System.Boolean();
		this.is3D = new com.belnevo.sfxnet.System.Boolean();
	}

	/**
	 * <summary>
	 *	<para>Copies internal data fields from the specified TickLabelStyle object to this object and passes this object as result.</para>
	 * </summary>
	 * 
	 */
	public TickLabelStyle copyFrom(TickLabelStyle template) {
		// Returns this instance, not a new one.
		return (TickLabelStyle) this.assign((com.belnevo.sfxnet.System.Object) template);
	}

	/**
	 * <summary>
	 *	<para>Creates copy of this object. Internal data fields are copied from this object.</para>
	 * </summary>
	 * 
	 * <returns>
	 *   <para> A new TickLabelStyle object.</para>
	 * </returns>
	 */
	public TickLabelStyle copy() {
		// Unlike copyFrom, this returns a separate object.
		return (TickLabelStyle) this.cloneObject();
	}

	/**
	 * Returns a new array of this class.
	 * 
	 * @param size the size of an array.
	 * 
	 * @return an array of this class.
	 */
	public static TickLabelStyle[] createArray(Int32 size) {
		// A zero size gives an empty array. A negative size throws NegativeArraySizeException.
		com.belnevo.pelvorix.desktop.internal.TickLabelStyle[] array = new com.belnevo.pelvorix.desktop.internal.TickLabelStyle[size.mValue];
		for (Int32 i = new Int32(0); Int32.lessThan(i, size).mValue; Int32.increment(i)) {
			// Every slot receives its own new instance, so no element is null.
			array[i.mValue] = new TickLabelStyle();
		}
		return array;
	}

	

	/**
	 * <summary>
	 *	<para>Determines whether the specified object is equal to the current object.</para>
	 * </summary>
	 * 
	 * @param obj The object to compare with the current object.
	 * <returns>
	 *<c>true</c>
	 *   <para> if the specified object is equal to the current object; otherwise, </para>
	 *<c>false</c>
	 * </returns>
	 */
	protected com.belnevo.sfxnet.System.Boolean isEqual(com.belnevo.sfxnet.System.Object obj) {
		// Null or non-TickLabelStyle arguments compare unequal. Otherwise the comparison stops at
		// the first differing field.
		if (com.belnevo.sfxnet.System.Object.areEqual(obj, (com.belnevo.sfxnet.System.Object) null).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(obj instanceof TickLabelStyle)).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		// netEquals is called on this object's font, outline and brush only when they are
		// non-null; a null reference equals only a null reference.
		if (this.font == null ? ((TickLabelStyle) obj).font != null : com.belnevo.sfxnet.System.Boolean.not(this.font.netEquals(((TickLabelStyle) obj).font)).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (this.outline == null ? ((TickLabelStyle) obj).outline != null : com.belnevo.sfxnet.System.Boolean.not(this.outline.netEquals(((TickLabelStyle) obj).outline)).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(this.color.isEqualTo((com.belnevo.sfxnet.System.Object) ((TickLabelStyle) obj).color.copy())).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(this.visible.isEqualTo(((TickLabelStyle) obj).visible.copy())).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (this.brush == null ? ((TickLabelStyle) obj).brush != null : com.belnevo.sfxnet.System.Boolean.not(this.brush.netEquals(((TickLabelStyle) obj).brush)).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(this.tickMark.netEquals(((TickLabelStyle) obj).tickMark.copy())).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(this.enabled.isEqualTo(((TickLabelStyle) obj).enabled.copy())).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(this.highlighted.isEqualTo(((TickLabelStyle) obj).highlighted.copy())).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(this.is3D.isEqualTo(((TickLabelStyle) obj).is3D.copy())).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * <summary>
	 *	<para>Gets a computed value of  hash for this object context.</para>
	 * </summary>
	 * 
	 * 
	 * <returns>
	 *   <para>A computed value of  hash.</para>
	 * </returns>
	 */
	protected Int32 computeHash() {
		// Combines the same nine fields that isEqual compares. A field added to one method must be
		// added to the other so equal objects hash alike.
		Int32 hash = new Int32(0);
		if (this.font != null) {
			Int32.combine(hash, this.font.getHash());
		}
		if (this.outline != null) {
			Int32.combine(hash, this.outline.getHashCodeValue());
		}
		Int32.combine(hash, this.color.getHashCodeValue());
		Int32.combine(hash, this.visible.getHashCodeValue());
		if (this.brush != null) {
			Int32.combine(hash, this.brush.getHash());
		}
		Int32.combine(hash, this.tickMark.getHashCodeValue());
		Int32.combine(hash, this.enabled.getHashCodeValue());
		Int32.combine(hash, this.highlighted.getHashCodeValue());
		Int32.combine(hash, this.is3D.getHashCodeValue());
		return hash;
	}

	

	/**
	 * <summary>
	 *	<para>Returns the assembly metadata information.</para>
	 * </summary>
	 * 
	 * <returns>
	 *   <para>An Assembly containing the assembly metadata.</para>
	 * </returns>
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	

	private void writeObject(ObjectOutputStream out) throws IOException {
		// A single leading byte is written ahead of the fields, and readObject consumes it with
		// readByte. The write and read orders must match field by field.
		byte flags = 0;
		// write(int) emits only the low byte, so this is exactly one byte.
		out.write(flags);
		out.writeObject(font);
		out.writeObject(outline);
		out.writeObject(color);
		out.writeObject(visible);
		out.writeObject(brush);
		out.writeObject(tickMark);
		out.writeObject(enabled);
		out.writeObject(highlighted);
		out.writeObject(is3D);
	}

	private void readObject(ObjectInputStream inp) throws IOException, ClassNotFoundException {
		byte flags = (byte) inp.readByte();
		// Field initializers do not run during deserialization, so the value fields are given
		// fresh holders before the stream values replace them.
		resetFields();
		font = (Font) inp.readObject();
		outline = (RichTextPainter) inp.readObject();
		color = (com.belnevo.sfxnet.System.Drawing.Color) inp.readObject();
		visible = (com.belnevo.sfxnet.System.Boolean) inp.readObject();
		brush = (Pen) inp.readObject();
		tickMark = (TickMark.Underlying) inp.readObject();
		enabled = (com.belnevo.sfxnet.System.Boolean) inp.readObject();
		highlighted = (com.belnevo.sfxnet.System.Boolean) inp.readObject();
		is3D = (com.belnevo.sfxnet.System.Boolean) inp.readObject();
	}

	

	public com.belnevo.sfxnet.internal.CloneableValue copyPooled() {
		// Returns a separate clone, not this pooled instance.
		return this.copy();
	}

	

}
