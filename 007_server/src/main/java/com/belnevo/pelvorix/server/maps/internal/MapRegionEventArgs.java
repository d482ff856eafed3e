/*
 * Event data for one map region: it holds a MapElement2 and exposes its name, label and tooltip
 * under other names, plus a selected flag that a handler can set. Each region-backed getter
 * returns null when no region was given instead of throwing.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public class MapRegionEventArgs extends EventArgs
{
	/**
	 * Returns the same text as toNetString.
	 */
	public com.belnevo.sfxnet.System.String getRawName() { return toNetString(); }
	/**
	 * Equality as decided by netEquals.
	 */
	public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) { return netEquals(obj); }
	private MapElement2 region = (MapElement2) null;
	private Boolean selected = new com.belnevo.sfxnet.System.Boolean(false);

	/**
	 * region may be null, since the getters below allow for it; selected starts false.
	 */
	public MapRegionEventArgs(MapElement2 region)
	{
		this.region = (MapElement2) null;
		this.selected = new com.belnevo.sfxnet.System.Boolean(false);
		this.region = region;
	} // MapRegionEventArgs constructor

	/**
	 * Returns the region's tooltip, or null when there is no region.
	 */
	public String getDescription()
	{
		if (MapElement2.areEqual(this.region, (MapElement2) null).mValue)
			return (String) null;
		return this.region.getTooltip();
	} // MapRegionEventArgs method


	/**
	 * Returns the region's name; getTitle gives its label, which is a separate value.
	 */
	public String getKey()
	{
		if (MapElement2.areEqual(this.region, (MapElement2) null).mValue)
			return (String) null;
		return this.region.getName();
	} // MapRegionEventArgs method


	public String getTitle()
	{
		if (MapElement2.areEqual(this.region, (MapElement2) null).mValue)
			return (String) null;
		return this.region.getLabel();
	} // MapRegionEventArgs method


	public Boolean getSelected()
	{
		return this.selected;
	} // MapRegionEventArgs method


	/**
	 * Only stored here; nothing in this class reads it back except getSelected and copyFrom.
	 */
	public void setSelected(Boolean value)
	{
		this.selected.assign(value);
	} // MapRegionEventArgs method


	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
	{
		// region is shared by reference, while selected is written into this object's own field.
		super.copyFrom((MapRegionEventArgs) value);
		this.region = ((MapRegionEventArgs) value).region;
		this.selected.assign(((MapRegionEventArgs) value).selected);
		return this;
	} // MapRegionEventArgs method


	@Override
	public void resetFields()
	{
		// Only selected gets a fresh default instance; region keeps its value.
		super.resetFields();
		this.selected = new com.belnevo.sfxnet.System.Boolean();
	} // MapRegionEventArgs method

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Maps();
	} // MapRegionEventArgs method

} // MapRegionEventArgs class
