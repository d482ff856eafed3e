/*
 * Tests a value against a rule, given the data set plus the series and point indices it came from.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ICondition
{
	boolean evaluate(com.belnevo.sfxnet.System.Object value, IData data, int series, int point);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
