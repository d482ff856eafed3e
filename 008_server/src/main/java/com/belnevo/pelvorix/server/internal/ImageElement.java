/*
 * Renders a chart into a bitmap, encodes it into a DataStream and writes the matching HTML img
 * tag. createObject must come first: it creates the BitmapImageRenderer and its canvas and, when
 * flag bit 1 of the ContentReference survives, hands the canvas to the GraphicsDecorator rather
 * than a plain CanvasWrapper. read then gets the bitmap from createBitmap, which lets the
 * decorator write its map first, saves it with a JPEG quality when one is set, disposes it and
 * clears imageRenderer, so each createObject pairs with one read.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.EncoderParameter;
import com.belnevo.sfxnet.internal.EncoderParameters;
import com.belnevo.sfxnet.internal.CodecInfo;
import com.belnevo.sfxnet.internal.ImageEncoder;
import com.belnevo.sfxnet.internal.ImageFormat;

public class ImageElement extends com.belnevo.sfxnet.System.Object implements FrameListener
{
	protected ImageFormat format = null;
	protected String contentType = null;
	protected String fileExtension = null;
	protected String type = null;
	/**
	 * Codec found by MIME type on the first JPEG save with parameters, then reused; copy does not
	 * carry it over.
	 */
	private CodecInfo encoder = null;
	/**
	 * Created by every constructor; after assign it is shared with the other element.
	 */
	private GraphicsDecorator renderer = null;
	/**
	 * Set by createObject and cleared at the end of read; while null, createBitmap returns null
	 * and read returns early.
	 */
	private BitmapImageRenderer imageRenderer = null;

	public ImageElement()
	{
		renderer = new GraphicsDecorator();
	}

	public ImageElement(ImageFormat format, String contentType, String fileExtension, String type)
	{
		this();

		this.format = format;
		this.contentType = contentType;
		this.fileExtension = fileExtension;
		this.type = type;
	}

	public int getFlags()
	{
		return 33287;
	}

	public boolean isStatic()
	{
		return true;
	}

	public String getDisplayName()
	{
		return contentType;
	}

	public String getFileExtension()
	{
		return fileExtension;
	}

	public FrameListener getParent()
	{
		return null;
	}

	public void setParent(FrameListener value)
	{
	}

	public String getOutputType()
	{
		return type;
	}

	public String getClassType()
	{
		return "Image";
	}

	public void saveChartState()
	{
		renderer.prepare();
	}

	public void write(DataStream writer, HtmlWriter htmlWriter, ContentReference data)
	{
	}

	public Canvas createObject(HtmlWriter htmlWriter, ContentReference data)
	{
		BitmapImageRenderer emui = null;

		imageRenderer = emui = new BitmapImageRenderer();
		// The canvas size comes from the resource context's width and height.
		ChartGraphics canvas = emui.createCanvas(null, data.resourceContext.getWidth(), data.resourceContext.getHeight());

		// Without an HtmlWriter or flag bit 1, bit 1 is cleared, the decorator is skipped for this
		// call, and a plain canvas wrapper is returned.
		if ((htmlWriter == null) || ((data.flags & 1) == 0))
		{
			data.flags &= ~1;
		}

		if (renderer != null && (data.flags & 1) != 0)
		{
			renderer.initialize(canvas, htmlWriter, data.fragment);

			// Returns the decorator only if it is also a Canvas, otherwise null.
			return renderer instanceof Canvas ? renderer : null; 
		}
		else
		{
			return new CanvasWrapper(canvas);
		}
	}

	public void setContext(ChartComponent value)
	{
		// A context that is not ChartOptions detaches the decorator by passing null.
		renderer.setParent(value instanceof ChartOptions ? (ChartOptions)value : null);
	}

	public FrameListener copy()
	{
		// Builds a fresh element with its own decorator; cached encoder and render state stay
		// behind.
		return new ImageElement(format, contentType, fileExtension, type);
	}

	protected Bitmap createBitmap(ContentReference data)
	{
		if (renderer != null && (data.flags & 1) != 0)
		{
			renderer.writeMap();
		}

		if (imageRenderer != null)
		{
			// Bit 0x400 of the resource version turns on antialiasing.
			return imageRenderer.renderBitmap((data.resourceVersion & 0x400) != 0);
		}
		return null;
	}

	public void read(DataStream dest, HtmlWriter htmlWriter, ContentReference data)
	{
		int length;
		Bitmap bmp = createBitmap(data);

		if (bmp == null)
		{
			return;
		}

		EncoderParameter[] infos = null;
		int index = 0;

		// length counts encoder parameters: only the JPEG format with a non-zero quality gives
		// one, so quality 75 yields a single QUALITY parameter, and every other case saves with
		// the plain format.
		length = 0;

		if (format == ImageFormat.getJpeg())
		{
			int quality = data.resourceContext.getQuality();

			if (quality != 0)
			{
				++length;
			}

			if (length != 0)
			{
				infos = new EncoderParameter[length];

				if (quality != 0)
				{
					infos[index++] = new EncoderParameter(ImageEncoder.QUALITY, quality);
				}
			}
		}

		// With no dest the bitmap is still rendered and disposed and the tag is still written.
		if (dest != null)
		{
			if (length != 0)
			{
				EncoderParameters eps = new EncoderParameters(length);
				eps.setParameters(infos);

				if (encoder == null)
				{
					// Takes the first encoder whose MIME type equals contentType.
					for (CodecInfo encoder : CodecInfo.getImageEncoders())
					{
						if (com.belnevo.sfxnet.System.String.areEqual(encoder.getMimeType(), contentType).mValue)
						{
							this.encoder = encoder;
							break;
						}
					}
				}
				bmp.save(dest, encoder, eps);
			}
			else
			{
				bmp.save(dest, format);
			}
		}

		bmp.dispose();
		imageRenderer = null;

		if (htmlWriter != null)
		{
			writeImgTag(htmlWriter, data);
		}
	}

	/**
	 * Writes id, src and the cache key text, then attributes. With flag bit 1, fragment "c1" gives
	 * usemap="#c1Map", missing attributes default to border="0", and bit 0x200 adds a context-menu
	 * handler; the tag always ends with "/>".
	 */
	protected static void writeImgTag(HtmlWriter writer, ContentReference data)
	{
		writer.writeFormat("<img id=\"{0}\" src=\"{1}\" {2}",
			new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(data.fragment),
			com.belnevo.sfxnet.System.String.wrap(data.getContentUrl()),
			com.belnevo.sfxnet.System.String.wrap(data.cacheKey) });

		String attrs = data.resourceContext.getTagAttributes();

		if ((data.flags & 1) != 0)
		{
			writer.writeFormat(" usemap=\"#{0}Map\" ",
				new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(data.fragment) });

			if (attrs == null)
			{
				attrs = "border=\"0\"";
			}

			if ((data.flags & 0x200) != 0)
			{
				attrs += " oncontextmenu=\"return SFX_OnChartContextMenu();\"";
			}
		}

		if (attrs != null)
		{
			writer.writeText(attrs);
		}
		writer.writeText("/>");
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		// Shares the decorator, renderer and cached encoder with value rather than copying them.
		super.assign((ImageElement)value);

		format = ((ImageElement)value).format;
		contentType = ((ImageElement)value).contentType;
		fileExtension = ((ImageElement)value).fileExtension;
		type = ((ImageElement)value).type;
		encoder = ((ImageElement)value).encoder;
		renderer = ((ImageElement)value).renderer;
		imageRenderer = ((ImageElement)value).imageRenderer;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
