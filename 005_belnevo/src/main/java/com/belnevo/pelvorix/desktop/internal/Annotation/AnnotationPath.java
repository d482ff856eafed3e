/*
 * Draws a stored shape (a Mesh) filled and outlined, stretched to the annotation's current bounds.
 * The constructor records the shape's integer bounds both as the annotation bounds and as offset,
 * the fixed reference frame. When drawing, drawBody maps points from offset onto the current
 * bounds, so resizing the annotation scales the shape. copyFrom and Java serialization carry the
 * shape and offset along.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Mesh;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointD;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationPath extends AnnotationObject implements Serializable {

	/**
	 * Shape in its original coordinates. copyFrom shares this object with the source.
	 */
	private Mesh pathData = (Mesh)null;

	/**
	 * Bounds of the shape when it was built, used as the source frame when drawing.
	 */
	private Bounds offset = new Bounds();

	private static final long serialVersionUID = 1128722168;

	public AnnotationPath() {
	}

	/**
	 * The shape's float bounds are converted to Int32 for the annotation bounds, and offset starts
	 * equal to them, which gives a scale of 1 until a resize.
	 */
	public AnnotationPath(Mesh pathData) {
		this.pathData = pathData;
		RectF pathBounds = new RectF().set(pathData.getBounds().copy());
		this.bounds.setBounds(Int32.fromSingle(pathBounds.getX().copy()), Int32.fromSingle(pathBounds.getY().copy()), Int32.fromSingle(pathBounds.getWidth().copy()), Int32.fromSingle(pathBounds.getHeight().copy()));
		this.offset.assign(this.bounds);
		this.updateLayout();
	}

	@Override
	public HitFlag.Underlying hitTestHandles(PointD pointD) {
		return HitFlag.NoHit.mUnderlyingValue;
	}

	@Override
	protected void drawBody(RenderOptions graphics, Boolean bool, Bounds bounds) {
		Single.fromInt32(Int32.subtract(this.bounds.getX(), this.offset.getX())).copy();
		Single.fromInt32(Int32.subtract(this.bounds.getY(), this.offset.getY())).copy();
		// Example: offset width 50 and bounds width 100 give 2.0. A zero offset width or height (a
		// straight line) keeps scale 1 on that axis.
		Single width = (this.offset.getWidth().mValue == 0 ? new Single(1.0F) : Single.divide(Single.fromInt32(this.bounds.getWidth()), Single.fromInt32(this.offset.getWidth()))).copy();
		Single height = (this.offset.getHeight().mValue == 0 ? new Single(1.0F) : Single.divide(Single.fromInt32(this.bounds.getHeight()), Single.fromInt32(this.offset.getHeight()))).copy();
		// Graphics state is saved so the transforms below do not leak into later drawing.
		GraphicsState state = graphics.save();
		// Map the path from its original bounds onto the current bounds
		graphics.translateTransform(Single.fromInt32(Int32.negate(this.offset.getX()).copy()), Single.fromInt32(Int32.negate(this.offset.getY()).copy()), com.belnevo.sfxnet.internal.MatrixOrder.Append.mUnderlyingValue.copy());
		graphics.scaleTransform(width.copy(), height.copy(), com.belnevo.sfxnet.internal.MatrixOrder.Append.mUnderlyingValue.copy());
		graphics.translateTransform(Single.fromInt32(this.bounds.getX().copy()), Single.fromInt32(this.bounds.getY().copy()), com.belnevo.sfxnet.internal.MatrixOrder.Append.mUnderlyingValue.copy());
		graphics.fillPath(this.fillBrush, this.pathData);
		graphics.drawPath(this.outlinePen, this.pathData);
		graphics.restore(state);
	}

	@Override
	protected void serializeCore(Boolean bool, PersistenceContext persistenceContext) {
		super.serializeCore(bool.copy(), persistenceContext);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
		super.copyFrom((AnnotationPath)obj);
		this.pathData = ((AnnotationPath)obj).pathData;
		this.offset.assign(((AnnotationPath)obj).offset);
		return this;
	}

	@Override
	public void reset() {
		super.reset();
		this.resetFields();
	}

	/**
	 * Gives offset a fresh Bounds. readObject calls this before reading the stored offset.
	 */
	@Override
	public void resetFields() {
		this.offset = new Bounds();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Annotation();
	}

	/**
	 * Writes a zero byte, the mesh and offset. readObject reads them back in the same order.
	 */
	private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
		byte b = 0;
		objectOutputStream.write(b);
		objectOutputStream.writeObject(this.pathData);
		objectOutputStream.writeObject(this.offset);
	}

	private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
		byte b = 0;
		b = objectInputStream.readByte();
		this.resetFields();
		this.pathData = (Mesh)objectInputStream.readObject();
		this.offset = (Bounds)objectInputStream.readObject();
	}
}
