/*
 * Event data built from one HitTestable result. The constructor reads the link value once and
 * keeps it only when it is an ObjectMetadata, so the name and description getters use that stored
 * element. The hit type, point index and series index are asked of the hit tester on every call
 * instead.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class HitEventArgs extends EventArgs
{
	public HitEventArgs(HitTestable hitTester)
	{
		this.hitTester = hitTester;
		com.belnevo.sfxnet.System.Object ole = hitTester.getValue(UIValue.Link.mUnderlyingValue.copy());
		// When the link value is null or not an ObjectMetadata, element stays null, and
		// getElementName and getElementDescription then return null.
		this.element = (ObjectMetadata) (new com.belnevo.sfxnet.System.Boolean(ole instanceof ObjectMetadata).mValue ? ole : null);
	}

	public com.belnevo.sfxnet.System.String getElementName()
	{
		// The name comes from the element's tooltip text, while getElementDescription uses its
		// label.
		return com.belnevo.sfxnet.System.Object.referenceEquals(this.element, (ObjectMetadata) null).mValue ? (com.belnevo.sfxnet.System.String) null : this.element.getToolTip();
	}

	public com.belnevo.sfxnet.System.String getElementDescription()
	{
		return com.belnevo.sfxnet.System.Object.referenceEquals(this.element, (ObjectMetadata) null).mValue ? (com.belnevo.sfxnet.System.String) null : this.element.getLabel();
	}

	public HitType.Underlying getHitType()
	{
		return this.hitTester.getHitType();
	}

	public Int32 getPointIndex()
	{
		com.belnevo.sfxnet.System.Object ole = this.hitTester.getValue(UIValue.Point.mUnderlyingValue.copy());
		// A value that is not an Int32, null included, yields 0, the same result as a hit on point
		// 0; getSeriesIndex follows the same rule.
		return (Int32) (new com.belnevo.sfxnet.System.Boolean(ole instanceof Int32).mValue ? ole : new Int32(0));
	}

	public Int32 getSeriesIndex()
	{
		com.belnevo.sfxnet.System.Object ole = this.hitTester.getValue(UIValue.Series.mUnderlyingValue.copy());
		return (Int32) (new com.belnevo.sfxnet.System.Boolean(ole instanceof Int32).mValue ? ole : new Int32(0));
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		// Copies both references, so afterwards this instance and value share one hit tester and
		// one element; value must be a HitEventArgs or the cast throws.
		super.assign((HitEventArgs)value);
		this.element = ((HitEventArgs) (value)).element;
		this.hitTester = ((HitEventArgs) (value)).hitTester;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private ObjectMetadata element;

	private HitTestable hitTester;
}
