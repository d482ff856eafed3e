/*
 * Describes a disposable source of named resources that can count, find and test names, open a
 * resource as a stream or load it as an image, and clear what it holds. setResourceName returns an
 * IResourceExtractor, so calls can be chained. AsObject.GetAssembly builds a new
 * PelvoRix_WebForms_Adornments_8 on every call.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ResourceStream;

public interface IResourceExtractor extends Disposable {

	static class AsObject { 
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Adornments_8();
		}
	}

	void clearResources();

	IResourceExtractor setResourceName(String rName);

	ResourceStream getResourceStream(String rName);

	Image loadImage(String rName);

	int getResourceCount();

	String findResourceName(String name, String ns, String rName, int index);

	String getResourceBase();

	boolean hasResource(String rName);
}
