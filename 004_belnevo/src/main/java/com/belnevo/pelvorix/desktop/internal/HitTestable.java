/*
 * Contract for a chart element that can be hit-tested: isHit checks a point, and the element then
 * answers keyed text and value lookups and a hit index, which HitEventArgs reads. HitResult
 * bundles a value, a CommandEventArgs and a flag for setHitInfo.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface HitTestable extends HitTarget
{
	public Int32 getHitIndex();
	public void setHitInfo(HitTestable.HitResult element);
	public com.belnevo.sfxnet.System.String getText(UIString.Underlying key);
	public com.belnevo.sfxnet.System.Object getValue(UIValue.Underlying key);
	public com.belnevo.sfxnet.System.Boolean isHit(Int32 x, Int32 y);

	public class HitResult
	{
		/**
		 * The constructor overwrites all three public fields, so the field initializers only
		 * matter between object creation and these assignments.
		 */
		public HitResult(com.belnevo.sfxnet.System.Object value, CommandEventArgs element, com.belnevo.sfxnet.System.Boolean flag)
		{
			this.value = value;
			this.element = element;
			this.flag = flag;
		}

		public com.belnevo.sfxnet.System.Object value = (com.belnevo.sfxnet.System.Object) null;

		public CommandEventArgs element = (CommandEventArgs) null;

		public com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);
	}

	public class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms_Base();
		}
	}
}
