package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * Drop-down buttons in the visual style of the system (.NET ComboBoxRenderer). Visual styles are a
 * Windows theme service this runtime has no host for, so isSupported is false and callers draw
 * with PaintHelper; drawCheck draws PaintHelper's button for the state.
 */
public final class SurfaceSupport
{
	private SurfaceSupport()
	{
	}

	public static Boolean isSupported()
	{
		return new Boolean(false);
	}

	/** DrawDropDownButton: the button over bounds, pushed in the pressed state (3). */
	public static void drawCheck(Canvas canvas, Bounds bounds, LineMode.Underlying state)
	{
		PaintHelper.drawButton(canvas, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(),
				state.mValue == LineMode.checkedMode.mUnderlyingValue.mValue ? PatternMode.checkedMode.mUnderlyingValue : PatternMode.uncheckedMode.mUnderlyingValue);
	}
}
