/*
 * Serializes a chart as an image. createContent draws into a new BitmapCanvas and either lets the
 * ImageBuilder paint into it or wraps the raw graphics handle. writeTo then builds the bitmap,
 * saves it to the data stream, adding a JPEG quality parameter when one applies, and writes an img
 * tag to the message sink. The painter and mapBuilder fields carry state between these calls:
 * mapBuilder exists only after createContent, and once createContent drops the painter, later
 * calls skip every step that depends on it.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags;
import com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Component;
import com.belnevo.sfxnet.internal.Encoder;
import com.belnevo.sfxnet.internal.EncoderParameter;
import com.belnevo.sfxnet.internal.EncoderParameters;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.ImageCodec;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.DataStream;

public class ImageElement extends Object implements ObjectSerializer
{
	/**
	 * context is the image format used for saving. key is compared with codec MIME types and is
	 * also what getProductName returns; cssClass is returned by getVersion and altText by
	 * getDescription.
	 */
	protected ImageFormat context = null;
	protected String key = null;
	protected String cssClass = null;
	protected String altText = null;
	/**
	 * Encoder found by the MIME-type lookup in writeTo; it stays cached across calls, and copyFrom
	 * shares it.
	 */
	private ImageCodec selectedSeries = null;
	private ImageBuilder painter = null;
	private ImageRenderer2 mapBuilder = null;

	/// <summary>
	/// Initializes a new instance of the ImageElement class.
	/// </summary>
	public ImageElement()
	{
		// Every instance starts with a painter; createContent may later set it to null.
		painter = new ImageBuilder();
	}

	public ImageElement( ImageFormat context, String key, String cssClass, String altText )
	{
		this();
		this.context = context;
		this.key = key;
		this.cssClass = cssClass;
		this.altText = altText;
	}

	public OutputWriterFlags.Underlying getWriterFlags()
	{
		// Combines five flags: Paint, Image, MoveStream, BuiltIn and Cloneable.
		return OutputWriterFlags.Underlying.orFlags( OutputWriterFlags.Underlying.orFlags( OutputWriterFlags.Underlying.orFlags( OutputWriterFlags.Underlying.orFlags( OutputWriterFlags.Paint.mUnderlyingValue, OutputWriterFlags.Image.mUnderlyingValue ), OutputWriterFlags.MoveStream.mUnderlyingValue ), OutputWriterFlags.BuiltIn.mUnderlyingValue ), OutputWriterFlags.Cloneable.mUnderlyingValue );
	}

	public Boolean isCacheable()
	{
		return new Boolean( true );
	}

	public String getProductName()
	{
		return key;
	}

	public String getVersion()
	{
		return cssClass;
	}

	public ObjectSerializer getParent()
	{
		return (ObjectSerializer) null;
	}

	public void setParent( ObjectSerializer value )
	{
	}

	public String getDescription()
	{
		return altText;
	}
	/// <summary>
	/// Gets the name of this plugin type string. 
	/// </summary>
	/// <returns>The name of this plugin element as a String</returns>
	public String getPluginType()
	{
		return new String( "Image" );
	}

	public void render()
	{
		painter.ensureImageSettings();
	}

	public void readFrom( DataStream cmd, MessageSink sink, OutputFileInfo fileInfo )
	{
	}

	public GraphicsContext createContent( MessageSink writer, OutputFileInfo fileInfo )
	{
		mapBuilder = new BitmapCanvas();
		// The drawing handle is created from copies of the sheet's left and top values.
		GraphicsHandle context = mapBuilder.drawInto( (GraphicsHandle) null, fileInfo.sheet.getLeft().copy(), fileInfo.sheet.getTop().copy() );
		// Painting is skipped when there is no writer or when the Map flag is absent. In that case
		// the Map flag is cleared from outputFlags and the painter is dropped for all later calls.
		if ( Object.areSame( writer, (MessageSink) null ).mValue || OutputInfoFlags.Underlying.equalTo( OutputInfoFlags.Underlying.andFlags( fileInfo.outputFlags, OutputInfoFlags.Map.mUnderlyingValue ), new OutputInfoFlags.Underlying( 0 ) ).mValue )
		{
			fileInfo.outputFlags.assign( OutputInfoFlags.Underlying.andFlags( fileInfo.outputFlags, OutputInfoFlags.Underlying.not( OutputInfoFlags.Map.mUnderlyingValue ) ) );
			painter = (ImageBuilder) null;
		}
		if ( ImageBuilder.areNotSame( painter, (ImageBuilder) null ).mValue )
		{
			painter.drawTo( context, writer, fileInfo.subtitle );
			// Returns the painter only if it also implements GraphicsContext, otherwise null, even
			// though painting has taken place.
			return painter instanceof GraphicsContext ? painter : (GraphicsContext) null;
		}
		// Without a painter, the raw handle is wrapped so that the caller still gets a drawing
		// surface.
		return new GraphicsWrapper( context );
	}

	public void setContext( Component target )
	{
		if ( ImageBuilder.areNotSame( painter, (ImageBuilder) null ).mValue )
			painter.setParent( target instanceof ChartSettingsProvider ? (ChartSettingsProvider) target : (ChartSettingsProvider) null );
	}

	public ObjectSerializer getOwner()
	{
		// Builds a new element from the four descriptive fields only, so it gets its own painter
		// and neither the cached codec nor a mapBuilder.
		return new ImageElement( context, key, cssClass, altText );
	}

	protected void prepare( OutputFileInfo fileInfo )
	{
		if ( ImageBuilder.areNotSame( painter, (ImageBuilder) null ).mValue )
			painter.writeMap();
		// The bitmap is created with true when the writer flags include ImageOwner. If
		// createContent has not run, mapBuilder is null and fileInfo.thumbnail keeps whatever it
		// held.
		if ( ImageRenderer2.areNotSame( mapBuilder, (ImageRenderer2) null ).mValue )
			fileInfo.thumbnail = mapBuilder.createBitmap( OutputWriterFlags.Underlying.notEqualTo( OutputWriterFlags.Underlying.andFlags( fileInfo.writerFlags, OutputWriterFlags.ImageOwner.mUnderlyingValue ), new OutputWriterFlags.Underlying( 0 ) ).copy() );
	}

	public void writeTo( DataStream cmd, MessageSink sink, OutputFileInfo fileInfo )
	{
		prepare( fileInfo );
		EncoderParameter[] items = (EncoderParameter[]) null;
		Int32 count = new Int32( 0 );
		// Only JPEG output gets encoder parameters, and a positive sheet index becomes the quality
		// value. For example, index 90 gives count 1 and one Quality parameter of 90; an index of
		// 0 or less leaves count at 0, and the image is saved with the plain format.
		if ( ImageFormat.areSame( context, ImageFormat.getJpeg() ).mValue )
		{
			Int32 series = new Int32( 0 );
			series.assign( fileInfo.sheet.getIndex().copy() );
			if ( Int32.greaterThan( series, new Int32( 0 ) ).mValue )
				Int32.postIncrement( count );
			if ( Int32.greaterThan( count, new Int32( 0 ) ).mValue )
			{
				Int32 index = new Int32( 0 );
				items = new EncoderParameter[ count.mValue ];
				if ( Int32.greaterThan( series, new Int32( 0 ) ).mValue )
				{
					items[ Int32.postIncrement( index ).mValue ] = new EncoderParameter( Encoder.Quality, Int64.fromInt32( series.copy() ) );
				}
			}
		}
		if ( DataStream.notEqual( cmd, (DataStream) null ).mValue )
		{
			if ( Int32.greaterThan( count, new Int32( 0 ) ).mValue )
			{
				EncoderParameters message = new EncoderParameters( count.copy() );
				message.setParameters( items );
				// The codec search runs only while no codec is cached; the first codec whose MIME
				// type equals key is kept for later calls.
				if ( ImageCodec.areSame( selectedSeries, (ImageCodec) null ).mValue )
				{
					// Look up the encoder whose type matches the key
					for ( ImageCodec item : ImageCodec.getEncoders() )
					{
						if ( String.isEqual( item.getMimeType(), key ).mValue )
						{
							selectedSeries = item;
							break;
						}
					}
				}
				fileInfo.thumbnail.save( cmd, selectedSeries, message );
			}
			else
				fileInfo.thumbnail.save( cmd, context );
		}
		// The tag is written even when cmd is null, so markup can be produced without any image
		// bytes.
		if ( Object.areNotSame( sink, (MessageSink) null ).mValue )
			writeImageTag( sink, fileInfo );
	}

	protected static void writeImageTag( MessageSink logger, OutputFileInfo fileInfo )
	{
		// Opens the tag with subtitle as id and the full path as src, and inserts contentType as
		// raw attribute text.
		logger.logFormat( new String( "<img id=\"{0}\" src=\"{1}\" {2}" ), new Object[] { fileInfo.subtitle, fileInfo.getFullPath(), fileInfo.contentType } );
		String text = fileInfo.sheet.getLabel();
		// With the Map flag set, the tag refers to a map named after the subtitle, so subtitle
		// Chart1 gives usemap="#Chart1Map". A missing label defaults to border="0", and the
		// Interactive flag appends a context-menu handler.
		if ( OutputInfoFlags.Underlying.notEqualTo( OutputInfoFlags.Underlying.andFlags( fileInfo.outputFlags, OutputInfoFlags.Map.mUnderlyingValue ), new OutputInfoFlags.Underlying( 0 ) ).mValue )
		{
			logger.logFormat( new String( " usemap=\"#{0}Map\" " ), new Object[] { fileInfo.subtitle } );
			if ( String.isEqual( text, (String) null ).mValue )
				text = new String( "border=\"0\"" );
			if ( OutputInfoFlags.Underlying.notEqualTo( OutputInfoFlags.Underlying.andFlags( fileInfo.outputFlags, OutputInfoFlags.Interactive.mUnderlyingValue ), new OutputInfoFlags.Underlying( 0 ) ).mValue )
				text = String.concat( text, new String( " oncontextmenu=\"return SFX_OnChartContextMenu();\"" ) );
		}
		if ( String.isNotEqual( text, (String) null ).mValue )
			logger.logMessage( text );
		logger.logMessage( new String( "/>" ) );
	}

	@Override
	public Object copyFrom( Object obj )
	{
		// All fields are assigned by reference, so this element and obj then share one painter,
		// one mapBuilder and one cached codec.
		super.copyFrom( (ImageElement) obj );
		context = ((ImageElement) obj).context;
		key = ((ImageElement) obj).key;
		cssClass = ((ImageElement) obj).cssClass;
		altText = ((ImageElement) obj).altText;
		selectedSeries = ((ImageElement) obj).selectedSeries;
		painter = ((ImageElement) obj).painter;
		mapBuilder = ((ImageElement) obj).mapBuilder;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
