package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Has no members; AsObject only reports the owning assembly.
 */
public interface IMarker
{
	// The version-7 core has no data analysis (version-8 pivot/grouping): no transformer.
	default com.belnevo.server.internal.Data.IDataAnalysisTransformer getDataAnalysisTransformer() { return null; }
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
