/*
 * Hit-test contract: testHit receives a HitResult holding an index, a series, a point index, a hit
 * kind and bounds, and answers with a boolean.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IHitTester
{
	boolean testHit(HitResult hitResult);

	/**
	 * Plain mutable holder; every field is public and set by the single constructor.
	 */
	class HitResult
	{
		public int index = 0;
		public ChartModelBase series = null;
		public int pointIndex = 0;
		public int hitKind = 0;
		public ChartElement3 bounds = null;

		public HitResult(int index, ChartModelBase series, int pointIndex, int hitKind, ChartElement3 bounds)
		{
			this.index = index;
			this.series = series;
			this.pointIndex = pointIndex;
			this.hitKind = hitKind;
			this.bounds = bounds;
		}
	}

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
