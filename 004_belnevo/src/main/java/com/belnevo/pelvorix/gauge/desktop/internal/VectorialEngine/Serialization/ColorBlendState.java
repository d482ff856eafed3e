/*
 * Snapshots the colors and positions of a ColorBlend so they can be stored through the program's
 * property serializer or through Java serialization. The static serialize wraps a buffer when
 * hasData is set, or an empty state otherwise, and passes it to the serializer under the given
 * property name. With no data, it then builds a new ColorBlend from the arrays the state ended up
 * holding. The instance serialize exchanges a Count property followed by one Color and one
 * Position property per index, while writeObject and readObject store a one-byte marker and then
 * the two arrays.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization;

import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;

import java.io.IOException;
import java.io.Serializable;

/**
*<summary>Represents color blend properties.</summary>
*/
@SuppressWarnings("CastToConcreteClass")
public final class ColorBlendState extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable
{
  /**
   * Parallel arrays: colors[k] pairs with positions[k], and both share the length exchanged as
   * Count.
   */
  private com.belnevo.sfxnet.System.Drawing.Color[] colors = (com.belnevo.sfxnet.System.Drawing.Color[])null;
  private com.belnevo.sfxnet.System.Single[] positions = (com.belnevo.sfxnet.System.Single[])null;
	private ColorBlendState()
	{
		this.colors = (com.belnevo.sfxnet.System.Drawing.Color[])null;
		this.positions = (com.belnevo.sfxnet.System.Single[])null;
	}
	/**
	 * Copies the buffer's arrays through cloneArray instead of keeping references to the buffer's
	 * own arrays.
	 */
	private ColorBlendState(com.belnevo.sfxnet.internal.ColorBlend aStream)
	{
		this.colors = (com.belnevo.sfxnet.System.Drawing.Color[])com.belnevo.sfxnet.System.Array.unwrap((com.belnevo.sfxnet.System.Array)com.belnevo.sfxnet.System.Array.wrap(aStream.getColors()).cloneArray());
		this.positions = (com.belnevo.sfxnet.System.Single[])com.belnevo.sfxnet.System.Array.unwrap((com.belnevo.sfxnet.System.Array)com.belnevo.sfxnet.System.Array.wrap(aStream.getPositions()).cloneArray());
	}
	/**
	 * When isLoading is true, the count and values are taken from the current arrays. When it is
	 * false, new arrays sized by the exchanged Count are allocated and filled index by index.
	 */
	public void serialize(com.belnevo.sfxnet.System.Boolean isLoading, ObjectSerializer serializer)
	{
		com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);

		if (isLoading.mValue)
		{
			// Reads colors.length, so colors must be non-null when isLoading is true.
			i.setInt(new com.belnevo.sfxnet.System.Int32(this.colors.length));
		}

		ObjectSerializer.IntProperty lLengthProperty = new ObjectSerializer.IntProperty(new com.belnevo.sfxnet.System.String("Count"), i, new com.belnevo.sfxnet.System.Int32(0));
		serializer.serializeProperty(lLengthProperty).copyResult();
		// The count after the exchange drives the loop, so in the false case a Count of 0 leaves
		// both arrays empty.
		i.setInt(lLengthProperty.intValue);

		if (com.belnevo.sfxnet.System.Boolean.not(isLoading).mValue)
		{
			this.colors = com.belnevo.sfxnet.System.Drawing.Color.newArray(i);
			this.positions = com.belnevo.sfxnet.System.Single.newArray(i);
		}

		com.belnevo.sfxnet.System.Int32 j = new com.belnevo.sfxnet.System.Int32(0);
		while (com.belnevo.sfxnet.System.Int32.lessThan(j, i).mValue)
		{
			// In the false case each slot starts from Color.Empty and 0.0 and takes whatever the
			// exchange returns.
			com.belnevo.sfxnet.System.Drawing.Color lColor = (isLoading.mValue ? this.colors[j.mValue] : com.belnevo.sfxnet.System.Drawing.Color.Empty).copyColor();
			com.belnevo.sfxnet.System.Single lPosition = (isLoading.mValue ? this.positions[j.mValue] : new com.belnevo.sfxnet.System.Single(0.0F)).copy();

			// Per-index keys append the index to Color and Position, so entry k is always paired
			// with the key built from k.
			ObjectSerializer.ColorProperty lColorProperty = new ObjectSerializer.ColorProperty(com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("Color"), j.copyInt()), lColor);
			serializer.serializeProperty(lColorProperty).copyResult();
			lColor.setColor(lColorProperty.colorValue);

			ObjectSerializer.SingleProperty lPositionProperty = new ObjectSerializer.SingleProperty(com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("Position"), j.copyInt()), lPosition, new com.belnevo.sfxnet.System.Single(0.0F));
			serializer.serializeProperty(lPositionProperty).copyResult();
			lPosition.setSingle(lPositionProperty.singleValue);

			// Only the false case writes back into the arrays; the true case leaves them
			// untouched.
			if (com.belnevo.sfxnet.System.Boolean.not(isLoading).mValue)
			{
				this.colors[j.mValue].setColor(lColor);
				this.positions[j.mValue].setSingle(lPosition);
			}

			com.belnevo.sfxnet.System.Int32.increment(j);
		}
	}

  /**
   * When hasData is false, the serializer call must leave lResult.colors allocated, since its
   * length sizes the new buffer.
   */
  public static void serialize(ColorBlendState.SerializeParameters aParameters)
  {
    ColorBlendState lResult = (aParameters.hasData.mValue ? new ColorBlendState(aParameters.buffer) : new ColorBlendState());

    aParameters.serializer.serializeObject(aParameters.propertyName, lResult, (com.belnevo.sfxnet.System.String)null, ObjFlags.None.mUnderlyingValue.copyFlags());

    if (com.belnevo.sfxnet.System.Boolean.not(aParameters.hasData).mValue)
    {
      // The buffer is rebuilt from the state's arrays, replacing whatever buffer the parameters
      // held.
      aParameters.buffer = new com.belnevo.sfxnet.internal.ColorBlend(new com.belnevo.sfxnet.System.Int32(lResult.colors.length).copyInt());
      aParameters.buffer.setColors(lResult.colors);
      aParameters.buffer.setPositions(lResult.positions);
    }
  }
	/**
	 * Copies array references, so both states share the same arrays afterwards.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object aValue)
	{
		super.assign((ColorBlendState)aValue);
      this.colors = ((com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.ColorBlendState)(aValue)).colors;
      this.positions = ((com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.ColorBlendState)(aValue)).positions;
		return this;
	}
  /**
   * Bundles the inputs and output of the static serialize. buffer is read when hasData is true and
   * written when it is false.
   */
  public static class SerializeParameters
  {
    public SerializeParameters(com.belnevo.sfxnet.System.Boolean aHasData, ObjectSerializer aSerializer, com.belnevo.sfxnet.internal.ColorBlend aBuffer, com.belnevo.sfxnet.System.String aPropertyName)
    {
      this.hasData.setBool(aHasData);
      this.serializer = aSerializer;
      this.buffer = aBuffer;
      this.propertyName = aPropertyName;
    }

    public ObjectSerializer serializer = (ObjectSerializer)null;
    public com.belnevo.sfxnet.internal.ColorBlend buffer = (com.belnevo.sfxnet.internal.ColorBlend)null;
    public com.belnevo.sfxnet.System.Boolean hasData = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.System.String propertyName = (com.belnevo.sfxnet.System.String)null;
  }

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
	}
  private static final long serialVersionUID = 650033358L;
  // Format marker written ahead of the serialized fields
  private static final byte andVersionUIDCheck = 1;
  /**
   * Field order here (marker byte, colors, positions) must match readObject.
   */
  private void writeObject(java.io.ObjectOutputStream s) throws IOException
  {
		s.write(andVersionUIDCheck);

		s.writeObject(this.colors);
		s.writeObject(this.positions);
  }

  @SuppressWarnings("CastToConcreteClass")
  private void readObject(java.io.ObjectInputStream s) throws IOException, ClassNotFoundException
  {
		// Reads and discards the marker byte; its value is not checked.
		s.readByte();

		this.colors = (com.belnevo.sfxnet.System.Drawing.Color[])((com.belnevo.sfxnet.System.Drawing.Color[])s.readObject());
		this.positions = (com.belnevo.sfxnet.System.Single[])((com.belnevo.sfxnet.System.Single[])s.readObject());
  }
}
