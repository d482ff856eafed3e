/*
 * Drop-down form that lists chart-type gallery thumbnails for the series the menu was opened on.
 * bindData picks a gallery group key from the series' style flags. populateItems then fills the
 * image list once, keeping only items whose 3D setting matches the chart's view. hasItems uses the
 * same lazy fill to tell whether the menu has anything to show. SeriesGalleryLogic, named by
 * getLogicType, applies the chosen item.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.GalleryItem;
import com.belnevo.pelvorix.server.internal.ImageListControl;
import com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.pelvorix.server.internal.PointHotSpot;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.server.internal.WebResourceHelper;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.PanelControl;

public class SeriesGalleryForm extends DropDownMenuForm {
	
	/**
	 * Thumbnail edge in pixels, used for both width and height in layoutGallery.
	 */
	private static final int thumbnailSize = 48;
	private String imageListKey = null;
	public static final String stripImagePath = "PelvoRix.WebForms.Res.GalleryStrip.png";

	private static final String hiddenItemClass = "SFXRoot SFXHiddenItem";
	private static final String imageListClass = "SFXRoot SFXGalleryImageList";
	private static final String notVisibleItemClass = "SFXRoot SFXNotVisibleItem";
	private static final String topPanelClass = "SFXRoot SFXGalleryTopPanel";
	
	protected PanelControl rootContainer = null;
	protected ImageListControl imageList = null;
	
	/**
	 * itemsLoaded makes population happen once per instance; itemsAvailable records whether any
	 * item passed the 3D filter.
	 */
	private boolean itemsLoaded = false;
	private boolean itemsAvailable = false;

	@Override
	protected PanelControl getCssStyle() {
		return rootContainer;
	}

	protected String getStripImageUrl() {
		// The resource is looked up against GalleryForm's type rather than this class.
		return WebResourceHelper.GetWebResourceUrl(Type.forClass(GalleryForm.class), stripImagePath);
	}
	
	@Override
	protected Type getLogicType(){
		return Type.forClass(SeriesGalleryLogic.class);
	}
	
	/**
	 * Hit elements are checked before point hot spots. An out-of-range index, a null hit value, a
	 * negative point series or any other data all yield the chart's global attributes. With 2
	 * series, a hit value of index 1 picks the second series and 2 picks the global attributes.
	 */
	public SeriesAttributes getSeriesAttributes() {
		SeriesAttributes s = null;
		
		if(this.data instanceof IHitTestElement) {
			SeriesPointIndex idx = (SeriesPointIndex)((IHitTestElement)this.data).getHitValue();
			if(idx != null && idx.seriesIndex < this.getChart().getSeriesList().getCount() && idx.seriesIndex >= 0)
				s = (SeriesAttributes)this.getChart().getSeriesList().getItem(idx.seriesIndex);
			else
				s = this.getChart().getGlobalAttributes();
		}
		else {
			PointHotSpot hit = this.data instanceof PointHotSpot ? (PointHotSpot) this.data : null;
			if(hit == null || hit.getSeries() < 0)
				s = this.getChart().getGlobalAttributes();
			else
				s = (SeriesAttributes)this.getChart().getSeriesList().getItem(hit.getSeries());
		}
	
		return s;
	}

	private void applyItemSelection(ImageListControl imgList) {
		GalleryItem gi = (GalleryItem)imgList.getSelectedItem();
		if (gi != null) {
			gi.applyToSeries(this.getChart(), this.getSeriesAttributes());
		}
	}
	
	public void setImageListKey(String listKey) {
		this.imageListKey = listKey;
	}
	
	private void layoutGallery(ImageListControl l) {
	
		// Clears any previous items before sizing a 3-column grid of 76x88 cells holding 48x48
		// thumbnails.
		this.imageList.getItems().Clear();
		this.imageList.setColumnCount(3);
		this.imageList.setLabelHeight(3);
		this.imageList.setImageSize(new Size(thumbnailSize, thumbnailSize));
		this.imageList.setItemSize(new Size(76, 88));

		this.styleGallery(this.imageList);
	}

	private void layoutGalleryControl() {
		this.layoutGallery(this.imageList);
	}
	
	private void styleGallery(ImageListControl l){
		l.setShowLabels(true);
		l.setFallbackImage(getStripImageUrl());
		l.setCssClass(imageListClass);
	}
	
	public boolean hasItems(com.belnevo.sfxnet.System.Object dataContext) {
		this.populateItems();
		return itemsAvailable;
	}

	private void populateItems() {
		if (!this.itemsLoaded) {
			// Set before loading, so a second call does nothing even if the list came out empty. A
			// key changed after the first fill does not reload the list.
			this.itemsLoaded = true;

			GalleryItem[] items = GalleryItems.getGalleryGroup(this.imageListKey);
			this.layoutGalleryControl();

			this.itemsAvailable = false;

			// only items matching the chart's 3D setting are listed
			for (GalleryItem gi : items) {
				if ((gi.isThreeD() && this.getChart().getView3D().isEnabled()) || (!gi.isThreeD() && !this.getChart().getView3D().isEnabled())) {
					this.imageList.getItems().add(gi);
					this.itemsAvailable = true;
				}
			}
		}
	}
	
	@Override
	public void bindData(com.belnevo.sfxnet.System.Object dataContext) {
		super.bindData(dataContext);

		// When bit 0x1000 of the style flags for the series' gallery index is set, the USEAXES
		// group is listed, otherwise NOAXES.
		if((this.getSeriesAttributes().getGalleryType().getStyleFlags(this.getSeriesAttributes().getGalleryIndex()) & 0x1000L) != 0L)
			this.imageListKey = "USEAXES";
		else
			this.imageListKey = "NOAXES";

		this.populateItems();
		// No thumbnail starts selected.
		this.imageList.setSelectedIndex(-1);
		this.imageList.setVisible(true);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom) {
		super._shallowCopyFrom((SeriesGalleryForm)copyFrom);
		SeriesGalleryForm fr = (SeriesGalleryForm)copyFrom;
		this.imageListKey = fr.imageListKey;
		// The copy shares the same control instances as the source form, not duplicates.
		this.rootContainer = fr.rootContainer;
		this.imageList = fr.imageList;
		this.itemsLoaded = fr.itemsLoaded;
		this.itemsAvailable = fr.itemsAvailable;

		return this;
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
	
}
