package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueCache;

/**
 * Apply, revert and save each have a matching check against a ValueCache; discard has none.
 */
public abstract interface ImageBorderValue
{
	public Boolean canApply(ValueCache cache);
	public Boolean canRevert(ValueCache cache);
	public Boolean canSave(ValueCache cache);
	public void apply();
	public void revert();
	public void save();
	public void discard();

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
