/*
 * Adapts a BaseGauge, which each subclass supplies through getGauge, to the IDesignObject
 * contract. It saves and loads the gauge as XML, paints it, reports and resizes its dimensions,
 * and checks whether a DOM document's root suits it. Every operation calls getGauge afresh, so the
 * subclass decides whether one gauge instance backs them all. The three private helpers print the
 * stack trace of an IOException from the gauge and return false instead; other exceptions still
 * propagate.
 */
package PelvoRix.internal.WebForms.Gauge.dsg;

import com.belnevo.pelvorix.gauge.BaseGauge;
import com.belnevo.pelvorix.gauge.Scale;
import com.belnevo.sfxdesigner.IDesignObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class GaugeDesignObject implements IDesignObject {
	/**
	 * Only stored and returned by the lookup-order accessors; it starts at 0.
	 */
	private int documentLookupOrder;

	protected abstract BaseGauge getGauge();

	private boolean exportGaugeToFile(BaseGauge gauge, int format, String path) {
		boolean result;

		try {
			gauge.exportGauge(format, path);
			result = true;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	private boolean exportGaugeToStream(BaseGauge gauge, int format, OutputStream stream) {
		boolean result;

		try {
			gauge.exportGauge(format, stream);
			result = true;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	private boolean importGaugeFromFile(BaseGauge gauge, int format, String path) {
		boolean result;

		try {
			gauge.importGauge(format, path);
			result = true;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	@Override
	public boolean Start() {
		// Registers a fixed license string through a static BaseGauge setter, so it applies to
		// every gauge, then always reports success.
		BaseGauge.setLicenseString("7dmELTOBAACjTo7/lA3jQGUAAAADY2pkC1NGWERPV05MT0FEAVAdQnVpbHQgdXNpbmcgQ2hhcnQgRlggRGVzaWduZXI=*&rhwzXoEIMJw5nOcMa1saRF3LA5AY1Ua+q59oaAe+KOJsKRF4YkCpPOOfFd67y97bqIi2YNBQxD+JSWO12TRB/MR4yHamRxHDC7myFtUb2CAemlqMs1AIcCfH16oiZtIKc1q1Mo0zH5kV1/IjFXjXpADqLiO5ku4L76DUeyblhVQ=");
		return true;
	}

	@Override
	public boolean saveXml(String path) {
		// Uses the same format code 0 as the stream save and the file load.
		return exportGaugeToFile(getGauge(), 0, path);
	}

	@Override
	public boolean saveXml(OutputStream stream) {
		return exportGaugeToStream(getGauge(), 0, stream);
	}

	@Override
	public boolean loadXml(String path) {
		return importGaugeFromFile(getGauge(), 0, path);
	}

	// Adds a random fraction of the second value to the first.
	protected double randomBetween(double min, double max) {
		return min + max * new Random().nextDouble();
	}

	/**
	 * Passes the scale's width as the second argument, so the result lies in [min, max): for a
	 * scale 10..50 and a nextDouble of 0.25, the result is 10 + 40 * 0.25 = 20.
	 */
	protected double randomInScale(Scale scale) {
		return randomBetween(scale.getMin(), scale.getMax() - scale.getMin());
	}

	@Override
	public void paint(Graphics2D g, int pageNum, int pageCount) {
		BaseGauge gauge = getGauge();
		gauge.paint(g, pageNum, pageCount);
	}

	@Override
	public Dimension getDimension() {
		BaseGauge gauge = getGauge();
		// A new Dimension is built on each call, so changing the returned object does not resize
		// the gauge.
		return new Dimension(gauge.getWidth(), gauge.getHeight());
	}

	@Override
	public void setDimension(Dimension value) {
		BaseGauge gauge = getGauge();
		gauge.setWidth(value.width);
		gauge.setHeight(value.height);
	}

	@Override
	public Color getPreferredBackColor() {
		BaseGauge gauge = getGauge();
		return gauge.getBackColor();
	}

	public boolean isGoodDoc(Document document) {
		boolean result;

		Element root = document.getDocumentElement();
		// A document with no root element is rejected here, since reading the node name of a null
		// root would throw.
		if (root == null) {
			return false;
		}
		result = isGoodDocHeader(root.getNodeName());

		return result;
	}

	@Override
	public void setDocumentLookupOrder(int value) {
		documentLookupOrder = value;
	}

	@Override
	public int getDocumentLookupOrder() {
		return documentLookupOrder;
	}
}
