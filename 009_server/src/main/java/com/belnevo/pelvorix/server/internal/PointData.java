/*
 * Bundles a point's attribute dictionary, its grid position and its point attributes into one
 * object. The constructor sets the three references, and copyFrom copies them as references, so
 * copies share the same objects.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PointData extends Object
{
	private IDictionary attributesMap = (IDictionary)null;
	private GridPosition dataSource = (GridPosition) null;
	private PointAttributes pointAttributes = (PointAttributes) null;
	
	/**
	 * Stores the arguments as given; none of them is checked for null.
	 */
	public PointData(IDictionary map, GridPosition source, PointAttributes attributes)
	{
		pointAttributes = attributes;
		dataSource = source;
		attributesMap = map;
	}

	@Override
	public Object copyFrom(Object obj)
	{
		super.copyFrom((PointData)obj);
		attributesMap = ((PointData)obj).attributesMap;
		dataSource = ((PointData)obj).dataSource;
		pointAttributes = ((PointData)obj).pointAttributes;
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
