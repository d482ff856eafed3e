/*
 * Edits a list of images in a collection pane whose add action opens a file chooser limited to
 * bmp, jpg, png and gif files. A chosen file becomes a new BitmapImage that is appended, selected,
 * then given the file's absolute path as its image URL. Cancelling the dialog adds nothing.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.pelvorix.gauge.BitmapImage;
import com.belnevo.pelvorix.gauge.primitives.BaseImage;
import com.belnevo.sfxdesigner.BaseFileFilter;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class ImageCollectionPropertyEditor extends ListEditorSupport{
	protected class ImageCollectionPane extends EditorsListPane{
		protected ImageCollectionPane(){
			super();
		}

		protected void addNewObject(){
			addImageFromFile();
		}

		protected void addImage(BaseImage image){
			getListModel().add(image);
			getList().setSelectedIndex(getListModel().getSize() - 1);
		}

		private void addImageFromFile(){
			String fileName = chooseImageFile(FILE_FILTER);
			if(fileName == null)
				return;
			BitmapImage image = new BitmapImage();
			addImage(image);
			image.setImageUrl(fileName);
		}

		private String chooseImageFile(FileFilter filter){
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setFileFilter(filter);
			// Any result other than approve, such as cancel or a dialog error, yields null, which
			// addImageFromFile treats as nothing to add.
			int result = fileChooser.showOpenDialog(this);
			if(result != JFileChooser.APPROVE_OPTION)
				return null;
			File file = fileChooser.getSelectedFile();
			return file.getAbsolutePath();
		}
	}

    /**
     * Every call throws; new images come from the pane's file dialog instead.
     */
    protected Object getNewCollectionItem(){
        throw new IllegalStateException("ImageCollectionPropertyEditor.getNewCollectionItem()");
    }

	static class ImageFileFilter extends BaseFileFilter{
		final static String	BMP_EXTENSION = "bmp";
		final static String	JPG_EXTENSION = "jpg";
		final static String	PNG_EXTENSION = "png";
		final static String	GIF_EXTENSION = "gif";

		public ImageFileFilter(){
			super(new String[]{BMP_EXTENSION, JPG_EXTENSION, PNG_EXTENSION, GIF_EXTENSION});
		}
	}

	final static ImageFileFilter	FILE_FILTER = new ImageFileFilter();

	public ImageCollectionPropertyEditor(){
	}

    /**
     * Built and configured on the first call only; later calls return the same pane.
     */
    public CollectionPane getCollectionPanel(){
		if(collectionPanel == null){
			collectionPanel = new ImageCollectionPane();
	        collectionPanel.configurePane();
        }
        return (EditorsListPane)collectionPanel;
    }
}
