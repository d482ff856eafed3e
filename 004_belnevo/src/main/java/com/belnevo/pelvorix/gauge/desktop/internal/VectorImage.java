/*
 * Holds vector image bytes for a gauge and turns them, when first needed, into a parsed
 * VectorialImageState and a TransformContext renderer. setContent and setContentStream both go
 * through loadFromBytes, which disposes the old state, parses the new bytes and stores them.
 * getVectorialState and getRenderer rebuild whatever dispose, reloadImage or copyFrom dropped, so
 * content is the field the other two are rebuilt from. Java serialization writes a version byte
 * and then the three fields in a fixed order.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseImage;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ColorState;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialImageState;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.EmptyImageException;
import com.belnevo.sfxnet.internal.InputStreamSource;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.SizeCollection;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.XmlParseException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class VectorImage extends BaseImage implements Serializable
{
	public VectorImage(com.belnevo.sfxnet.System.Byte[] contentData)
	{
		super(contentData);
	}

	public VectorImage()
	{
		
	}

	public VectorImage(com.belnevo.sfxnet.System.String contentUrl)
	{
		super(contentUrl);
	}

	public VectorImage(com.belnevo.sfxnet.internal.DataStream contentStream)
	{
		super(contentStream);
	}

	public com.belnevo.sfxnet.System.Byte[] getContent()
	{
		// Returns null when no content is set; otherwise it returns the result of cloneArray on
		// the stored bytes, not the field itself.
		return Array.referenceEquals(this.content, (com.belnevo.sfxnet.System.Byte[])null).mValue ? (com.belnevo.sfxnet.System.Byte[])null : (com.belnevo.sfxnet.System.Byte[])Array.unwrap((Array)Array.wrap(this.content).cloneArray());
	}

	public void setContent(final com.belnevo.sfxnet.System.Byte[] value)
	{
		// loadFromBytes runs first, so invalidateGauge is called only once the new state, or the
		// cleared content, is in place; passing null clears the image.
		this.loadFromBytes(value);
		this.invalidateGauge();
	}

	public ContentStream getContentStream()
	{
		// A new ContentStream wraps a second call to getContent, so each call yields a new stream;
		// null content gives null.
		return Array.referenceEquals(this.getContent(), (com.belnevo.sfxnet.System.Byte[])null).mValue ? (ContentStream)null : new ContentStream(this.getContent());
	}

	public void setContentStream(final ContentStream value)
	{
		// A null stream clears the content the same way clearContent does; otherwise the stream's
		// data bytes go through setContent.
		if (ContentStream.referenceEquals(value, (ContentStream)null).mValue)
		{
			this.setContent((com.belnevo.sfxnet.System.Byte[])null);
		}
		else
		{
			this.setContent(value.data);
		}
	}

	public TransformContext getRenderer()
	{
		// Built once on demand from getVectorialState, which may itself parse the content; dispose
		// resets it to null so the next call builds it again.
		if (TransformContext.referenceEquals(this.renderer, (TransformContext)null).mValue)
		{
			this.renderer = new TransformContext(this.getVectorialState());
		}

		return this.renderer;
	}

	public VectorialImageState getVectorialState()
	{
		// A null state means either no content or a state dropped by dispose, reloadImage or
		// copyFrom; reparsing getContent restores it, and with null content it stays null.
		if (VectorialImageState.referenceEquals(this.vectorState, (VectorialImageState)null).mValue)
		{
			this.loadFromBytes(getContent());
		}

		return this.vectorState;
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean isEmptyImage()
	{
		// Reports empty when no state can be built, as with null content; calling this can trigger
		// a parse.
		return VectorialImageState.referenceEquals(this.getVectorialState(), (VectorialImageState)null);
	}

	@Override
	public Size getSizeUnit()
	{
		// The first getVectorialState call may parse; the second one here finds the state already
		// built.
		if (VectorialImageState.referenceNotEquals(this.getVectorialState(), (VectorialImageState)null).mValue)
		{
			final SizeCollection size = this.getVectorialState().getSize();
			// Float width and height become Int32 through Int32.fromFloat; without a state the
			// base class size is returned instead.
			return new Size(Int32.fromFloat(size.getWidth().floatValue()), Int32.fromFloat(size.getHeight().floatValue()));
		}

		return super.getSizeUnit();
	}

	@Override
	protected void persistProperties(final com.belnevo.sfxnet.System.Boolean designTime, final ObjectSerializer serializer)
	{
		super.persistProperties(designTime.copy(), serializer);
		// The writer receives the current bytes and may hand back different ones in result, which
		// are stored straight into the field without reparsing or invalidating the gauge.
		final PropertyPersister.ContentWriter contentWriter = new PropertyPersister.ContentWriter(new com.belnevo.sfxnet.System.String("Content"), designTime, serializer, this.content);
		PropertyPersister.persist(contentWriter);
		this.content = contentWriter.result;
	}

	public com.belnevo.sfxnet.System.Boolean ShouldSerializeContent()
	{
		// True when getContent is non-null; ShouldSerializeSerializedContent gives the same
		// answer.
		return Array.referenceNotEquals(this.getContent(), (com.belnevo.sfxnet.System.Byte[])null);
	}

	public void clearContent()
	{
		this.setContent((com.belnevo.sfxnet.System.Byte[])null);
	}

	public com.belnevo.sfxnet.System.Boolean ShouldSerializeSerializedContent()
	{
		return this.ShouldSerializeContent();
	}

	@Override
	protected void loadFromBytes(final com.belnevo.sfxnet.System.Byte[] contentData)
	{
		// The old state and renderer are released first, so the new bytes never share a renderer
		// built for the old ones.
		this.dispose();
		// Null bytes clear the content and leave both the state and the renderer null.
		if (Array.referenceEquals(contentData, (com.belnevo.sfxnet.System.Byte[])null).mValue)
		{
			this.content = (com.belnevo.sfxnet.System.Byte[])null;
			return;
		}

		try
		{
			// The new state is assigned before loading; on a parse error the catch block disposes
			// it again.
			this.vectorState = new VectorialImageState();

			final MemoryStream memoryStream = new MemoryStream(contentData);
			try
			{
				final InputStreamSource inputStreamSource = new InputStreamSource(memoryStream);
				// Both streams are closed in finally blocks, the input source before the memory
				// stream, whether or not load succeeds.
				try
				{
					this.vectorState.load(inputStreamSource);
				}
				finally
				{
					inputStreamSource.dispose();
				}
			}
			finally
			{
				memoryStream.dispose();
			}

			// The bytes are stored only after load returns, so on a parse error the field keeps
			// the bytes it held before.
			this.content = (com.belnevo.sfxnet.System.Byte[])Array.unwrap((Array)Array.wrap(contentData).cloneArray());
		}
		catch (XmlParseException inner)
		{
			this.dispose();
			// An XML parse failure becomes an EmptyImageException whose message is the
			// SvgLoadingError resource formatted with the product version, and the parse error is
			// kept as its cause.
			throw new EmptyImageException(GaugeResources.getInstance().format(new com.belnevo.sfxnet.System.String("SvgLoadingError"), new com.belnevo.sfxnet.System.Object[] { ProductInfo.getInstance().getVersion() }), inner);
		}
	}

	@Override
	public FillShape createFillShape(final RenderContext context)
	{
		// The fill gets an empty color and this image's renderer, which is built at this point if
		// it does not exist yet.
		return new LineFill(this, new ColorState(Color.Empty.copy()), this.getRenderer());
	}

	@Override
	public PointF createGeometry(final SizeCollection pixelSize)
	{
		// Half the width and minus half the height: a 100 by 40 pixel size gives the point (50,
		// -20).
		return new PointF(Single.divide(pixelSize.getWidth(), new Single(2.0f)).floatValue(), Single.divide(Single.negate(pixelSize.getHeight()), new Single(2.0f)).floatValue());
	}

	/** Drops the state and the renderer; both are made again from the content when next used. */
	@Override
	public void reloadImage()
	{
		this.dispose();
	}

	@Override
	public void dispose()
	{
		// Each cache is disposed and nulled on its own, so a second call, or a call with nothing
		// loaded, does nothing more; content is left as it is.
		if (VectorialImageState.referenceNotEquals(this.vectorState, (VectorialImageState)null).mValue)
		{
			this.vectorState.dispose();
			this.vectorState = (VectorialImageState)null;
		}

		if (TransformContext.referenceNotEquals(this.renderer, (TransformContext)null).mValue)
		{
			this.renderer.dispose();
			this.renderer = (TransformContext)null;
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object obj)
	{
		super.copyFrom((VectorImage)obj);
		final VectorImage entity = (VectorImage)obj;
		// State and renderer are not shared; they are rebuilt from the copied content when next used.
		this.vectorState = (VectorialImageState)null;
		this.renderer = (TransformContext)null;
		// The other image's content reference is taken directly rather than through setContent, so
		// no parse or invalidation happens here.
		this.content = entity.content;
		return this;
	}

	/**
	 * Parsed form of content; null until first needed, and again after dispose.
	 */
	private VectorialImageState vectorState = (VectorialImageState)null;
	private TransformContext renderer = (TransformContext)null;
	/**
	 * Bytes last stored by loadFromBytes, copyFrom or persistProperties; null means no image.
	 */
	private com.belnevo.sfxnet.System.Byte[] content = (com.belnevo.sfxnet.System.Byte[])null;
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}
	private static final long serialVersionUID = 1467094072L;

	private void writeObject(ObjectOutputStream out)  throws IOException
	{
		// A version byte of 1 comes before the fields, and readObject reads them back in this same
		// order, so the two methods must change together.
		out.write(1);
		out.writeObject(this.vectorState);
		out.writeObject(this.renderer);
		out.writeObject(this.content);
	}

	private void readObject(ObjectInputStream in)  throws IOException, ClassNotFoundException
	{
		int version = in.readByte();
		this.vectorState = (VectorialImageState)in.readObject();
		this.renderer = (TransformContext)in.readObject();
		this.content = (com.belnevo.sfxnet.System.Byte[])in.readObject();
	}
}
