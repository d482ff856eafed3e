/*
 * Exposes four label-style bits of a MapGallery as separate boolean properties. Each getter masks
 * the gallery's current LabelStyles with one flag and reports whether that bit is set. Each setter
 * reads the current mask, sets the bit with OR or clears it with AND-NOT, and hands the whole new
 * mask to applyRepaintFlags. Only the gallery is stored here, so every read reflects the gallery's
 * state at that moment.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.Maps.LabelStyles;
import com.belnevo.pelvorix.server.internal.Maps.MapGallery;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class MapGalleryLabelOptions extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Must be set before any property is used; the parameterless constructor leaves it null and
	 * every accessor dereferences it.
	 */
	public MapGallery gallery = (MapGallery) null;

	public MapGalleryLabelOptions() 
	{
	}

	public MapGalleryLabelOptions(MapGallery gallery)
	{
		this.gallery = gallery;
	} // MapGalleryLabelOptions constructor


	public Boolean getShowNothing()
	{
		// True whenever the ShowNothing bit is set, whatever the other bits hold.
		return LabelStyles.Underlying.notEqual((LabelStyles.Underlying.bitwiseAnd(this.gallery.getLabelStyles(), LabelStyles.ShowNothing.mUnderlyingValue)), (new LabelStyles.Underlying(0)));
	} // MapGalleryLabelOptions method


	public void setShowNothing(Boolean value)
	{
		// Other bits survive: for a mask holding ShowNothing and ShowRegionBorders, passing false
		// leaves only ShowRegionBorders. The mask is passed on even when the bit already had the
		// requested value.
		if (value.mValue)
			this.gallery.applyRepaintFlags(LabelStyles.Underlying.bitwiseOr(this.gallery.getLabelStyles(), LabelStyles.ShowNothing.mUnderlyingValue));
		else
			this.gallery.applyRepaintFlags((LabelStyles.Underlying.bitwiseAnd(this.gallery.getLabelStyles(), (LabelStyles.Underlying.bitwiseNot(LabelStyles.ShowNothing.mUnderlyingValue)))));
	} // MapGalleryLabelOptions method


	public Boolean getShowThisLevelOnly()
	{
		return LabelStyles.Underlying.notEqual((LabelStyles.Underlying.bitwiseAnd(this.gallery.getLabelStyles(), LabelStyles.ShowThisLevelOnly.mUnderlyingValue)), new LabelStyles.Underlying(0));
	} // MapGalleryLabelOptions method


	public void setShowThisLevelOnly(Boolean value)
	{
		// Same read-modify-write as setShowNothing, applied to the ShowThisLevelOnly bit.
		if (value.mValue)
			this.gallery.applyRepaintFlags(LabelStyles.Underlying.bitwiseOr(this.gallery.getLabelStyles(), LabelStyles.ShowThisLevelOnly.mUnderlyingValue));
		else
			this.gallery.applyRepaintFlags(LabelStyles.Underlying.bitwiseAnd(this.gallery.getLabelStyles(), (LabelStyles.Underlying.bitwiseNot(LabelStyles.ShowThisLevelOnly.mUnderlyingValue))));
	} // MapGalleryLabelOptions method


	public Boolean getDontShowParentLevels()
	{
		return LabelStyles.Underlying.notEqual((LabelStyles.Underlying.bitwiseAnd(this.gallery.getLabelStyles(), LabelStyles.DontShowParentLevels.mUnderlyingValue)), new LabelStyles.Underlying(0));
	} // MapGalleryLabelOptions method


	public void setDontShowParentLevels(Boolean value)
	{
		// Same pattern for the DontShowParentLevels bit; all other style bits are kept.
		if (value.mValue)
			this.gallery.applyRepaintFlags(LabelStyles.Underlying.bitwiseOr(this.gallery.getLabelStyles(), LabelStyles.DontShowParentLevels.mUnderlyingValue));
		else
			this.gallery.applyRepaintFlags((LabelStyles.Underlying.bitwiseAnd(this.gallery.getLabelStyles(), (LabelStyles.Underlying.bitwiseNot(LabelStyles.DontShowParentLevels.mUnderlyingValue)))));
	} // MapGalleryLabelOptions method


	public Boolean getShowRegionBorders()
	{
		return LabelStyles.Underlying.notEqual((LabelStyles.Underlying.bitwiseAnd(this.gallery.getLabelStyles(), LabelStyles.ShowRegionBorders.mUnderlyingValue)), new LabelStyles.Underlying(0));
	} // MapGalleryLabelOptions method


	public void setShowRegionBorders(Boolean value)
	{
		// Same pattern for the ShowRegionBorders bit.
		if (value.mValue)
			this.gallery.applyRepaintFlags(LabelStyles.Underlying.bitwiseOr(this.gallery.getLabelStyles(), LabelStyles.ShowRegionBorders.mUnderlyingValue));
		else
			this.gallery.applyRepaintFlags((LabelStyles.Underlying.bitwiseAnd(this.gallery.getLabelStyles(), (LabelStyles.Underlying.bitwiseNot(LabelStyles.ShowRegionBorders.mUnderlyingValue)))));
	} // MapGalleryLabelOptions method


	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
	{
		super.copyFrom((MapGalleryLabelOptions) value);
		// The gallery reference is shared, so both option objects then edit the same gallery.
		this.gallery = ((MapGalleryLabelOptions) value).gallery;
		return this;
	} // MapGalleryLabelOptions method

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Maps();
	} // MapGalleryLabelOptions method

} // MapGalleryLabelOptions class
