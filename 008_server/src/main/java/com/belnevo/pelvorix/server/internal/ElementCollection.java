package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Decides which chart elements a highlight or selection covers (an axis value, a series, a point):
 * how an element of a kind is classed and prepared, and the event data that describes it.
 */
public interface ElementCollection
{
	int classify(int kind, com.belnevo.sfxnet.System.Object eo);

	int prepareItem(int kind, com.belnevo.sfxnet.System.Object eo);

	FrameElement createDescriptor();

	class AsObject
	{
		public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
	}
}
