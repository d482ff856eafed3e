/*
 * Growable list of MapElement2 regions backed by an ArrayList, with a count, indexed reads,
 * appends and enumeration. add accepts only MapElement2, so the cast in getItemMapRegion holds for
 * everything added through it.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class MapRegionList extends com.belnevo.sfxnet.System.Object implements Enumerable
{
	private ArrayList regions = (ArrayList) null;

	public MapRegionList()
	{
		this.regions = new ArrayList();
	} // MapRegionList constructor


	public Int32 getCount()
	{
		return this.regions.getCount();
	} // MapRegionList method


	/**
	 * Only the upper bound is checked: with three regions, index 2 returns the third and index 3
	 * returns null, while a negative index goes straight to getItemObject.
	 */
	public MapElement2 getItemMapRegion(Int32 index)
	{
		if (Int32.lessThan(index, (this.regions.getCount())).mValue)
			return (MapElement2)this.regions.getItemObject(index.intValue());
		return (MapElement2) null;
	} // MapRegionList method


	public void add(MapElement2 region)
	{
		this.regions.add(region);
	} // MapRegionList method


	/**
	 * Enumerates the backing list directly.
	 */
	public Enumerator getEnumerator()
	{
		return this.regions.getEnumerator();
	} // MapRegionList method

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
	{
		super.copyFrom((MapRegionList) value);
		// The backing list itself is shared, so an add through either object shows up in both.
		this.regions = ((MapRegionList) value).regions;
		return this;
	} // MapRegionList method

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Maps();
	} // MapRegionList method

} // MapRegionList class
