/*
 * Keeps one process-wide set of style objects in static fields, created when the class loads, plus
 * four string-to-integer dictionaries that start null here. The seven nested style types all
 * derive from CloneableValue and repeat one pattern: a constructor that calls an empty reset, a
 * typed copyFrom over _shallowCopyFrom, a typed cloneStyle over _memberwiseClone, a createArray
 * factory, a type-only isSameType and a constant hash. None of them declares fields, so isSameType
 * accepts any instance of its own type and every instance hashes to 0.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public class RenderStyles extends com.belnevo.sfxnet.System.Object
{
  /**
   * Starts null, as do codeIndex, symbolIndex and colorIndex; readers must handle null until
   * something assigns a dictionary.
   */
  public static Dictionary<String,Integer> nameIndex = null;
  /**
   * Static, so every user of RenderStyles shares this one object and changes made through it are
   * seen everywhere.
   */
  public static PointSet pointStyle = new PointSet();
  public static ColorSet colorStyle = new ColorSet();
  public static PointSet borderStyle = new PointSet();
  public static FillSet fillStyle = new FillSet();
  public static ColorSet shadowStyle = new ColorSet();
  public static PointSet textStyle = new PointSet();
  public static ColorSet gapStyle = new ColorSet();
  public static ColorSet edgeStyle = new ColorSet();
  public static TextSet gridStyle = new TextSet();
  public static LineSet markerStyleA = new LineSet();
  public static LineSet markerStyleB = new LineSet();
  public static Dictionary<String,Integer> codeIndex = null;
  public static Dictionary<String,Integer> symbolIndex = null;
  public static ColorSet ribbonStyle = new ColorSet();
  public static ColorSet sliceStyle = new ColorSet();
  public static Dictionary<String,Integer> colorIndex = null;
  public static BrushSet frameStyle = new BrushSet();
  public static MarkerSet iconStyleA = new MarkerSet();
  public static MarkerSet iconStyleB = new MarkerSet();
  public static LineSet axisStyleA = new LineSet();
  public static LineSet axisStyleB = new LineSet();
  public static LineSet axisStyleC = new LineSet();
  public static LineSet axisStyleD = new LineSet();
  public static PenSet glyphStyle = new PenSet();

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  /**
   * Style value with no fields of its own; what it holds comes from CloneableValue, and the
   * members below only add typed helpers.
   */
  static final class ColorSet extends CloneableValue
  {
    public ColorSet copyFrom(ColorSet other)
    {
      // The cast back to ColorSet lets callers keep a typed result from the untyped base copy.
      return (ColorSet)_shallowCopyFrom(other);
    }

    public ColorSet cloneStyle()
    {
      return (ColorSet)_memberwiseClone();
    }

    public static ColorSet[] createArray(int size)
    {
      // Each slot gets its own new instance, so the array holds no nulls and no two slots share an
      // object; size 0 gives an empty array and a negative size throws NegativeArraySizeException.
      ColorSet[] array = new ColorSet[size];
      for (int i = 0; i < size; i++)
      {
        array[i] = new ColorSet();
      }
      return array;
    }

    protected boolean isSameType(com.belnevo.sfxnet.System.Object value)
    {
      // Null and every other type are rejected; any ColorSet matches, since there are no fields to
      // compare.
      if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
        return false;
      if (!(value instanceof ColorSet))
        return false;
      return true;
    }

    protected int computeHash()
    {
      // Constant hash, consistent with isSameType treating all instances of the type alike.
      return 0;
    }

    public void reset()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public ColorSet()
    {
      // reset is empty, so a new instance carries only base-class state.
      reset();
    }

    public CloneableValue duplicate()
    {
      // Delegates to cloneStyle and widens the result to CloneableValue.
      ColorSet copy = cloneStyle();
      return copy;
    }
  }

  /**
   * Same pattern as ColorSet, backing pointStyle, borderStyle and textStyle; because each
   * isSameType checks only its own type, a PointSet never matches a ColorSet.
   */
  static final class PointSet extends CloneableValue
  {
    public PointSet copyFrom(PointSet other)
    {
      return (PointSet)_shallowCopyFrom(other);
    }

    public PointSet cloneStyle()
    {
      return (PointSet)_memberwiseClone();
    }

    /**
     * Fills every slot with a fresh PointSet, as in ColorSet.createArray.
     */
    public static PointSet[] createArray(int size)
    {
      PointSet[] array = new PointSet[size];
      for (int i = 0; i < size; i++)
      {
        array[i] = new PointSet();
      }
      return array;
    }

    protected boolean isSameType(com.belnevo.sfxnet.System.Object value)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
        return false;
      if (!(value instanceof PointSet))
        return false;
      return true;
    }

    protected int computeHash()
    {
      return 0;
    }

    public void reset()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public PointSet()
    {
      reset();
    }

    public CloneableValue duplicate()
    {
      PointSet copy = cloneStyle();
      return copy;
    }
  }

  /**
   * Same pattern again, backing the two marker styles and the four axis styles.
   */
  static final class LineSet extends CloneableValue
  {
    public LineSet copyFrom(LineSet other)
    {
      return (LineSet)_shallowCopyFrom(other);
    }

    public LineSet cloneStyle()
    {
      // The copy is made by the base _memberwiseClone, so it holds whatever state CloneableValue
      // carries.
      return (LineSet)_memberwiseClone();
    }

    public static LineSet[] createArray(int size)
    {
      LineSet[] array = new LineSet[size];
      for (int i = 0; i < size; i++)
      {
        array[i] = new LineSet();
      }
      return array;
    }

    protected boolean isSameType(com.belnevo.sfxnet.System.Object value)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
        return false;
      if (!(value instanceof LineSet))
        return false;
      return true;
    }

    protected int computeHash()
    {
      return 0;
    }

    public void reset()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public LineSet()
    {
      reset();
    }

    public CloneableValue duplicate()
    {
      LineSet copy = cloneStyle();
      return copy;
    }
  }

  /**
   * Same pattern, backing fillStyle.
   */
  static final class FillSet extends CloneableValue
  {
    public FillSet copyFrom(FillSet other)
    {
      return (FillSet)_shallowCopyFrom(other);
    }

    public FillSet cloneStyle()
    {
      return (FillSet)_memberwiseClone();
    }

    public static FillSet[] createArray(int size)
    {
      // A zero size gives an empty array; each created FillSet is independent.
      FillSet[] array = new FillSet[size];
      for (int i = 0; i < size; i++)
      {
        array[i] = new FillSet();
      }
      return array;
    }

    protected boolean isSameType(com.belnevo.sfxnet.System.Object value)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
        return false;
      if (!(value instanceof FillSet))
        return false;
      return true;
    }

    protected int computeHash()
    {
      return 0;
    }

    public void reset()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public FillSet()
    {
      reset();
    }

    public CloneableValue duplicate()
    {
      FillSet copy = cloneStyle();
      return copy;
    }
  }

  /**
   * Same pattern, backing frameStyle.
   */
  static final class BrushSet extends CloneableValue
  {
    public BrushSet copyFrom(BrushSet other)
    {
      return (BrushSet)_shallowCopyFrom(other);
    }

    public BrushSet cloneStyle()
    {
      return (BrushSet)_memberwiseClone();
    }

    public static BrushSet[] createArray(int size)
    {
      BrushSet[] array = new BrushSet[size];
      for (int i = 0; i < size; i++)
      {
        array[i] = new BrushSet();
      }
      return array;
    }

    protected boolean isSameType(com.belnevo.sfxnet.System.Object value)
    {
      // Rejects null first, then anything that is not a BrushSet.
      if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
        return false;
      if (!(value instanceof BrushSet))
        return false;
      return true;
    }

    protected int computeHash()
    {
      return 0;
    }

    public void reset()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public BrushSet()
    {
      reset();
    }

    public CloneableValue duplicate()
    {
      BrushSet copy = cloneStyle();
      return copy;
    }
  }

  /**
   * Same pattern, backing glyphStyle.
   */
  static final class PenSet extends CloneableValue
  {
    public PenSet copyFrom(PenSet other)
    {
      return (PenSet)_shallowCopyFrom(other);
    }

    public PenSet cloneStyle()
    {
      return (PenSet)_memberwiseClone();
    }

    public static PenSet[] createArray(int size)
    {
      PenSet[] array = new PenSet[size];
      for (int i = 0; i < size; i++)
      {
        array[i] = new PenSet();
      }
      return array;
    }

    protected boolean isSameType(com.belnevo.sfxnet.System.Object value)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
        return false;
      if (!(value instanceof PenSet))
        return false;
      return true;
    }

    protected int computeHash()
    {
      // Always 0, matching the type-only check in isSameType.
      return 0;
    }

    public void reset()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public PenSet()
    {
      reset();
    }

    public CloneableValue duplicate()
    {
      PenSet copy = cloneStyle();
      return copy;
    }
  }

  /**
   * Same pattern, backing iconStyleA and iconStyleB.
   */
  static final class MarkerSet extends CloneableValue
  {
    public MarkerSet copyFrom(MarkerSet other)
    {
      return (MarkerSet)_shallowCopyFrom(other);
    }

    public MarkerSet cloneStyle()
    {
      return (MarkerSet)_memberwiseClone();
    }

    public static MarkerSet[] createArray(int size)
    {
      MarkerSet[] array = new MarkerSet[size];
      for (int i = 0; i < size; i++)
      {
        array[i] = new MarkerSet();
      }
      return array;
    }

    protected boolean isSameType(com.belnevo.sfxnet.System.Object value)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
        return false;
      if (!(value instanceof MarkerSet))
        return false;
      return true;
    }

    protected int computeHash()
    {
      return 0;
    }

    public void reset()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public MarkerSet()
    {
      // reset is empty here too, so construction does nothing beyond the base class.
      reset();
    }

    public CloneableValue duplicate()
    {
      MarkerSet copy = cloneStyle();
      return copy;
    }
  }

  /**
   * Same pattern, backing gridStyle.
   */
  static final class TextSet extends CloneableValue
  {
    public TextSet copyFrom(TextSet other)
    {
      return (TextSet)_shallowCopyFrom(other);
    }

    public TextSet cloneStyle()
    {
      return (TextSet)_memberwiseClone();
    }

    public static TextSet[] createArray(int size)
    {
      TextSet[] array = new TextSet[size];
      for (int i = 0; i < size; i++)
      {
        array[i] = new TextSet();
      }
      return array;
    }

    protected boolean isSameType(com.belnevo.sfxnet.System.Object value)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
        return false;
      if (!(value instanceof TextSet))
        return false;
      return true;
    }

    protected int computeHash()
    {
      return 0;
    }

    public void reset()
    {
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }

    public TextSet()
    {
      reset();
    }

    public CloneableValue duplicate()
    {
      // Returns a cloneStyle copy typed as CloneableValue, as in the other nested types.
      TextSet copy = cloneStyle();
      return copy;
    }
  }
}
