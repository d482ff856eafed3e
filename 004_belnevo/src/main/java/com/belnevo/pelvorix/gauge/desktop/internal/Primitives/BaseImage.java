/*
 * Abstract base for image annotations on a gauge, holding a size, a size mode and a tooltip. The
 * stream, byte-array and path constructors all lead into the subclass's loadFromBytes: a path is
 * opened as a file stream, and a stream is read in full from position zero. On a render update it
 * puts one fill shape in its root node, sized by computeSize. createNodeLayout builds a layout box
 * whose width is that size and whose height is the width times computeOffset's ratio. Size, size
 * mode and tooltip go through both persistProperties and Java serialization.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation;
import com.belnevo.pelvorix.gauge.desktop.internal.ImageSizeMode;
import com.belnevo.pelvorix.gauge.desktop.internal.ShareUtils;
import com.belnevo.pelvorix.gauge.desktop.internal.ColorNames;
import com.belnevo.pelvorix.gauge.desktop.internal.FillShape;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement;
import com.belnevo.pelvorix.gauge.desktop.internal.RenderContext;
import com.belnevo.pelvorix.gauge.desktop.internal.Drawable;
import com.belnevo.pelvorix.gauge.desktop.internal.SizeValidator;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitalNode;
import com.belnevo.pelvorix.gauge.desktop.internal.CharacterRenderable;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.Cloneable;
import com.belnevo.sfxnet.internal.FileInfo;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.SizeCollection;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.FileStream;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.DataStream;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

abstract public class BaseImage extends Annotation implements GaugeElement, Drawable, CharacterRenderable,
		Cloneable, Serializable
{
	/**
	 * Default size 0.3 is applied by every constructor and passed as the default value to the
	 * serializer in persistProperties.
	 */
	private static final float DEFAULT_SIZE_VALUE = 0.3f;
	private static final Single DEFAULT_SIZE = new Single(DEFAULT_SIZE_VALUE);
	private static final com.belnevo.sfxnet.System.String emptyString = new com.belnevo.sfxnet.System.String(
			"");
	/**
	 * Mode 0 is the case in computeSize that takes the image's own pixel width.
	 */
	private static final ImageSizeMode.Underlying DEFAULT_SIZE_MODE = new ImageSizeMode.Underlying(0);

	private Single size = new Single(0.0f);
	private com.belnevo.sfxnet.System.String toolTip = null;
	private ImageSizeMode.Underlying sizeMode = new ImageSizeMode.Underlying();

	/**
	 * Every constructor sets the size to the default and the tooltip to the empty string before
	 * any loading, so subclass loading code sees these values.
	 */
	protected BaseImage()
	{
		super();
		this.size.assign(DEFAULT_SIZE);
		this.toolTip = emptyString;
	}

	protected BaseImage(DataStream stream)
	{
		super();
		this.size.assign(DEFAULT_SIZE);
		this.toolTip = emptyString;
		this.loadFromStream(stream);
	}

	protected BaseImage(com.belnevo.sfxnet.System.Byte[] data)
	{
		super();
		this.size.assign(DEFAULT_SIZE);
		this.toolTip = emptyString;
		this.loadFromBytes(data);
	}

	protected BaseImage(com.belnevo.sfxnet.System.String path)
	{
		super();
		this.size.assign(DEFAULT_SIZE);
		this.toolTip = emptyString;

		// A null path is rejected with the name "imagePath". Otherwise it is wrapped in a FileInfo
		// and read through loadFromPath, then loadFromStream, then loadFromBytes.
		if (com.belnevo.sfxnet.System.String.referenceEquals(path, (com.belnevo.sfxnet.System.String) null).mValue)
		{
			throw new ArgumentNullException(new com.belnevo.sfxnet.System.String("imagePath"));
		}

		this.loadFromPath(this.createImagePath(path));
	}

	public com.belnevo.sfxnet.System.String getToolTip()
	{
		return this.toolTip;
	}

	public void setToolTip(com.belnevo.sfxnet.System.String value)
	{
		// Null is rejected; an empty string is accepted.
		if (com.belnevo.sfxnet.System.String.referenceEquals(value, (com.belnevo.sfxnet.System.String) null).mValue)
		{
			throw new ArgumentNullException();
		}

		this.toolTip = value;
	}

	public com.belnevo.sfxnet.System.String getName()
	{
		return ColorNames.getName(this);
	}

	public Size getSizeUnit()
	{
		// Only an empty image yields a size, which is Size.Empty. Any other image throws
		// NotSupportedException here, so getWidth and getHeight depend on a subclass overriding
		// this.
		if (this.isEmptyImage().mValue)
		{
			return Size.Empty;
		}
		else
		{
			throw new NotSupportedException();
		}
	}

	abstract public com.belnevo.sfxnet.System.Boolean isEmptyImage();

	public Int32 getWidth()
	{
		return this.getSizeUnit().getWidth();
	}

	public Int32 getHeight()
	{
		return this.getSizeUnit().getHeight();
	}

	public ImageSizeMode.Underlying getSizeMode()
	{
		return this.sizeMode;
	}

	public void setSizeMode(ImageSizeMode.Underlying value)
	{
		// The value goes through SizeValidator first, is then copied into the existing field with
		// assign, and the gauge is invalidated.
		SizeValidator.validate(value.cloneValue());
		this.sizeMode.assign(value);
		this.invalidateGauge();
	}

	@Override
	protected Single getAdjustedAngle()
	{
		Single value = new Single(0.0f);
		// In Stretch mode the element's angle is ignored and the result starts from 0; vertical
		// orientation adds 90. Example: angle 30, not stretched, vertical gives 120; stretched and
		// vertical gives 90.
		if (ImageSizeMode.Underlying.notEquals(this.getSizeMode(), ImageSizeMode.Stretch.mUnderlyingValue).mValue)
		{
			value = this.getAngle();
		}

		value = value.cloneValue();
		if (Orientation.Underlying.valueEquals(this.getGauge().getRenderingContext().getOrientation(),
				Orientation.Vertical.mUnderlyingValue).mValue)
		{
			value = Single.add(value, new Single(90.0f));
		}

		return value;
	}

	public Single getSize()
	{
		return this.size;
	}

	public void setSize(Single value)
	{
		// Zero and negative sizes throw, so 0.0 is rejected while 0.5 is stored.
		if (Single.lessThanOrEqual(value, new Single(0.0f)).mValue)
		{
			throw new ArgumentException(new com.belnevo.sfxnet.System.String(
					"The width of an image should be greater than zero."));
		}

		this.size.assign(value);
		this.invalidateGauge();
	}

	@Override
	public GaugeInnerElement.Underlying createInnerElement()
	{
		return GaugeInnerElement.Image.mUnderlyingValue;
	}

	@Override
	protected void persistProperties(com.belnevo.sfxnet.System.Boolean persistType,
			ObjectSerializer serializer)
	{
		super.persistProperties(persistType.cloneValue(), serializer);
		// Each property is handed to the serializer, and the value the property object holds
		// afterwards is copied back into the field.
		ObjectSerializer.SizeProperty sz = new ObjectSerializer.SizeProperty(
				new com.belnevo.sfxnet.System.String("Size"), this.size, DEFAULT_SIZE);
		serializer.serializeProperty(sz).cloneValue();
		this.size.assign(sz.value);
		this.sizeMode.assign(
				(ImageSizeMode.Underlying) serializer.serializeProperty(
						new com.belnevo.sfxnet.System.String("SizeMode"), this.sizeMode.cloneValue(),
						DEFAULT_SIZE_MODE.cloneValue()));

		ObjectSerializer.ToolTipProperty toolTipProperty = new ObjectSerializer.ToolTipProperty(
				new com.belnevo.sfxnet.System.String("ToolTip"), this.toolTip);
		serializer.serializeProperty(toolTipProperty).cloneValue();
		this.toolTip = toolTipProperty.value;
	}

	abstract public FillShape createFillShape(RenderContext renderContext);

	abstract public PointF createGeometry(SizeCollection offset);

	abstract public void reloadImage();

	@Override
	public void rootNode_Update(com.belnevo.sfxnet.System.Object sender, RenderContext renderContext)
	{
		// Children are cleared first, so a hidden or empty image leaves no old shape behind; these
		// early returns also skip the base update.
		this.getRootNode().getChildren().Clear();
		if (com.belnevo.sfxnet.System.Boolean.not(this.isVisible()).mValue)
		{
			return;
		}

		if (this.isEmptyImage().mValue)
		{
			return;
		}

		FillShape bmp = this.createFillShape(renderContext);
		this.getRootNode().getChildren().Add(bmp);
		// The shape's size comes from computeSize for the current render context.
		bmp.setSize(this.computeSize(renderContext));

		super.rootNode_Update(sender, renderContext);
	}

	private Single computeSize(RenderContext renderContext)
	{
		Single size = new Single(0.0f);

		// Mode 0 takes the image's own pixel width, mode 1 the layout maximum, any other mode the set size.
		switch (this.getSizeMode().mValue)
		{
		// Example: an image 100 pixels wide gives calcRotatedSpan(100, rotation) in mode 0. Mode 1
		// uses the layout maximum, and any other mode uses the size property, such as the default
		// 0.3.
		case 0:
			size.assign(ShareUtils.calcRotatedSpan(this.getWidth().cloneValue(), renderContext.getRotation()));
			break;
		case 1:
			size.assign(this.getGauge().getRenderingContext().getLayout().getMaximum());
			break;
		default:
			size.assign(this.getSize());
			break;
		}

		return size;
	}

	// Ratio applied to the width to obtain the height of the image.
	protected Single computeOffset()
	{
		Single offset = new Single(0.0f);

		// Mode 1 uses the layout's minimum over its maximum. Other modes use height over width, so
		// an image 200 wide and 100 high gives 0.5.
		switch (this.getSizeMode().mValue)
		{
		case 1:
			offset.assign(Single.divide(this.getGauge().getRenderingContext().getLayout().getMinimum(),
					this.getGauge().getRenderingContext().getLayout().getMaximum()));
			break;
		default:
			offset.assign(Single.divide(Single.fromInt32(this.getHeight()), Single.fromInt32(this.getWidth())));
			break;
		}

		return offset;
	}

	@Override
	public DigitalNode createNodeLayout(RenderContext renderContext)
	{
		// The layout box is size by size times the ratio; size 0.3 with ratio 0.5 gives 0.3 by
		// 0.15. An empty image gets SizeCollection.Empty and PointF.Empty, and computeOffset and
		// createGeometry are never called for it.
		Single size = this.computeSize(renderContext).cloneValue();
		SizeCollection offset = (this.isEmptyImage().mValue ? SizeCollection.Empty : new SizeCollection(
				size.cloneValue(), Single.multiply(size, this.computeOffset()).cloneValue())).copy();

		DigitalNode node = new DigitalNode(
				this,
				offset.copy(),
				(this.isEmptyImage().mValue ? PointF.Empty : this.createGeometry(offset.copy()))
						.copy());

		// Only Stretch mode marks the node as stretched.
		if (ImageSizeMode.Underlying.isEqual(this.getSizeMode(),
				ImageSizeMode.Stretch.mUnderlyingValue).mValue)
		{
			node.setStretched(new com.belnevo.sfxnet.System.Boolean(true));
		}

		return node;
	}

	private FileInfo createImagePath(com.belnevo.sfxnet.System.String path)
	{
		return new FileInfo(path);
	}

	abstract protected void loadFromBytes(com.belnevo.sfxnet.System.Byte[] data);

	private void loadFromStream(DataStream stream)
	{
		if (DataStream.referenceEquals(stream, (DataStream) null).mValue)
		{
			throw new ArgumentNullException(new com.belnevo.sfxnet.System.String("stream"));
		}

		// Rewinding to zero means the whole stream is read even if the caller had moved its
		// position. The full length is converted to Int32 as the byte count.
		stream.setPosition(0L);

		BinaryReader readStream = new BinaryReader(stream);
		try
		{
			this.loadFromBytes(readStream.readBytes(Int32.fromInt64(new Int64(stream.getLength()))));
		}

		finally
		{
			// The reader is closed in finally, so it is closed even when loadFromBytes throws.
			readStream.close();
		}
	}

	private void loadFromPath(FileInfo imagePath)
	{
		// A null path throws ArgumentNullException, and a file that does not exist throws
		// ArgumentException naming its full path. The opened stream is closed in finally.
		if (!FileInfo.referenceEquals(imagePath, (FileInfo) null).mValue)
		{
			if (com.belnevo.sfxnet.System.Boolean.not(imagePath.exists()).mValue)
			{
				throw new ArgumentException(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String(
						"The file \"{0}\" does not exist."),
						new com.belnevo.sfxnet.System.Object[]
						{ imagePath.getFullName() }), new com.belnevo.sfxnet.System.String("imagePath"));
			}

			FileStream stream = imagePath.openRead();
			try
			{
				this.loadFromStream(stream);
			}

			finally
			{
				stream.close();
			}
		}
		else
		{
			throw new ArgumentNullException(new com.belnevo.sfxnet.System.String("imagePath"));
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super.copyFrom((BaseImage) source);
		BaseImage src = (BaseImage) source;

		// Size and size mode are copied by value through assign, while the tooltip string
		// reference is shared with the source.
		this.size.assign(src.size);
		this.toolTip = src.toolTip;
		this.sizeMode.assign(src.sizeMode);
		return this;
	}

	@Override
	public void reset()
	{
		super.reset();
		this.initFields();
	}

	@Override
	public void initFields()
	{
		// Size and size mode are replaced with new default-constructed objects, and the tooltip is
		// left as it was.
		this.size = new Single();
		this.sizeMode = new ImageSizeMode.Underlying();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = -1794507846L;

	private void writeObject(ObjectOutputStream serializationStream) throws IOException
	{
		// The write order is version byte, size, tooltip, size mode, and readObject must read in
		// this same order.
		byte version = 1;
		serializationStream.write(version);
		serializationStream.writeObject(this.size);
		serializationStream.writeObject(this.toolTip);
		serializationStream.writeObject(this.sizeMode);
	}

	private void readObject(ObjectInputStream deserializationStream) throws IOException,
			ClassNotFoundException
	{
		// The version byte is read first so the three objects that follow are read in the order
		// writeObject wrote them.
		byte version = deserializationStream.readByte();
		this.initFields();
		this.size = (Single) deserializationStream.readObject();
		this.toolTip = (com.belnevo.sfxnet.System.String) deserializationStream.readObject();
		this.sizeMode = (ImageSizeMode.Underlying) deserializationStream.readObject();
	}
}
