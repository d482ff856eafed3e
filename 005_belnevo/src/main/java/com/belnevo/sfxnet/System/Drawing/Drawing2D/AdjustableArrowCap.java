package com.belnevo.sfxnet.System.Drawing.Drawing2D;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.NativeAdjustableArrowCap;

/**
 * The .NET-side arrow cap with float accessors. It is a view over a NativeAdjustableArrowCap, the
 * same object the API cap (com.belnevo.AdjustableArrowCap) wraps, so both see one set of values;
 * a Pen given this cap draws its native cap at the line's end.
 */
public class AdjustableArrowCap extends com.belnevo.sfxnet.System.Object
{
	private final NativeAdjustableArrowCap nativeCap;

	public AdjustableArrowCap(float width, float height, boolean isFilled)
	{
		this(new NativeAdjustableArrowCap(new Single(width), new Single(height), new Boolean(isFilled)));
	}

	public AdjustableArrowCap(NativeAdjustableArrowCap nativeCap)
	{
		this.nativeCap = nativeCap;
	}

	public NativeAdjustableArrowCap getNativeCap() { return nativeCap; }

	public float getWidth() { return nativeCap.getWidth().mValue; }

	public void setWidth(float value) { nativeCap.setWidth(new Single(value)); }

	public float getHeight() { return nativeCap.getHeight().mValue; }

	public void setHeight(float value) { nativeCap.setHeight(new Single(value)); }

	public float getMiddleInset() { return nativeCap.getMiddleInset().mValue; }

	public void setMiddleInset(float value) { nativeCap.setMiddleInset(new Single(value)); }

	public boolean getFilled() { return nativeCap.isFilled().mValue; }

	public void setFilled(boolean value) { nativeCap.setFilled(new Boolean(value)); }

	public float getBaseInset() { return nativeCap.getBaseInset().mValue; }

	public void setBaseInset(float value) { nativeCap.setBaseInset(new Single(value)); }

	public float getWidthScale() { return nativeCap.getWidthScale().mValue; }

	public void setWidthScale(float value) { nativeCap.setWidthScale(new Single(value)); }

	/** The base cap as its LineCap value. */
	public int getBaseCapValue() { return nativeCap.getBaseCap().mValue; }

	public void setBaseCapValue(int value) { nativeCap.setBaseCap(new LineCap.Underlying(value)); }

	/** The stroke join as its LineJoin value. */
	public int getStrokeJoinValue() { return nativeCap.getStrokeJoin().mValue; }

	public void setStrokeJoinValue(int value) { nativeCap.setStrokeJoin(new LineJoin.Underlying(value)); }

	/**
	 * Between the API cap and this one; both directions share the native cap, so a change through
	 * either shows in the other.
	 */
	public static class Resolver
	{
		public static AdjustableArrowCap getNETObject(com.belnevo.AdjustableArrowCap cap) { return cap == null ? null : new AdjustableArrowCap((NativeAdjustableArrowCap)cap.mInternalObject); }
		public static com.belnevo.AdjustableArrowCap getAPIObject(AdjustableArrowCap cap) { return cap == null ? null : new com.belnevo.AdjustableArrowCap(cap.nativeCap); }
	}
}
