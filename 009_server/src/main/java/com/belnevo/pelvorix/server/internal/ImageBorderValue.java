/*
 * Contract pairing apply, revert and save with query methods that take a MouseArgs, plus discard;
 * the nested AsObject holder returns a new PelvoRix_WebForms from GetAssembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MouseArgs;

public abstract interface ImageBorderValue
{
	public Boolean canApply(MouseArgs cache);
	public Boolean canRevert(MouseArgs cache);
	public Boolean canSave(MouseArgs cache);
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
