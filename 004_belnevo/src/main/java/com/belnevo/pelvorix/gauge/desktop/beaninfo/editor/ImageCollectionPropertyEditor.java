/*
 * Edits an ImageCollection as a list in which new entries come from image files the user picks.
 * The lazily built pane routes its add action through a file chooser filtered to bmp, jpg, png and
 * gif, wraps the chosen path in a BitmapImage, then appends and selects it.
 * getJavaInitializationString emits a cast plus Serializer.loadObject over the saved collection,
 * or null for no value.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.pelvorix.gauge.desktop.BitmapImage;
import com.belnevo.pelvorix.gauge.desktop.ImageCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseImageItem;
import com.belnevo.sfxdesigner.BaseFileFilter;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class ImageCollectionPropertyEditor extends ListEditorSupport {

	/**
	 * One filter instance, shared by every pane of this editor class.
	 */
	static final ImageFileFilter imageFilter = new ImageFileFilter();

	@Override
	protected Object getNewCollectionItem() {
		// The generic new-item hook throws; items are added through addNewObject below instead,
		// since each one needs a file chosen by the user.
		throw new IllegalStateException("ImageCollectionPropertyEditor.getNewCollectionItem()");
	}

	@Override
	public String getJavaInitializationString() {
		return ImageCollectionPropertyEditor.toInitializationString((ImageCollection) getValue());
	}

	public static final String toInitializationString(ImageCollection value) {
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.ImageCollection").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}

	@Override
	public CollectionPane getCollectionPanel() {
		// Built and configured on first request; later calls return the same pane.
		if (collectionPanel == null) {
			collectionPanel = new ImageCollectionPane();
			collectionPanel.configurePane();
		}
		return (EditorsListPane) collectionPanel;
	}

	protected class ImageCollectionPane extends EditorsListPane {

		protected ImageCollectionPane() {
			super(ImageCollectionPropertyEditor.this);
		}

		@Override
		protected void addNewObject() {
			addImageFromFile();
		}

		protected void addImage(BaseImageItem item) {
			getListModel().add(item);
			// Selects the last row, size minus one: with four items the new image is selected at
			// index 3.
			getList().setSelectedIndex(getListModel().getSize() - 1);
		}

		private void addImageFromFile() {
			String fileName = chooseImageFile(imageFilter);
			// Null means the dialog was not approved, so the list is left unchanged.
			if (fileName == null) {
				return;
			}
			addImage(new BitmapImage(fileName));
		}

		private String chooseImageFile(FileFilter filter) {
			JFileChooser chooser = new JFileChooser();
			chooser.setFileFilter(filter);

			// The dialog is modal and parented to this pane; any result other than APPROVE_OPTION,
			// such as cancel or error, returns null.
			if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
				return null;
			} else {
				return chooser.getSelectedFile().getAbsolutePath();
			}
		}
	}

	static class ImageFileFilter extends BaseFileFilter {

		static final String bmpExtension = "bmp";
		static final String jpgExtension = "jpg";
		static final String pngExtension = "png";
		static final String gifExtension = "gif";

		public ImageFileFilter() {
			// The four extensions are passed to the base filter as literals.
			super(new String[] { "bmp", "jpg", "png", "gif" });
		}
	}
}
