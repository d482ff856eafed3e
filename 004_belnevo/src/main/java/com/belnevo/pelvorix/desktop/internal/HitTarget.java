/*
 * Lets a hit-testable element report its HitType and a tag; HitEventArgs2 reads both and uses the
 * tag only when it is an IntPair.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface HitTarget
{
	HitType.Underlying getHitType();
	Object getHitTag();

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}
	}
}
