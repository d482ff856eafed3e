/*
 * Produces one synthetic value per call that swings between two bounds, following the product of a
 * cosine over the point position and a sine over the series position. It is a SeriesDataSink that
 * is also Java-serializable. setRange sets the two bounds and fillValues reads them for every
 * point. assign, reset and the custom serialization methods copy, renew or persist the bounds,
 * which are the curve's only state.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RandomGenerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SmoothingCurve extends com.belnevo.sfxnet.System.Object implements SeriesDataSink, Serializable {
	/**
	 * First bound of the output; fillValues returns it exactly when the cosine-sine product is -1,
	 * so if from exceeds to it is the upper end.
	 */
	private com.belnevo.sfxnet.System.Double valueX = new com.belnevo.sfxnet.System.Double(0.0);
	private com.belnevo.sfxnet.System.Double valueY = new com.belnevo.sfxnet.System.Double(0.0);

	@Override
	public Int32 getFirstIndex() {
		// First and last index are both 1, so the reported index range holds one index.
		return Int32.copyOf(new Int32(1));
	}

	@Override
	public Int32 getLastIndex() {
		return Int32.copyOf(new Int32(1));
	}

	/**
	 * A second example, after setRange(0, 10): pointCount 1 becomes points 2, so both angles are
	 * divided by 1. pointIndex 0 and seriesIndex 0 give cos(0) = 1 and sin(10π) ≈ 0, so the factor
	 * is 1/2 and the value is about 5.
	 */
	@Override
	public void fillValues(com.belnevo.sfxnet.System.Double[] values, RandomGenerator context, Int32 pointIndex,
			Int32 pointCount, Int32 seriesIndex, Int32 seriesCount) {
		// Only values[0] is written. Since cos*sin lies in [-1, 1], the factor (1 + cos*sin) / 2
		// lies in [0, 1], so the result stays between valueX and valueY. Example: pointIndex 0,
		// pointCount 5 and seriesIndex 0 give cos(0) = 1 and sin(2π·10/4) = 1, so the value is
		// valueY. A pointCount of 1 counts as 2, so the divisor is never zero.
		Int32 points = Int32.opGreaterThan(pointCount, new Int32(1)).mValue ? pointCount.copy() : new Int32(2);
		// valueX + (1 + cos(a) * sin(b)) * (valueY - valueX) / 2
		values[0].set(com.belnevo.sfxnet.System.Double.add(this.valueX,
				com.belnevo.sfxnet.System.Double.divide(
						com.belnevo.sfxnet.System.Double.multiply(
								com.belnevo.sfxnet.System.Double.add(new com.belnevo.sfxnet.System.Double(1.0),
										com.belnevo.sfxnet.System.Double.multiply(
												com.belnevo.sfxnet.internal.IntMath.cos(
														com.belnevo.sfxnet.System.Double.divide(
																com.belnevo.sfxnet.System.Double.multiply(
																		com.belnevo.sfxnet.System.Double.fromInt32(
																				Int32.multiply(pointIndex, new Int32(2))),
																		com.belnevo.sfxnet.internal.IntMath.PI),
																com.belnevo.sfxnet.System.Double
																		.fromInt32(Int32.subtract(points, new Int32(1))))
																),
												com.belnevo.sfxnet.internal.IntMath.sin(
														com.belnevo.sfxnet.System.Double.divide(
																com.belnevo.sfxnet.System.Double.multiply(
																		com.belnevo.sfxnet.System.Double.fromInt32(
																				Int32.multiply(Int32.add(seriesIndex, new Int32(5)),
																						new Int32(2))),
																		com.belnevo.sfxnet.internal.IntMath.PI),
																com.belnevo.sfxnet.System.Double
																		.fromInt32(Int32.subtract(points, new Int32(1))))
																))),
								com.belnevo.sfxnet.System.Double.subtract(this.valueY, this.valueX)),
						new com.belnevo.sfxnet.System.Double(2.0))));
	}

	@Override
	public void setRange(com.belnevo.sfxnet.System.Double from, com.belnevo.sfxnet.System.Double to) {
		// The values are copied into this curve's own Double objects, so later changes to the
		// caller's from and to do not alter the range.
		this.valueX.set(from);
		this.valueY.set(to);
	}

	@Override
	public com.belnevo.sfxnet.System.String getLabel(Int32 index) {
		// No point has a label; every index gives null.
		return (com.belnevo.sfxnet.System.String) null;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source) {
		// A source that is not a SmoothingCurve makes this cast throw ClassCastException before
		// anything is copied. The bounds are copied by value, so the two curves keep separate
		// Double objects.
		super.assign((SmoothingCurve) source);
		this.valueX.set(((SmoothingCurve) source).valueX);
		this.valueY.set(((SmoothingCurve) source).valueY);
		return this;
	}

	public void reset() {
		// The base-class step runs first and resetFields second, so the fresh Double objects
		// replace whatever the first step left in the fields.
		super.initializeClone();
		this.resetFields();
	}

	public void resetFields() {
		// New Double objects are allocated instead of writing into the old ones, so any other
		// holder of the previous objects keeps its values.
		this.valueX = new com.belnevo.sfxnet.System.Double();
		this.valueY = new com.belnevo.sfxnet.System.Double();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	private static final long serialVersionUID = 474547334L;

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// serialization format version
		int ver = 0;
		// ObjectOutputStream.write(int) writes only the low byte, which readObject reads back with
		// readByte before the two bounds.
		oos.write(ver);
		oos.writeObject(this.valueX);
		oos.writeObject(this.valueY);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		// The version byte is read but not checked; the bounds must follow in the order
		// writeObject wrote them, valueX first and then valueY.
		int ver = ois.readByte();
		// resetFields gives fresh objects first, but both are then replaced by the deserialized
		// ones.
		this.resetFields();
		this.valueX = ((com.belnevo.sfxnet.System.Double) ois.readObject());
		this.valueY = ((com.belnevo.sfxnet.System.Double) ois.readObject());
	}
}
