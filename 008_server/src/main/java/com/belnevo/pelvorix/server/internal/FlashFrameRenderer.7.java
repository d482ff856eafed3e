package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.FlashBase;
import com.belnevo.sfxnet.internal.Point2D;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * The nested types below hold the action codes, value kinds, fill kinds, button transitions and
 * line styles that the renderer works with, along with small holders for the geometry and display
 * data passed between its steps.
 */
public final class FlashFrameRenderer extends FlashBase implements LayoutSource, GraphicsContext, IFileFormat
{
  public final static class ActionCall extends com.belnevo.sfxnet.System.Object
  {
    /**
     * Holds a function name together with its argument names as plain strings.
     */
    public ActionCall(String name, com.belnevo.sfxnet.System.Object[] argNames)
    {
      this.name = name;
      // argNames must not be null, and no element may be null, or an exception is thrown here or
      // at asString. The strings are collected into a new array, so later changes to the argument
      // array do not reach this object.
      int lengthLocal0 = argNames.length;
      this.argNames = new String[lengthLocal0];
      for (int i = 0; i < lengthLocal0; i++)
      {
        this.argNames[i] = argNames[i].asString();
      }
    }

    public String name = null; 
    public String[] argNames = null;

    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
    {
      // The cast happens before anything is assigned, so a non-ActionCall argument throws
      // ClassCastException and leaves this object unchanged.
      super.assign((ActionCall)obj);
      this.name = ((ActionCall)obj).name;
      // The array reference is shared, not copied, so later writes to one object's argNames
      // elements are seen through the other.
      this.argNames = ((ActionCall)obj).argNames;
      return this;
    }
  }
  private static class CurveSegment
  {
    public Point2D startPoint = new Point2D(), endPoint = new Point2D();
    public float angle = 0; 
    public float endWeight = 0;

    /**
     * The segment keeps its own Point2D instances and only takes values from the arguments through
     * set. The caller may therefore reuse or change the points it passed in without affecting this
     * segment.
     */
    private CurveSegment(Point2D startPoint, Point2D endPoint, float angle, float endWeight)
    {
      this.startPoint.set(startPoint);
      this.endPoint.set(endPoint);
      this.angle = angle;
      this.endWeight = endWeight;
    }

    };
  private static class QuadPoints
  {
    public Point2D topLeft = new Point2D(), topRight = new Point2D(), bottomLeft = new Point2D(), bottomRight = new Point2D();
    public boolean closed = false; 

    /**
     * Like CurveSegment, the corners are written into this object's own Point2D instances rather
     * than stored as the caller's references.
     */
    private QuadPoints(Point2D topLeft, Point2D topRight, Point2D bottomLeft, Point2D bottomRight, boolean closed)
    {
      this.topLeft.set(topLeft);
      this.topRight.set(topRight);
      this.bottomLeft.set(bottomLeft);
      this.bottomRight.set(bottomRight);
      this.closed = closed;
    }

  };
  private static class DisplayEntry
  {
    public ChartElement element = null; 
    public String name = null;
    public int index = 0, depth = 0, style = 0;
    public boolean bold = false;

    /**
     * Unlike the point holders, element is kept as the caller's reference, so changes to that
     * ChartElement show through this entry.
     */
    private DisplayEntry(ChartElement element, String name, int index, int depth, int style, boolean bold)
    {
      this.element = element;
      this.name = name;
      this.index = index;
      this.depth = depth;
      this.style = style;
      this.bold = bold;
    }

  };
  private enum ActionCode
  {
    End_V3 (0x0),
    Stop_V3 (0x07),
    ToggleQuality_V3 (0x08),
    Subtract_V4 (0x0B),
    Pop_V4 (0x17),
    GetVariable_V4 (0x1C),
    SetVariable_V4 (0x1D),
    GetProperty_V4 (0x22),
    SetProperty_V4 (0x23),
    StartDrag_V4 (0x27),
    EndDrag_V4 (0x28),
    CallFunction_V5 (0x3D),
    GetMember_V5 (0x4E),
    SetMember_V5 (0x4F),
    GotoFrame_V3 (0x81),
    GetUrl_V3 (0x83),
    SetTarget_V3 (0x8B),
    PushData_V4 (0x96),
    DefineFunction_V5 (0x9B),
    ;

    private ActionCode(int v)
    {
      this.mUnderlyingValue = new Underlying(v);
    }

    /**
     * Each constant owns a single shared Underlying, and mValue on it is public and mutable.
     * toUnderlying returns that same instance, so writing to it would change the code of this
     * constant for every caller. Use duplicate or the copying constructor to get a value you can
     * change.
     */
    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int End_V3 = 0x0000;
      public static final int Stop_V3 = 0x0007;
      public static final int ToggleQuality_V3 = 0x0008;
      public static final int Subtract_V4 = 0x000B;
      public static final int Pop_V4 = 0x0017;
      public static final int GetVariable_V4 = 0x001C;
      public static final int SetVariable_V4 = 0x001D;
      public static final int GetProperty_V4 = 0x0022;
      public static final int SetProperty_V4 = 0x0023;
      public static final int StartDrag_V4 = 0x0027;
      public static final int EndDrag_V4 = 0x0028;
      public static final int CallFunction_V5 = 0x003D;
      public static final int GetMember_V5 = 0x004E;
      public static final int SetMember_V5 = 0x004F;
      public static final int GotoFrame_V3 = 0x0081;
      public static final int GetUrl_V3 = 0x0083;
      public static final int SetTarget_V3 = 0x008B;
      public static final int PushData_V4 = 0x0096;
      public static final int DefineFunction_V5 = 0x009B;
      public int mValue;

      /**
       * The default value 0 is End_V3.
       */
      public Underlying()
      {
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      /**
       * The new instance gets the constant's mValue through assign, so it does not share the
       * constant's Underlying object.
       */
      public Underlying(final ActionCode e)
      {
        copyFrom(e.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
      {
        super.assign(obj);
        this.mValue = ((Underlying)obj).mValue;
        return this;
      }

      public Underlying copyFrom(final Underlying obj)
      {
        return (Underlying)assign(obj);
      }

      public Underlying duplicate()
      {
        return ((Underlying)cloneObject());
      }

      public static Underlying fromInt(final int value)
      {
        return new Underlying(value);
      }

      public static int getValue(final Underlying obj)
      {
        return obj.mValue;
      }

      public static int getEnumValue(final com.belnevo.sfxnet.System.Enum enum0)
      {
        // Throws ClassCastException when given an Underlying from a different enum, even if its
        // numeric value is the same.
        return getValue((Underlying)(enum0));
      }

      public static int getObjectValue(final com.belnevo.sfxnet.System.Object obj)
      {
        return getValue((Underlying)(obj));
      }

      public boolean isFlagEnum()
      {
        return false;
      }

      public static Underlying toUnderlying(final ActionCode def)
      {
        return def.mUnderlyingValue;
      }

      public static Underlying combine(final EnumSet<ActionCode> def)
      {
        int newValue = 0;
        {
          for (final ActionCode e: def)
          {
            newValue |= (e.mUnderlyingValue.mValue);
          }
        }
        return new Underlying(newValue);
      }

      public static ActionCode toEnum(final Underlying value)
      {
        {
          for (final ActionCode e: ActionCode.values())
          {
            if (e.mUnderlyingValue.mValue == value.mValue)
            {
              return e;
            }
          }
        }
        // Any value outside the table throws IllegalArgumentException, including gaps between
        // listed codes such as 0x01 to 0x06.
        throw new IllegalArgumentException();
      }

      public static EnumSet<ActionCode> toEnumSet(final Underlying underlying)
      {
        final ActionCode[] mySortedValues = ActionCode.values();
        Arrays.sort(mySortedValues);
        final EnumSet<ActionCode> myEnumSet = EnumSet.noneOf(ActionCode.class);
        int x = underlying.mValue;
        {
          for (final ActionCode e: mySortedValues)
          {
            if ((e.mUnderlyingValue.mValue & x)  ==  e.mUnderlyingValue.mValue)
            {
              x -= e.mUnderlyingValue.mValue;
              myEnumSet.add(e);
            }
          }
        }
        return myEnumSet;
      }

      public Enum<?> asEnum()
      {
        return toEnum(this);
      }

      public EnumSet<?> asEnumSet()
      {
        return (EnumSet<?>)(toEnumSet(this));
      }

      protected boolean sameValue(final com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return false;
        }
        // The class must match exactly, so an instance of a subclass never compares equal, even
        // when its mValue is the same.
        if (!obj.getClass().equals(Underlying.class))
        {
          return false;
        }
        return this.mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
        // Equal mValue gives an equal hash, which keeps this consistent with sameValue.
        return Underlying.class.hashCode() + this.mValue;
      }

      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
        // A new Assembly instance is created on every call. The result is not cached.
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        // Returns a copy rather than this, so the caller may change it without affecting the
        // original.
        return duplicate();
      }

      public com.belnevo.sfxnet.internal.IEnumValue copyAsHandle()
      {
        return duplicate();
      }
    }
  };
  private enum ValueType
  {
    String (0),
    Float (1),
    Double (6),
    Int (7),
    ;

    private ValueType(int v)
    {
      this.mUnderlyingValue = new Underlying(v);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int StringValue = 0;
      public static final int FloatValue = 1;
      public static final int DoubleValue = 6;
      public static final int Int = 7;
      public int mValue;

      /**
       * The default value 0 is the String value type.
       */
      public Underlying()
      {
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      public Underlying(final ValueType e)
      {
        copyFrom(e.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
      {
        super.assign(obj);
        this.mValue = ((Underlying)obj).mValue;
        return this;
      }

      public Underlying copyFrom(final Underlying obj)
      {
        return (Underlying)assign(obj);
      }

      public Underlying duplicate()
      {
        return ((Underlying)cloneObject());
      }

      public static Underlying fromInt(final int value)
      {
        return new Underlying(value);
      }

      public static int getValue(final Underlying obj)
      {
        return obj.mValue;
      }

      public static int getEnumValue(final com.belnevo.sfxnet.System.Enum enum0)
      {
        return getValue((Underlying)(enum0));
      }

      public static int getObjectValue(final com.belnevo.sfxnet.System.Object obj)
      {
        return getValue((Underlying)(obj));
      }

      public boolean isFlagEnum()
      {
        return false;
      }

      public static Underlying toUnderlying(final ValueType def)
      {
        return def.mUnderlyingValue;
      }

      public static Underlying combine(final EnumSet<ValueType> def)
      {
        int newValue = 0;
        {
          for (final ValueType e: def)
          {
            newValue |= (e.mUnderlyingValue.mValue);
          }
        }
        return new Underlying(newValue);
      }

      public static ValueType toEnum(final Underlying value)
      {
        {
          for (final ValueType e: ValueType.values())
          {
            if (e.mUnderlyingValue.mValue == value.mValue)
            {
              return e;
            }
          }
        }
        // The codes are not contiguous. Values 2 to 5, and anything above 7, throw
        // IllegalArgumentException.
        throw new IllegalArgumentException();
      }

      public static EnumSet<ValueType> toEnumSet(final Underlying underlying)
      {
        final ValueType[] mySortedValues = ValueType.values();
        Arrays.sort(mySortedValues);
        final EnumSet<ValueType> myEnumSet = EnumSet.noneOf(ValueType.class);
        int x = underlying.mValue;
        {
          for (final ValueType e: mySortedValues)
          {
            if ((e.mUnderlyingValue.mValue & x)  ==  e.mUnderlyingValue.mValue)
            {
              x -= e.mUnderlyingValue.mValue;
              myEnumSet.add(e);
            }
          }
        }
        return myEnumSet;
      }

      public Enum<?> asEnum()
      {
        return toEnum(this);
      }

      public EnumSet<?> asEnumSet()
      {
        return (EnumSet<?>)(toEnumSet(this));
      }

      protected boolean sameValue(final com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return false;
        }
        if (!obj.getClass().equals(Underlying.class))
        {
          return false;
        }
        return this.mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        return duplicate();
      }

      public com.belnevo.sfxnet.internal.IEnumValue copyAsHandle()
      {
        return duplicate();
      }
    }
  };
  private enum FillType
  {
    Solid (0x00),
    Linear (0x10),
    Radial (0x12),
    TiledBmp (0x40),
    ClippedBmp (0x41),
    ;

    private FillType(int v)
    {
      this.mUnderlyingValue = new Underlying(v);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Solid = 0x00;
      public static final int Linear = 0x10;
      public static final int Radial = 0x12;
      public static final int TiledBmp = 0x40;
      public static final int ClippedBmp = 0x41;
      public int mValue;

      /**
       * The default value 0 is Solid.
       */
      public Underlying()
      {
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      public Underlying(final FillType e)
      {
        copyFrom(e.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
      {
        super.assign(obj);
        this.mValue = ((Underlying)obj).mValue;
        return this;
      }

      public Underlying copyFrom(final Underlying obj)
      {
        return (Underlying)assign(obj);
      }

      public Underlying duplicate()
      {
        return ((Underlying)cloneObject());
      }

      public static Underlying fromInt(final int value)
      {
        return new Underlying(value);
      }

      public static int getValue(final Underlying obj)
      {
        return obj.mValue;
      }

      public static int getEnumValue(final com.belnevo.sfxnet.System.Enum enum0)
      {
        return getValue((Underlying)(enum0));
      }

      public static int getObjectValue(final com.belnevo.sfxnet.System.Object obj)
      {
        return getValue((Underlying)(obj));
      }

      public boolean isFlagEnum()
      {
        return false;
      }

      public static Underlying toUnderlying(final FillType def)
      {
        return def.mUnderlyingValue;
      }

      public static Underlying combine(final EnumSet<FillType> def)
      {
        int newValue = 0;
        {
          for (final FillType e: def)
          {
            newValue |= (e.mUnderlyingValue.mValue);
          }
        }
        return new Underlying(newValue);
      }

      public static FillType toEnum(final Underlying value)
      {
        {
          for (final FillType e: FillType.values())
          {
            if (e.mUnderlyingValue.mValue == value.mValue)
            {
              return e;
            }
          }
        }
        // Fill codes are sparse (0x00, 0x10, 0x12, 0x40, 0x41). Any other value throws
        // IllegalArgumentException.
        throw new IllegalArgumentException();
      }

      public static EnumSet<FillType> toEnumSet(final Underlying underlying)
      {
        final FillType[] mySortedValues = FillType.values();
        Arrays.sort(mySortedValues);
        final EnumSet<FillType> myEnumSet = EnumSet.noneOf(FillType.class);
        int x = underlying.mValue;
        {
          for (final FillType e: mySortedValues)
          {
            if ((e.mUnderlyingValue.mValue & x)  ==  e.mUnderlyingValue.mValue)
            {
              x -= e.mUnderlyingValue.mValue;
              myEnumSet.add(e);
            }
          }
        }
        return myEnumSet;
      }

      public Enum<?> asEnum()
      {
        return toEnum(this);
      }

      public EnumSet<?> asEnumSet()
      {
        return (EnumSet<?>)(toEnumSet(this));
      }

      protected boolean sameValue(final com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return false;
        }
        if (!obj.getClass().equals(Underlying.class))
        {
          return false;
        }
        return this.mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        return duplicate();
      }

      public com.belnevo.sfxnet.internal.IEnumValue copyAsHandle()
      {
        return duplicate();
      }
    }
  };
  private enum ButtonTransition
  {
    IdleToOverUp (0x0001),
    OverUpToIdle (0x0002),
    OverUpToOverDown (0x0004),
    OverDownToOverUp (0x0008),
    OverDownToOutDown (0x0010),
    OutDownToOverDown (0x0020),
    OutDownToIdle (0x0040),
    IdleToOverdown (0x0080),
    OverDownToIdle (0x0100),
    ;

    private ButtonTransition(int v)
    {
      this.mUnderlyingValue = new Underlying(v);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int IdleToOverUp = 0x0001;
      public static final int OverUpToIdle = 0x0002;
      public static final int OverUpToOverDown = 0x0004;
      public static final int OverDownToOverUp = 0x0008;
      public static final int OverDownToOutDown = 0x0010;
      public static final int OutDownToOverDown = 0x0020;
      public static final int OutDownToIdle = 0x0040;
      public static final int IdleToOverdown = 0x0080;
      public static final int OverDownToIdle = 0x0100;
      public int mValue;

      public Underlying()
      {
        // The default value is 0, which matches no ButtonTransition constant, so asEnum on a
        // default-constructed instance throws.
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      public Underlying(final ButtonTransition e)
      {
        copyFrom(e.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
      {
        super.assign(obj);
        this.mValue = ((Underlying)obj).mValue;
        return this;
      }

      public Underlying copyFrom(final Underlying obj)
      {
        return (Underlying)assign(obj);
      }

      public Underlying duplicate()
      {
        return ((Underlying)cloneObject());
      }

      public static Underlying fromInt(final int value)
      {
        return new Underlying(value);
      }

      public static int getValue(final Underlying obj)
      {
        return obj.mValue;
      }

      public static int getEnumValue(final com.belnevo.sfxnet.System.Enum enum0)
      {
        return getValue((Underlying)(enum0));
      }

      public static int getObjectValue(final com.belnevo.sfxnet.System.Object obj)
      {
        return getValue((Underlying)(obj));
      }

      public boolean isFlagEnum()
      {
        // ButtonTransition is the only enum here whose constants are single distinct bits, so only
        // its values are meant to be combined and split as masks.
        return true;
      }

      public static Underlying toUnderlying(final ButtonTransition def)
      {
        return def.mUnderlyingValue;
      }

      public static Underlying combine(final EnumSet<ButtonTransition> def)
      {
        // An empty set gives 0, which no ButtonTransition constant has, so passing the result to
        // toEnum throws. Because the constants use disjoint bits, OR and addition give the same
        // value.
        int newValue = 0;
        {
          for (final ButtonTransition e: def)
          {
            newValue |= (e.mUnderlyingValue.mValue);
          }
        }
        return new Underlying(newValue);
      }

      public static ButtonTransition toEnum(final Underlying value)
      {
        {
          for (final ButtonTransition e: ButtonTransition.values())
          {
            // Only an exact match succeeds, so a combined mask such as 0x0003 (IdleToOverUp |
            // OverUpToOverDown) throws IllegalArgumentException here. Use toEnumSet for masks.
            if (e.mUnderlyingValue.mValue == value.mValue)
            {
              return e;
            }
          }
        }
        throw new IllegalArgumentException();
      }

      public static EnumSet<ButtonTransition> toEnumSet(final Underlying underlying)
      {
        // For enums, Arrays.sort orders by declaration order, not by mValue. The constants here
        // are declared in ascending bit order, and since their bits do not overlap, the order does
        // not change the result.
        final ButtonTransition[] mySortedValues = ButtonTransition.values();
        Arrays.sort(mySortedValues);
        final EnumSet<ButtonTransition> myEnumSet = EnumSet.noneOf(ButtonTransition.class);
        int x = underlying.mValue;
        {
          for (final ButtonTransition e: mySortedValues)
          {
            // Both sides of the test use the constant's full value, so a constant is taken only
            // when all of its bits are present in x. Its bits are then subtracted so they are not
            // counted again. For example, 0x0105 gives {IdleToOverUp, OverUpToOverDown,
            // OverDownToIdle} with x left at 0. Any bits that match no constant stay in x and are
            // dropped without an error.
            if ((e.mUnderlyingValue.mValue & x)  ==  e.mUnderlyingValue.mValue)
            {
              x -= e.mUnderlyingValue.mValue;
              myEnumSet.add(e);
            }
          }
        }
        return myEnumSet;
      }

      public Enum<?> asEnum()
      {
        return toEnum(this);
      }

      public EnumSet<?> asEnumSet()
      {
        return (EnumSet<?>)(toEnumSet(this));
      }

      protected boolean sameValue(final com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return false;
        }
        if (!obj.getClass().equals(Underlying.class))
        {
          return false;
        }
        return this.mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        return duplicate();
      }

      public com.belnevo.sfxnet.internal.IEnumValue copyAsHandle()
      {
        return duplicate();
      }
    }
  };
  private enum LineStyle
  {
    Curved (0),
    Straight (1),
    ;

    private LineStyle(int v)
    {
      this.mUnderlyingValue = new Underlying(v);
    }

    public final Underlying mUnderlyingValue;

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Curved = 0;
      public static final int Straight = 1;
      public int mValue;

      /**
       * The default value 0 is Curved.
       */
      public Underlying()
      {
        this(0);
      }

      public Underlying(int mValue)
      {
        this.mValue = mValue;
      }

      public Underlying(final LineStyle e)
      {
        copyFrom(e.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
      {
        super.assign(obj);
        this.mValue = ((Underlying)obj).mValue;
        return this;
      }

      public Underlying copyFrom(final Underlying obj)
      {
        return (Underlying)assign(obj);
      }

      public Underlying duplicate()
      {
        return ((Underlying)cloneObject());
      }

      public static Underlying fromInt(final int value)
      {
        return new Underlying(value);
      }

      public static int getValue(final Underlying obj)
      {
        return obj.mValue;
      }

      public static int getEnumValue(final com.belnevo.sfxnet.System.Enum enum0)
      {
        return getValue((Underlying)(enum0));
      }

      public static int getObjectValue(final com.belnevo.sfxnet.System.Object obj)
      {
        return getValue((Underlying)(obj));
      }

      public boolean isFlagEnum()
      {
        // Curved is 0, so the two line styles cannot be combined as flags. isFlagEnum reports
        // false for that reason.
        return false;
      }

      public static Underlying toUnderlying(final LineStyle def)
      {
        return def.mUnderlyingValue;
      }

      public static Underlying combine(final EnumSet<LineStyle> def)
      {
        int newValue = 0;
        {
          for (final LineStyle e: def)
          {
            newValue |= (e.mUnderlyingValue.mValue);
          }
        }
        return new Underlying(newValue);
      }

      public static LineStyle toEnum(final Underlying value)
      {
        {
          for (final LineStyle e: LineStyle.values())
          {
            if (e.mUnderlyingValue.mValue == value.mValue)
            {
              return e;
            }
          }
        }
        throw new IllegalArgumentException();
      }

      public static EnumSet<LineStyle> toEnumSet(final Underlying underlying)
      {
        final LineStyle[] mySortedValues = LineStyle.values();
        Arrays.sort(mySortedValues);
        final EnumSet<LineStyle> myEnumSet = EnumSet.noneOf(LineStyle.class);
        int x = underlying.mValue;
        {
          for (final LineStyle e: mySortedValues)
          {
            if ((e.mUnderlyingValue.mValue & x)  ==  e.mUnderlyingValue.mValue)
            {
              x -= e.mUnderlyingValue.mValue;
              myEnumSet.add(e);
            }
          }
        }
        return myEnumSet;
      }

      public Enum<?> asEnum()
      {
        return toEnum(this);
      }

      public EnumSet<?> asEnumSet()
      {
        return (EnumSet<?>)(toEnumSet(this));
      }

      protected boolean sameValue(final com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
        {
          return false;
        }
        if (!obj.getClass().equals(Underlying.class))
        {
          return false;
        }
        return this.mValue == ((Underlying)obj).mValue;
      }

      protected int hashValue()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        return duplicate();
      }

      public com.belnevo.sfxnet.internal.IEnumValue copyAsHandle()
      {
        return duplicate();
      }
    }
  };
}
