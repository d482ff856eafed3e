package com.belnevo.sfxdesigner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.io.OutputStream;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

import org.w3c.dom.Document;

/**
 * A kind of document the designer edits (a chart, a gauge): how it is created, drawn, saved and
 * loaded, and how its files are recognised.
 */
public interface IDesignObject
{
	boolean Start();

	Object newInstance();

	void generateRandomData();

	boolean saveXml(String path);

	boolean saveXml(OutputStream stream);

	boolean loadXml(String path);

	void paint(Graphics2D graphics, int pageNumber, int pageCount);

	Dimension getDimension();

	void setDimension(Dimension dimension);

	Color getPreferredBackColor();

	boolean isGoodDoc(Document document);

	boolean isGoodDocHeader(String header);

	FileFilter getFileFilter();

	String getDefaultFileExtension();

	String getViewPaneTitle();

	Icon getImage();

	int getDocumentLookupOrder();

	void setDocumentLookupOrder(int order);
}
