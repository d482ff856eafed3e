/*
 * A drop-down menu form that shows a gallery of chart presets in a 2D and a 3D image list, with
 * two radio buttons to switch between them. The lists fill on first use: bindData or
 * hasAvailableItems call ensureLoaded, which sets up both lists and then has loadGalleryItems sort
 * each item that GalleryValidator accepts into one of them. render writes a client script for each
 * radio button and hides the list that shouldUse3D does not pick. A choice made in the browser
 * returns through GalleryLogic, which finds the item by its decoded name and applies it to the
 * chart.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.GalleryItem;
import com.belnevo.pelvorix.server.internal.GalleryValidator;
import com.belnevo.pelvorix.server.internal.ImageEntry;
import com.belnevo.pelvorix.server.internal.ImageListControl;
import com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.WebResourceHelper;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.TextCodec;

public class GalleryForm extends DropDownMenuForm {

	protected PanelControl notVisibleItem = null;
	/**
	 * Name of a built-in gallery group; when null or empty, loadGalleryItems reads the chart's
	 * custom gallery keyed by the menu command ID instead.
	 */
	private String galleryName = null;
	public static final String GALLERY_STRIP_IMAGE_PATH = "PelvoRix.WebForms.Res.GalleryStrip.png";
	protected PanelControl rootPanel = null;
	protected ImageListControl twoDImageList = null;
	protected ImageListControl threeDImageList = null;
	/**
	 * Only a full load sets this, so a validation-only pass leaves it false and a later
	 * ensureLoaded still fills the lists.
	 */
	private boolean initialized = false;
	private static final int ITEM_SIZE = 48;
	private static final String IMAGE_LIST_CLASS = "SFXRoot SFXGalleryImageList";
	private static final String HIDDEN_ITEM_CLASS = "SFXRoot SFXHiddenItem";
	protected RadioButton radio2D = null;
	protected RadioButton radio3D = null;
	protected PanelControl topPanel = null;
	/**
	 * True when at least one item passed GalleryValidator in the last load; hasAvailableItems
	 * returns it.
	 */
	private boolean hasVisibleItems = false;

	@Override
	protected PanelControl getCssStyle() {
		return rootPanel;
	}

	protected String getStripImageUrl() {
		return WebResourceHelper.GetWebResourceUrl(Type.fromClass(GalleryForm.class), "PelvoRix.WebForms.Res.GalleryStrip.png");
	}

	@Override
	protected Type getLogicType() {
		return Type.fromClass(GalleryLogic.class);
	}

	private boolean hasImages() {
		// True only when both lists hold items; if either list is empty, bindData gives
		// notVisibleItem the not-visible class.
		return ((this.twoDImageList.getItems().getCount().mValue > 0) && (this.threeDImageList.getItems().getCount().mValue > 0));
	}

	/**
	 * Picks 3D when the 2D list is empty; otherwise picks 3D only if the 3D list has items and the
	 * chart's 3D view is enabled, so 5 2D items, 2 3D items and 3D view off gives false.
	 */
	private boolean shouldUse3D() {
		if (this.twoDImageList.getItems().getCount().mValue == 0) {
			return true;
		} else {
			return ((this.threeDImageList.getItems().getCount().mValue > 0) && super.getChart().getView3D().isEnabled());
		}
	}

	/**
	 * Server-side handler for a selection in either image list; getLogicType returns this type,
	 * and render passes the form's logic key to the client script.
	 */
	static final class GalleryLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic {

		public GalleryLogic() {
		}

		public void execute(Dictionary<String, ContextMenuControlState> controls, ActionContext actionContext) {
			ContextMenuControlState state = controls.get("m_imageList2D");
			String type = null;
			// The list that raised the action supplies the selected item name; if the 2D list did
			// not raise it, the 3D list's value is used.
			if (state.originator) {
				type = state.value;
			} else {
				type = (controls.get("m_imageList3D")).value;
			}
			// The name arrives encoded from the client, so it is decoded before the lookup.
			type = new TextCodec().getDecoder().decode(type);
			Chart chart = (Chart) actionContext.getControl();
			GalleryItem item = GalleryItems.getGalleryItem(type);
			if (item == null) {
				// Not a built-in gallery item, look it up in the chart's own galleries
				item = chart.getGalleryOptions().findGalleryItem(type);
			}
			item.applyToChart(chart);
			chart.applyFlags(32);
		}

		/**
		 * Returns the assembly that contains this type.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * Applies a list's selected item to the chart with the same two calls GalleryLogic makes, and
	 * does nothing when no item is selected.
	 */
	private void applyItem(ImageListControl list) {
		GalleryItem item = (GalleryItem) list.getSelectedItem();
		if (item != null) {
			item.applyToChart(super.getChart());
			super.getChart().applyFlags(32);
		}
	}

	public void setGalleryName(String value) {
		this.galleryName = value;
	}

	/**
	 * Clears the list before sizing it, so a rerun never keeps old items; cells sit three per row,
	 * each 76 by 88 (48 plus 28, 48 plus 40) around a 48 by 48 image.
	 */
	private void configureList(ImageListControl list) {
		list.getItems().Clear();
		list.setColumnCount(3);
		list.setLabelHeight(3);
		list.setImageSize(new Size(ITEM_SIZE, ITEM_SIZE));
		list.setItemSize(new Size(ITEM_SIZE + 28, ITEM_SIZE + 40));
		this.initList(list);
	}

	private void configureLists() {
		this.configureList(this.twoDImageList);
		this.configureList(this.threeDImageList);
	}

	private void initList(ImageListControl list) {
		list.setShowLabels(true);
		list.setFallbackImage(this.getStripImageUrl());
		list.setCssClass(IMAGE_LIST_CLASS);
	}

	/**
	 * Returns false without loading when the chart hides this gallery by name; otherwise loads on
	 * first use and reports whether any item is valid.
	 */
	public boolean hasAvailableItems(com.belnevo.sfxnet.System.Object context) {
		if (super.getChart().getGalleryOptions().getHiddenGalleries().contains(this.galleryName)) {
			return false;
		}

		this.ensureLoaded();

		return this.hasVisibleItems;
	}

	/**
	 * Clears and configures both lists before the load adds to them; once a full load has set
	 * initialized, this does nothing.
	 */
	private void ensureLoaded() {
		if (!this.initialized) {
			this.configureLists();
			this.loadGalleryItems(false);
		}
	}

	/**
	 * With forValidationOnly true, only hasVisibleItems is worked out: no item is added and
	 * initialized stays false, so a later full load still runs; otherwise each valid item goes to
	 * the 3D list if isThreeD, else to the 2D list.
	 */
	public void loadGalleryItems(boolean forValidationOnly) {
		if (!this.initialized) {
			this.initialized = !forValidationOnly;
			GalleryItem[] items = null;
			if (com.belnevo.sfxnet.System.String.isNullOrEmpty(this.galleryName)) {
				items = ((ImageEntry) super.getChart().getGalleryOptions().getCustomGalleries()
						.get(super.getMenuControl().getCommandId())).getItems();
			} else {
				items = GalleryItems.getGalleryGroup(this.galleryName);
			}
			// Reset before the scan so an empty or fully rejected item array leaves it false.
			this.hasVisibleItems = false;
			for (GalleryItem item : items) {
				if (GalleryValidator.isValidFor(item, super.getChart(), super.getTransformer())) {
					if (!forValidationOnly) {
						(item.isThreeD() ? this.threeDImageList : this.twoDImageList).getItems().add(item);
					}
					this.hasVisibleItems = true;
				}
			}
		}
	}

	@Override
	public void bindData(com.belnevo.sfxnet.System.Object context) {
		super.bindData(context);
		this.ensureLoaded();
		if (!this.hasImages()) {
			this.notVisibleItem.setCssClass("SFXRoot SFXNotVisibleItem");
		}
	}

	@Override
	public void render(HtmlTextWriter writer) {
		// Writes one text/javascript block with a client object for each radio button, each given
		// the chart ID, logic key, a 3D flag and both list IDs.
		writer.addAttribute(35, "text/javascript");
		writer.renderBeginTag(73);
		// {0} is the radio's client ID, used as both the variable name and the first argument; {4}
		// is false for the 2D button and true for the 3D one.
		String snippet = "var {0} = PelvoRix.Ajax.GalleryPageRadio.create('{0}','{1}','{2}','{3}',{4},'{5}','{6}');";

		writer.write(com.belnevo.sfxnet.System.String.format(snippet, new com.belnevo.sfxnet.System.Object[] {
				com.belnevo.sfxnet.System.String.wrap(this.radio2D.getClientId()),
				com.belnevo.sfxnet.System.String.wrap(super.getChart().getClientId()),
				com.belnevo.sfxnet.System.String.wrap(this.radio2D.getID()),
				com.belnevo.sfxnet.System.String.wrap(super.getLogicKey()),
				com.belnevo.sfxnet.System.String.wrap("false"),
				com.belnevo.sfxnet.System.String.wrap(this.twoDImageList.getClientId()),
				com.belnevo.sfxnet.System.String.wrap(this.threeDImageList.getClientId()) }));

		writer.write(com.belnevo.sfxnet.System.String.format(snippet, new com.belnevo.sfxnet.System.Object[] {
				com.belnevo.sfxnet.System.String.wrap(this.radio3D.getClientId()),
				com.belnevo.sfxnet.System.String.wrap(super.getChart().getClientId()),
				com.belnevo.sfxnet.System.String.wrap(this.radio3D.getID()),
				com.belnevo.sfxnet.System.String.wrap(super.getLogicKey()),
				com.belnevo.sfxnet.System.String.wrap("true"),
				com.belnevo.sfxnet.System.String.wrap(this.twoDImageList.getClientId()),
				com.belnevo.sfxnet.System.String.wrap(this.threeDImageList.getClientId()) }));
		writer.renderEndTag();
		super.getMenuItems().add(this.radio2D);
		super.getMenuItems().add(this.radio3D);
		this.topPanel.setCssClass(TOP_PANEL_CLASS);
		// Exactly one radio is checked, and the list not chosen gets the hidden class appended:
		// when 3D wins, the 2D list's class becomes IMAGE_LIST_CLASS followed by
		// HIDDEN_ITEM_CLASS.
		boolean forceUse3D = this.shouldUse3D();
		this.radio2D.setChecked(!forceUse3D);
		this.radio3D.setChecked(forceUse3D);
		(forceUse3D ? this.twoDImageList : this.threeDImageList)
				.setCssClass(com.belnevo.sfxnet.System.String.format("{0} {1}", new com.belnevo.sfxnet.System.Object[] {
						com.belnevo.sfxnet.System.String.wrap(IMAGE_LIST_CLASS),
						com.belnevo.sfxnet.System.String.wrap(HIDDEN_ITEM_CLASS) }));
		super.render(writer);
	}

	private static final String NOT_VISIBLE_ITEM_CLASS = "SFXRoot SFXNotVisibleItem";
	private static final String TOP_PANEL_CLASS = "SFXRoot SFXGalleryTopPanel";

	/**
	 * Copies the fields of the given form into this one.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObj) {
		// Assigns references rather than duplicating controls, so afterwards both forms share the
		// same panels, image lists and radio buttons.
		super._shallowCopyFrom((GalleryForm) sourceObj);
		this.notVisibleItem = ((GalleryForm) sourceObj).notVisibleItem;
		this.galleryName = ((GalleryForm) sourceObj).galleryName;
		this.rootPanel = ((GalleryForm) sourceObj).rootPanel;
		this.twoDImageList = ((GalleryForm) sourceObj).twoDImageList;
		this.threeDImageList = ((GalleryForm) sourceObj).threeDImageList;
		this.initialized = ((GalleryForm) sourceObj).initialized;
		this.radio2D = ((GalleryForm) sourceObj).radio2D;
		this.radio3D = ((GalleryForm) sourceObj).radio3D;
		this.topPanel = ((GalleryForm) sourceObj).topPanel;
		this.hasVisibleItems = ((GalleryForm) sourceObj).hasVisibleItems;
		return this;
	}

	/**
	 * Returns the assembly that contains this type.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
