/*
 * Three yes-or-no questions asked of a data point: whether it is accepted, removed or moved.
 */
package com.belnevo.pelvorix.server.internal;

public interface PointFilter
{
	com.belnevo.sfxnet.System.Boolean accepts(DataPoint point);

	com.belnevo.sfxnet.System.Boolean removes(DataPoint point);

	com.belnevo.sfxnet.System.Boolean moves(DataPoint point);

	class AsObject
	{

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}

	}

}
