package com.belnevo.pelvorix.desktop.design.internal;

import com.belnevo.pelvorix.gauge.desktop.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.FileFormat;
import com.belnevo.pelvorix.gauge.desktop.Scale;
import com.belnevo.sfxdesigner.IDesignObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Designer object of a gauge: draws, saves and loads the gauge that the subclass's getGauge returns
 * (the one its newInstance made). Subclasses name the file kind, the icon and the sample values.
 */
public abstract class BaseGaugeDesign implements IDesignObject
{
	private static final Random random = new Random();

	/**
	 * Stays 0 until setDocumentLookupOrder is called.
	 */
	private int documentLookupOrder;

	protected abstract BaseGauge getGauge();

	/**
	 * Sets no licence string: the gauge keeps its own unlicensed path.
	 */
	public boolean Start()
	{
		return true;
	}

	/**
	 * Saves as FileFormat.XML, the format loadXml reads; false (after printing the trace) when
	 * writing fails.
	 */
	public boolean saveXml(String path)
	{
		try {
			getGauge().export(FileFormat.XML, path);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean saveXml(OutputStream stream)
	{
		try {
			getGauge().export(FileFormat.XML, stream);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean loadXml(String path)
	{
		try {
			getGauge().Import(FileFormat.XML, path);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * A value drawn evenly between min and max.
	 */
	protected double randomValue(double min, double max)
	{
		return min + (max - min) * random.nextDouble();
	}

	protected double randomScaleValue(Scale scale)
	{
		return randomValue(scale.getMin(), scale.getMax());
	}

	/**
	 * Draws the whole gauge into graphics through the component's own painting; a gauge is one
	 * page, so the page arguments are not used.
	 */
	public void paint(Graphics2D graphics, int pageNumber, int pageCount)
	{
		getGauge().paint(graphics);
	}

	public Dimension getDimension()
	{
		BaseGauge gauge = getGauge();
		// A new Dimension each call: changing it does not resize the gauge.
		return new Dimension(gauge.getWidth(), gauge.getHeight());
	}

	public void setDimension(Dimension value)
	{
		BaseGauge gauge = getGauge();
		gauge.setWidth(value.width);
		gauge.setHeight(value.height);
	}

	public Color getPreferredBackColor()
	{
		return getGauge().getBackground();
	}

	/**
	 * Asks isGoodDocHeader about the root element's name; a document without a root is rejected.
	 */
	public boolean isGoodDoc(Document document)
	{
		Element root = document.getDocumentElement();
		if (root == null) {
			return false;
		}
		return isGoodDocHeader(root.getNodeName());
	}

	public void setDocumentLookupOrder(int value)
	{
		documentLookupOrder = value;
	}

	public int getDocumentLookupOrder()
	{
		return documentLookupOrder;
	}
}
