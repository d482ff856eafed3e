/*
 * Snapshots a path's points, per-point type bytes and fill mode so they can be stored through the
 * program's property serializer or through Java serialization. The static serialize wraps existing
 * path data when hasData is set, or an empty state otherwise, and passes it to the serializer
 * under the given property name. With no data and at least one point, it then builds a new
 * BoundsAccumulator from the state's arrays and fill mode. The instance serialize exchanges a
 * Length property, then a point through PointFState and an integer type for each index, and
 * finally the fill mode, defaulting to Alternate.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization;

import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Int32;

import java.io.IOException;
import java.io.Serializable;

/**
*<summary>Represents graphics path properties.</summary>
*/
@SuppressWarnings("CastToConcreteClass")
public final class GraphicsPathState extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable
{
  /**
   * points and pointTypes are parallel: pointTypes[k] holds the type of points[k], and the
   * exchanged Length sizes both arrays.
   */
  private com.belnevo.sfxnet.internal.PointF[] points = (com.belnevo.sfxnet.internal.PointF[])null;
  private com.belnevo.sfxnet.System.Byte[] pointTypes = (com.belnevo.sfxnet.System.Byte[])null;
  /**
   * Starts as a default FillMode.Underlying. The assign calls below copy values into this instance
   * rather than replacing it.
   */
  private com.belnevo.sfxnet.internal.FillMode.Underlying fillMode = new com.belnevo.sfxnet.internal.FillMode.Underlying();
	private GraphicsPathState()
	{
		this.points = (com.belnevo.sfxnet.internal.PointF[])null;
		this.pointTypes = (com.belnevo.sfxnet.System.Byte[])null;
	}
	/**
	 * Clones the point and type arrays from the path data through cloneArray, and copies the fill
	 * mode into this object's own instance.
	 */
	private GraphicsPathState(com.belnevo.sfxnet.internal.BoundsAccumulator aPathData)
	{
		this.points = (com.belnevo.sfxnet.internal.PointF[])com.belnevo.sfxnet.System.Array.unwrap((com.belnevo.sfxnet.System.Array)com.belnevo.sfxnet.System.Array.wrap(aPathData.getPathData().getPoints()).cloneArray());
		this.pointTypes = (com.belnevo.sfxnet.System.Byte[])com.belnevo.sfxnet.System.Array.unwrap((com.belnevo.sfxnet.System.Array)com.belnevo.sfxnet.System.Array.wrap(aPathData.getPathData().getTypes()).cloneArray());
		this.fillMode.assign(aPathData.getFillMode());
	}
	/**
	 * When isLoading is true, the count comes from pointTypes.length and values come from the
	 * current arrays. When it is false, new arrays are allocated from the exchanged Length and
	 * filled per index.
	 */
	public void serialize(com.belnevo.sfxnet.System.Boolean isLoading, ObjectSerializer serializer)
	{
		com.belnevo.sfxnet.System.Int32 lCount = new com.belnevo.sfxnet.System.Int32(0);

		if (isLoading.mValue)
		{
			lCount.setInt(new com.belnevo.sfxnet.System.Int32(this.pointTypes.length));
		}

		ObjectSerializer.IntProperty lLengthProperty = new ObjectSerializer.IntProperty(new com.belnevo.sfxnet.System.String("Length"), lCount, new com.belnevo.sfxnet.System.Int32(0));
		serializer.serializeProperty(lLengthProperty).copyResult();
		lCount.setInt(lLengthProperty.intValue);

		if (com.belnevo.sfxnet.System.Boolean.not(isLoading).mValue)
		{
			this.points = com.belnevo.sfxnet.internal.PointF.createArray(lCount);
			this.pointTypes = com.belnevo.sfxnet.System.Byte.createByteArray(lCount);
		}

		com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);
		while (com.belnevo.sfxnet.System.Int32.lessThan(i, lCount).mValue)
		{
			// The point is read from the array in both cases, so the arrays must hold an element
			// at each index before the loop runs.
			com.belnevo.sfxnet.internal.PointF lPoint = this.points[i.mValue].copyPoint();
			// Point keys append the index to Point, and the nested serializer reports its result
			// through lParameter.point.
			com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.PointFState.PointArgs lParameter = new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.PointFState.PointArgs(isLoading, serializer, lPoint, com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("Point"), i.copyInt()));
			com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.PointFState.serializePoint(lParameter);
			lPoint.setPoint(lParameter.point);

			// The type byte is widened to an Int32 so it can travel as an IntProperty keyed by
			// Type plus the index.
			com.belnevo.sfxnet.System.Int32 lTypeProperty = Int32.fromByte(pointTypes[i.mValue]).copyInt();
			ObjectSerializer.IntProperty lPathTypeProperty = new ObjectSerializer.IntProperty(com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("Type"), i.copyInt()), lTypeProperty, new com.belnevo.sfxnet.System.Int32(0));
			serializer.serializeProperty(lPathTypeProperty).copyResult();
			lTypeProperty.setInt(lPathTypeProperty.intValue);

			if (com.belnevo.sfxnet.System.Boolean.not(isLoading).mValue)
			{
				points[i.mValue].setPoint(lPoint);
				// The exchanged int is narrowed back with Byte.convertFromInt32 before it is
				// stored.
				this.pointTypes[i.mValue].assign(com.belnevo.sfxnet.System.Byte.convertFromInt32(lTypeProperty));
			}

			com.belnevo.sfxnet.System.Int32.increment(i);
		}
		// Fill mode is exchanged in both cases, with Alternate as the default, and copied into the
		// existing fillMode instance.
		this.fillMode.assign((com.belnevo.sfxnet.internal.FillMode.Underlying)serializer.serializeEnum(new com.belnevo.sfxnet.System.String("FillMode"), this.fillMode, com.belnevo.sfxnet.internal.FillMode.Alternate.mUnderlyingValue));
	}

  /**
   * With no data and zero points, pathData keeps the value passed in the parameters, because no
   * accumulator is built for an empty path.
   */
  public static void serialize(GraphicsPathState.SerializeParameters aParameters)
  {
    GraphicsPathState lResult = (aParameters.hasData.mValue ? new GraphicsPathState(aParameters.pathData) : new GraphicsPathState());

    aParameters.serializer.serializeObject(aParameters.propertyName, lResult, (com.belnevo.sfxnet.System.String)null, ObjFlags.None.mUnderlyingValue.copyFlags());

    if (com.belnevo.sfxnet.System.Boolean.not(aParameters.hasData).mValue)
    {
      if (Int32.greaterThan(new Int32(lResult.points.length), new Int32(0)).mValue)
      {
        // Hands over the state's arrays directly and a copy() of the fill mode.
        aParameters.pathData = new com.belnevo.sfxnet.internal.BoundsAccumulator(lResult.points, lResult.pointTypes, lResult.fillMode.copy());
      }
    }
  }
	/**
	 * Arrays are shared by reference, while the fill mode value is copied into this object's own
	 * instance.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object aValue)
	{
		super.assign((GraphicsPathState)aValue);

		this.points = ((com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.GraphicsPathState)aValue).points;
		this.pointTypes = ((com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.GraphicsPathState)aValue).pointTypes;
		this.fillMode.assign(((com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization.GraphicsPathState)aValue).fillMode);

		return this;
	}
	/**
	 * Resets base-class fields, then swaps in a fresh default fill mode.
	 */
	public void clear()
	{
		super.resetFields();

		resetFillMode();
	}
	public void resetFillMode()
	{
		this.fillMode = new com.belnevo.sfxnet.internal.FillMode.Underlying();
	}
  /**
   * pathData is an input when hasData is true and an output when it is false.
   */
  public static class SerializeParameters
  {
    public SerializeParameters(com.belnevo.sfxnet.System.Boolean aHasData, ObjectSerializer aSerializer, com.belnevo.sfxnet.internal.BoundsAccumulator aPathData, com.belnevo.sfxnet.System.String aPropertyName)
    {
      this.hasData.setBool(aHasData);
      this.serializer = aSerializer;
      this.pathData = aPathData;
      this.propertyName = aPropertyName;
    }

    public ObjectSerializer serializer = (ObjectSerializer)null;
    public com.belnevo.sfxnet.internal.BoundsAccumulator pathData = (com.belnevo.sfxnet.internal.BoundsAccumulator)null;
    public com.belnevo.sfxnet.System.Boolean hasData = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.System.String propertyName = (com.belnevo.sfxnet.System.String)null;
  }

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
	}
  private static final long serialVersionUID = -1518350954L;
  // Format marker written ahead of the serialized fields
  private static final byte andVersionUIDCheck = 1;
  /**
   * Writes the marker byte, points, types and fill mode; readObject must read them in exactly this
   * order.
   */
  private void writeObject(java.io.ObjectOutputStream s) throws IOException
  {
		s.write(andVersionUIDCheck);

		s.writeObject(this.points);
		s.writeObject(this.pointTypes);
		s.writeObject(this.fillMode);
  }

  @SuppressWarnings("CastToConcreteClass")
  private void readObject(java.io.ObjectInputStream s) throws IOException, ClassNotFoundException
  {
		// The marker byte is read and discarded without a check.
		s.readByte();
		// Field initializers do not run during Java deserialization, so fillMode gets an instance
		// here; the last read below replaces it.
		resetFillMode();

		this.points = (com.belnevo.sfxnet.internal.PointF[])((com.belnevo.sfxnet.internal.PointF[])s.readObject());
		this.pointTypes = (com.belnevo.sfxnet.System.Byte[])((com.belnevo.sfxnet.System.Byte[])s.readObject());
		this.fillMode = (com.belnevo.sfxnet.internal.FillMode.Underlying)s.readObject();
  }
}
