/*
 * Holds the highlight styling for a data grid on top of HighlightLegendAttributes and turns it
 * into a HighlightStyle in applyTo. The styling covers fill, border and text colors, a font style,
 * a data-cells mode and two flag bits. The public setters, the resets and readState all send their
 * value through a PropertyManager keyed by the indices 0 to 7 named in PropertyIndices and
 * propertyNames, and they store whatever the manager returns. DimText and Immediate have no fields
 * of their own and live as bits 0x2 and 0x1 inside gridFlags. readState and writeState walk the
 * properties in the same index order after the parent's state, and restoreSnapshot and
 * restoreProperty handle this class's level before passing level + 1 to the parent.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CanvasBrush;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public final class HighlightDataGridAttributes extends HighlightLegendAttributes
  implements IPersistable, IPropertyManagerContainer
{
  /**
   * Bit 0x1 is Immediate and 0x2 is DimText, the same values as GridHighlightFlags; resetFlags
   * starts it at 1.
   */
  private int gridFlags = 0;
  private Color borderColor;
  private Color color;
  private int fontStyle;
  private int dataCells;
  private Color textColor;
  /**
   * Tracks per-index state for the eight properties and is registered with propertyNames in each
   * constructor. The index used in every setValue, resetValue, canRead and shouldWrite call must
   * therefore line up with that array.
   */
  private PropertyManager propertyManager;
  private static String[] propertyNames;

  public HighlightDataGridAttributes()
  {
    borderColor = new Color();
    color = new Color();
    fontStyle = 0;
    dataCells = 0;
    textColor = new Color();

    propertyManager = new PropertyManager();
    // propertyNames is filled by the static initializer before any constructor runs, so
    // registration always sees the eight names. resetFlags comes last so that its defaults replace
    // the blank Colors and zeros just assigned.
    propertyManager.registerProperties(propertyNames, new int[0]);
    resetFlags();
  }

  public HighlightDataGridAttributes(IHighlightTarget hightlightTarget)
  {
    // Passes the target to the parent first; the rest matches the no-argument constructor.
    super(hightlightTarget);
    borderColor = new Color();
    color = new Color();
    fontStyle = 0;
    dataCells = 0;
    textColor = new Color();

    propertyManager = new PropertyManager();
    propertyManager.registerProperties(propertyNames, new int[0]);

    resetFlags();
  }

  public Color getBorderColor()
  {
    // Returns what AmbientUtils.resolveColor makes of the manager's ambient state, the parent's
    // ambient object and a duplicate of the stored color, where 5 is this property's index. The
    // border, fill and text getters differ only in their pair of numbers.
    return AmbientUtils.resolveColor(propertyManager.getAmbientState(), super.getAmbient(), borderColor.duplicate(), 5, 23);
  }

  public void setBorderColor(Color paramColor)
  {
    // Stores what setValue returns for index 5 rather than the argument, assigning it into the
    // existing Color object instead of replacing the reference; setColor and setTextColor do the
    // same for indices 4 and 6.
    borderColor.assign((Color)propertyManager.setValue(paramColor.duplicate(), 5));
  }

  public Color getColor()
  {
    return AmbientUtils.resolveColor(propertyManager.getAmbientState(), super.getAmbient(), color.duplicate(), 4, 25);
  }

  public void setColor(Color paramColor)
  {
    color.assign((Color)propertyManager.setValue(paramColor.duplicate(), 4));
  }

  public int getDataCells()
  {
    return dataCells;
  }

  public void setDataCells(int paramInt)
  {
    // Index 1. dataCells holds the int form of a DataGridHighlightStyle value, since readState and
    // writeState use that type for it.
    dataCells = ((Integer)propertyManager.setValue(Integer.valueOf(paramInt), 1)).intValue();
  }

  public boolean getDimText()
  {
    int i = getGridFlags();
    return (i & 0x2) != 0;
  }

  public void setDimText(boolean paramBoolean)
  {
    int i2 = getGridFlags();

    int i1;
    // The boolean goes through setValue under index 2 first, and the bit is set or cleared from
    // the returned value. The merged flags then go through setValue under index 0, so both the
    // DimText and the GridFlags entries are touched. Example: flags 1 with true gives 1 | 2 = 3;
    // flags 3 with false gives 3 & ~2 = 1.
    if (((Boolean)propertyManager.setValue(Boolean.valueOf(paramBoolean), 2)).booleanValue())
      i1 = i2 | 0x2;
    else {
      i1 = i2 & 0xFFFFFFFD;
    }
    setGridFlags(((Integer)propertyManager.setValue(Integer.valueOf(i1), 0)).intValue());
  }

  public int getFontStyle()
  {
    return fontStyle;
  }

  public void setFontStyle(int paramInt)
  {
    fontStyle = ((Integer)propertyManager.setValue(Integer.valueOf(paramInt), 7)).intValue();
  }

  private int getGridFlags()
  {
    return gridFlags;
  }

  private void setGridFlags(int paramInt)
  {
    gridFlags = paramInt;
  }

  public boolean isImmediate()
  {
    int i = getGridFlags();
    return (i & 0x1) != 0;
  }

  public void setImmediate(boolean paramBoolean)
  {
    int i2 = getGridFlags();

    int i1;
    // Same two steps as setDimText, with index 3 and bit 0x1: flags 2 with true gives 3, and flags
    // 3 with false gives 2.
    if (((Boolean)propertyManager.setValue(Boolean.valueOf(paramBoolean), 3)).booleanValue())
      i1 = i2 | 0x1;
    else {
      i1 = i2 & 0xFFFFFFFE;
    }
    setGridFlags(((Integer)propertyManager.setValue(Integer.valueOf(i1), 0)).intValue());
  }

  public Color getTextColor()
  {
    return AmbientUtils.resolveColor(propertyManager.getAmbientState(), super.getAmbient(), textColor.duplicate(), 6, 24);
  }

  public void setTextColor(Color paramColor)
  {
    textColor.assign((Color)propertyManager.setValue(paramColor.duplicate(), 6));
  }

  public void applyTo(HighlightStyle paramHighlightStyle)
  {
    // The brush and outline are built from the ambient-resolved fill and border colors; DataCells
    // and Immediate play no part in this method.
    paramHighlightStyle.brush = new SolidBrush(getColor().duplicate());
    paramHighlightStyle.outline = new CanvasBrush(getBorderColor().duplicate());
    paramHighlightStyle.color.assign(getTextColor());
    if (paramHighlightStyle.color.getArgb() == 0) {
      paramHighlightStyle.color.assign(Color.DEFAULT);
    }
    // A fontStyle of 0 leaves the style's font as it was; any other value wraps it in a new Font
    // with that style and flags the style as owning it.
    if (fontStyle != 0)
    {
      paramHighlightStyle.font = new Font(paramHighlightStyle.font, fontStyle);
      paramHighlightStyle.ownsFont = true;
    }
    // visible is taken from the DimText bit (0x2), not from Immediate.
    paramHighlightStyle.visible = getDimText();
  }

  private PropertyManager.PropertyState getPersistEntry()
  {
    return null;
  }

  private void resetFlags()
  {
    // Writes the defaults straight into the fields without going through propertyManager: flags 1
    // (Immediate only), DataCells 2, and Color.DEFAULT for all three colors. fontStyle keeps the 0
    // set by the constructor.
    setGridFlags(1);
    dataCells = 2;
    textColor.assign(Color.DEFAULT);
    color.assign(Color.DEFAULT);
    borderColor.assign(Color.DEFAULT);
  }

  @Override
  protected void readState(IPersistReader paramIPersistReader)
  {
    super.readState(paramIPersistReader);
    if (0 != 0)
      return;
    // Parent state is read first, then beginRead. Each property then follows one pattern: it is
    // read only if canRead allows, it is stored through setValue when found, and otherwise it may
    // be reset to its default.
    propertyManager.beginRead(paramIPersistReader);
    // Style bit 2 stores the boolean flags separately; bit 1 clear resets properties that were not read.
    int i = (paramIPersistReader.getStyle() & 0x2) != 0 ? 1 : 0;
    // Example: style 0 skips DimText and Immediate and resets every other property that was not
    // found; style 3 reads all eight and resets nothing.
    int j = (paramIPersistReader.getStyle() & 0x1) == 0 ? 1 : 0;

    boolean found = false;
    if (propertyManager.canRead(paramIPersistReader, 0))
    {
      IPersistReader.EnumProperty localc1 = new IPersistReader.EnumProperty("GridFlags", Type.typeOf(HighlightDataGridAttributes.GridHighlightFlags.Underlying.class), found);
      long value = paramIPersistReader.readEnum(localc1);
      found = localc1.found;
      // The enum arrives as a long and is cut to int, so any bits above the int range are dropped.
      int k = (int)value;

      if (found) {
        setGridFlags(((Integer)propertyManager.setValue(Integer.valueOf(k), 0)).intValue());
      }
    }
    // found stays false when canRead refuses, so a skipped property is reset in the same way as
    // one absent from the stream.
    if ((j != 0) && (!found)) {
      resetGridFlags();
    }
    found = false;
    if (propertyManager.canRead(paramIPersistReader, 1))
    {
      IPersistReader.EnumProperty localc2 = new IPersistReader.EnumProperty("DataCells", Type.typeOf(DataGridHighlightStyle.Underlying.class), found);
      long value = paramIPersistReader.readEnum(localc2);
      found = localc2.found;
      int k = (int)value;

      if (found) {
        dataCells = ((Integer)propertyManager.setValue(Integer.valueOf(k), 1)).intValue();
      }
    }
    if ((j != 0) && (!found)) {
      resetDataCells();
    }
    int m;
    if (i != 0)
    {
      found = false;
      if (propertyManager.canRead(paramIPersistReader, 2))
      {
        IPersistReader.BooleanProperty localBooleanProperty1 = new IPersistReader.BooleanProperty("DimText", false);

        boolean read = paramIPersistReader.readBoolean(localBooleanProperty1);
        boolean value = localBooleanProperty1.value;
        found = read;

        // The new flags are computed from the current gridFlags even when nothing was found, but
        // they are only stored when found is true. Because GridFlags was read earlier, these bit
        // updates apply on top of it.
        m = value ? getGridFlags() | 0x2 : getGridFlags() & 0xFFFFFFFD;

        if (found) {
          setGridFlags(((Integer)propertyManager.setValue(Integer.valueOf(m), 2)).intValue());
        }
      }
      if ((j != 0) && (!found)) {
        resetDimText();
      }
      found = false;
      if (propertyManager.canRead(paramIPersistReader, 3))
      {
        IPersistReader.BooleanProperty localBooleanProperty2 = new IPersistReader.BooleanProperty("Immediate", false);

        boolean read = paramIPersistReader.readBoolean(localBooleanProperty2);
        boolean value = localBooleanProperty2.value;
        found = read;

        m = value ? getGridFlags() | 0x1 : getGridFlags() & 0xFFFFFFFE;

        if (found) {
          setGridFlags(((Integer)propertyManager.setValue(Integer.valueOf(m), 3)).intValue());
        }
      }
      if ((j != 0) && (!found)) {
        resetImmediate();
      }
    }
    found = false;
    if (propertyManager.canRead(paramIPersistReader, 4))
    {
      // readColor fills this fresh Color and returns whether the name was present.
      com.belnevo.sfxnet.System.Drawing.Color localColor1 = new Color().duplicate();
      found = paramIPersistReader.readColor("Color", localColor1);
      if (found)
        color.assign((Color)propertyManager.setValue(localColor1.duplicate(), 4));
    }
    if ((j != 0) && (!found)) {
      resetColor();
    }
    found = false;
    if (propertyManager.canRead(paramIPersistReader, 5))
    {
      com.belnevo.sfxnet.System.Drawing.Color localColor2 = new Color().duplicate();
      found = paramIPersistReader.readColor("BorderColor", localColor2);
      if (found)
        borderColor.assign((Color)propertyManager.setValue(localColor2.duplicate(), 5));
    }
    if ((j != 0) && (!found)) {
      resetBorderColor();
    }
    found = false;
    if (propertyManager.canRead(paramIPersistReader, 6))
    {
      com.belnevo.sfxnet.System.Drawing.Color localColor3 = new Color().duplicate();
      found = paramIPersistReader.readColor("TextColor", localColor3);
      if (found)
        textColor.assign((Color)propertyManager.setValue(localColor3.duplicate(), 6));
    }
    if ((j != 0) && (!found)) {
      resetTextColor();
    }
    found = false;
    if (propertyManager.canRead(paramIPersistReader, 7))
    {
      IPersistReader.EnumProperty localc3 = new IPersistReader.EnumProperty("FontStyle", Type.typeOf(FontStyle.Underlying.class), found);
      long value = paramIPersistReader.readEnum(localc3);
      found = localc3.found;
      int k = (int)value;

      if (found) {
        fontStyle = ((Integer)propertyManager.setValue(Integer.valueOf(k), 7)).intValue();
      }
    }
    if ((j != 0) && (!found))
      resetFontStyle();
  }

  @Override
  protected void onBeginPersistence()
  {
    super.onBeginPersistence();
    // Calls the parent first, then opens the manager's persistence pass; onEndPersistence closes
    // both in the same order, so the two are used as a pair.
    propertyManager.beginPersist();
  }

  public void resetBorderColor()
  {
    // Resets index 5 with Color.DEFAULT as the default and keeps whatever resetValue returns; the
    // other resets follow this shape with their own index and default.
    borderColor.assign((Color)propertyManager.resetValue(5, Color.DEFAULT.duplicate()));
  }

  public void resetColor()
  {
    color.assign((Color)propertyManager.resetValue(4, Color.DEFAULT.duplicate()));
  }

  public void resetDataCells()
  {
    // Default 2 matches resetFlags.
    dataCells = ((Integer)propertyManager.resetValue(1, Integer.valueOf(2))).intValue();
  }

  public void resetDimText()
  {
    // The default passed is the current flags with bit 0x2 cleared, so the Immediate bit survives:
    // flags 3 resets to 1.
    setGridFlags(((Integer)propertyManager.resetValue(2, Integer.valueOf(getGridFlags() & 0xFFFFFFFD))).intValue());
  }

  @Override
  protected void onEndPersistence()
  {
    super.onEndPersistence();
    propertyManager.endPersist();
  }

  public void resetFontStyle()
  {
    fontStyle = ((Integer)propertyManager.resetValue(7, Integer.valueOf(0))).intValue();
  }

  public void resetGridFlags()
  {
    // Restores the default flags: Immediate on, DimText off.
    setGridFlags(((Integer)propertyManager.resetValue(0, Integer.valueOf(1))).intValue());
  }

  public void resetImmediate()
  {
    // Clears only bit 0x1 of the current flags: flags 3 resets to 2.
    setGridFlags(((Integer)propertyManager.resetValue(3, Integer.valueOf(getGridFlags() & 0xFFFFFFFE))).intValue());
  }

  public void resetTextColor()
  {
    textColor.assign((Color)propertyManager.resetValue(6, Color.DEFAULT.duplicate()));
  }

  @Override
  protected void restoreSnapshot(HighlightLegendAttributes.Snapshot paramSnapshot)
  {
    // This class's properties are restored at the snapshot's level and index, and the parent gets
    // a new snapshot one level deeper that starts at index 0. The parent's hasValue and hasDefault
    // are copied back and then ORed with this manager's, so each ends true if either level reports
    // it.
    propertyManager.restoreProperties(paramSnapshot.properties, paramSnapshot.level, paramSnapshot.index);

    HighlightLegendAttributes.Snapshot localSnapshot = new HighlightLegendAttributes.Snapshot(paramSnapshot.properties, paramSnapshot.level + 1, 0, paramSnapshot.isNew, paramSnapshot.hasValue, paramSnapshot.hasDefault);

    super.restoreSnapshot(localSnapshot);
    paramSnapshot.hasValue = localSnapshot.hasValue;
    paramSnapshot.hasDefault = localSnapshot.hasDefault;
    paramSnapshot.hasValue = ((propertyManager.hasValues()) || (paramSnapshot.hasValue));
    paramSnapshot.hasDefault = ((propertyManager.hasDefaults()) || (paramSnapshot.hasDefault));
  }

  @Override
  protected void restoreProperty(ChartItem paramItem, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    // Same level scheme as restoreSnapshot: this manager at the given level and index, the parent
    // at level + 1 from index 0.
    propertyManager.restoreProperties(paramItem, paramInt1, paramInt2);
    super.restoreProperty(paramItem, paramInt1 + 1, 0, paramBoolean);
  }

  @Override
  protected void writeState(IPersistWriter paramIPersistWriter)
  {
    super.writeState(paramIPersistWriter);
    if (0 != 0)
      return;
    // Mirrors readState: parent state first, then the properties in index order, with DimText and
    // Immediate written only under style bit 0x2. Colors are written from the stored fields, not
    // from the ambient-resolved getters, so what is saved is the value set on this object.
    propertyManager.beginWrite(paramIPersistWriter);
    int i = (paramIPersistWriter.getStyle() & 0x2) != 0 ? 1 : 0;
    if (propertyManager.shouldWrite(paramIPersistWriter, 0))
      paramIPersistWriter.writeEnum("GridFlags", getGridFlags(), Type.typeOf(HighlightDataGridAttributes.GridHighlightFlags.Underlying.class));
    if (propertyManager.shouldWrite(paramIPersistWriter, 1))
      paramIPersistWriter.writeEnum("DataCells", dataCells, Type.typeOf(DataGridHighlightStyle.Underlying.class));
    if (i != 0)
    {
      if (propertyManager.shouldWrite(paramIPersistWriter, 2))
        paramIPersistWriter.writeBoolean("DimText", getDimText());
      if (propertyManager.shouldWrite(paramIPersistWriter, 3))
        paramIPersistWriter.writeBoolean("Immediate", isImmediate());
    }
    if (propertyManager.shouldWrite(paramIPersistWriter, 4))
      paramIPersistWriter.writeColor("Color", color.duplicate());
    if (propertyManager.shouldWrite(paramIPersistWriter, 5))
      paramIPersistWriter.writeColor("BorderColor", borderColor.duplicate());
    if (propertyManager.shouldWrite(paramIPersistWriter, 6))
      paramIPersistWriter.writeColor("TextColor", textColor.duplicate());
    if (propertyManager.shouldWrite(paramIPersistWriter, 7))
      paramIPersistWriter.writeEnum("FontStyle", fontStyle, Type.typeOf(FontStyle.Underlying.class));
  }

  private boolean shouldSerializeBorderColor()
  {
    // Each of these private checks asks the manager about one index. Together they cover all eight
    // indices, with shouldSerializeFlags standing for GridFlags (0).
    return propertyManager.shouldSerialize(5);
  }

  private boolean ShouldSerializeColor() {
    return propertyManager.shouldSerialize(4);
  }

  private boolean shouldSerializeDataCells() {
    return propertyManager.shouldSerialize(1);
  }

  private boolean shouldSerializeDimText() {
    return propertyManager.shouldSerialize(2);
  }

  private boolean shouldSerializeFontStyle() {
    return propertyManager.shouldSerialize(7);
  }

  private boolean shouldSerializeFlags() {
    return propertyManager.shouldSerialize(0);
  }

  private boolean shouldSerializeImmediate() {
    return propertyManager.shouldSerialize(3);
  }

  private boolean shouldSerializeTextColor() {
    return propertyManager.shouldSerialize(6);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    // paramObject must be a HighlightDataGridAttributes, or the cast throws ClassCastException.
    // Colors are assigned into this object's own Color instances rather than taking the source's
    // references, and the manager's state is brought over through copyStateFrom.
    super._shallowCopyFrom((HighlightDataGridAttributes)paramObject);
    gridFlags = ((HighlightDataGridAttributes)paramObject).gridFlags;
    borderColor.assign(((HighlightDataGridAttributes)paramObject).borderColor);
    color.assign(((HighlightDataGridAttributes)paramObject).color);
    fontStyle = ((HighlightDataGridAttributes)paramObject).fontStyle;
    dataCells = ((HighlightDataGridAttributes)paramObject).dataCells;
    textColor.assign(((HighlightDataGridAttributes)paramObject).textColor);
    propertyManager.copyStateFrom(((HighlightDataGridAttributes)paramObject).propertyManager);

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetPropertyManager();
  }

  @Override
  public void resetPropertyManager()
  {
    // Replaces the three Color references and the manager with new objects, so this object stops
    // sharing them with any object it was cloned from.
    borderColor = new Color();
    color = new Color();
    textColor = new Color();
    propertyManager = new PropertyManager();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  static
  {
    // The array order sets each property's index, so it must match PropertyIndices and the literal
    // indices used throughout the class.
    String[] arrayOfString = new String[8];
    arrayOfString[0] = "GridFlags";
    arrayOfString[1] = "DataCells";
    arrayOfString[2] = "DimText";
    arrayOfString[3] = "Immediate";
    arrayOfString[4] = "Color";
    arrayOfString[5] = "BorderColor";
    arrayOfString[6] = "TextColor";
    arrayOfString[7] = "FontStyle";

    propertyNames = arrayOfString;
  }

  public static enum GridHighlightFlags
  {
    /**
     * Default 0, Immediate 1 and DimText 2 are the same bits that gridFlags uses, and usesBitFlags
     * returns true for this type.
     */
    Default(0), Immediate(1), DimText(2);

    public final HighlightDataGridAttributes.GridHighlightFlags.Underlying mUnderlyingValue;

    private GridHighlightFlags(int paramInt)
    {
      mUnderlyingValue = new HighlightDataGridAttributes.GridHighlightFlags.Underlying(paramInt);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Default = 0;
      public static final int Immediate = 1;
      public static final int DimText = 2;
      public int mValue;

      public Underlying()
      {
        this(0);
      }

      public Underlying(int paramInt)
      {
        mValue = paramInt;
      }

      public Underlying(HighlightDataGridAttributes.GridHighlightFlags paramGridHighlightFlags)
      {
        copyFrom(paramGridHighlightFlags.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
      {
        super._shallowCopyFrom(paramObject);
        mValue = ((Underlying)paramObject).mValue;
        return this;
      }

      public Underlying copyFrom(Underlying paramUnderlying) {
        return (Underlying)_shallowCopyFrom(paramUnderlying);
      }

      public Underlying copy() {
        return (Underlying)_memberwiseClone();
      }

      public static Underlying fromValue(int paramInt)
      {
        return new Underlying(paramInt);
      }

      public static int getValue(Underlying paramUnderlying)
      {
        return paramUnderlying.mValue;
      }

      public static int getEnumValue(com.belnevo.sfxnet.System.Enum paramEnum)
      {
        return getValue((Underlying)paramEnum);
      }

      public static int getObjectValue(com.belnevo.sfxnet.System.Object paramObject)
      {
        return getValue((Underlying)paramObject);
      }

      public boolean usesBitFlags()
      {
        return true;
      }

      public static Underlying underlyingOf(HighlightDataGridAttributes.GridHighlightFlags paramGridHighlightFlags)
      {
        return paramGridHighlightFlags.mUnderlyingValue;
      }

      public static Underlying combine(EnumSet<HighlightDataGridAttributes.GridHighlightFlags> paramEnumSet)
      {
        int i = 0;
        // {Immediate, DimText} gives 3; an empty set gives 0.
        for (HighlightDataGridAttributes.GridHighlightFlags localGridHighlightFlags : paramEnumSet)
          i |= localGridHighlightFlags.mUnderlyingValue.mValue;
        return new Underlying(i);
      }

      public static HighlightDataGridAttributes.GridHighlightFlags fromUnderlying(Underlying paramUnderlying)
      {
        for (HighlightDataGridAttributes.GridHighlightFlags localGridHighlightFlags : HighlightDataGridAttributes.GridHighlightFlags.values())
        {
          // Exact match only: 3 (both bits, a value gridFlags can hold) throws
          // IllegalArgumentException.
          if (localGridHighlightFlags.mUnderlyingValue.mValue == paramUnderlying.mValue)
            return localGridHighlightFlags;
        }
        throw new IllegalArgumentException();
      }

      // Collects every flag whose bits are all contained in the value.
      public static EnumSet<HighlightDataGridAttributes.GridHighlightFlags> toEnumSet(Underlying paramUnderlying)
      {
        HighlightDataGridAttributes.GridHighlightFlags[] arrayOfGridHighlightFlags = HighlightDataGridAttributes.GridHighlightFlags.values();
        Arrays.sort(arrayOfGridHighlightFlags);
        EnumSet localEnumSet = EnumSet.noneOf(HighlightDataGridAttributes.GridHighlightFlags.class);
        int i = paramUnderlying.mValue;
        // Walks the flags in ordinal order and subtracts each match. Default (0) always matches,
        // so 3 gives {Default, Immediate, DimText} and 1 gives {Default, Immediate}.
        for (HighlightDataGridAttributes.GridHighlightFlags localGridHighlightFlags : arrayOfGridHighlightFlags) {
          if ((localGridHighlightFlags.mUnderlyingValue.mValue & i) == localGridHighlightFlags.mUnderlyingValue.mValue)
          {
            i -= localGridHighlightFlags.mUnderlyingValue.mValue;
            localEnumSet.add(localGridHighlightFlags);
          }
        }
        return localEnumSet;
      }

      public Enum<?> toEnum()
      {
        return fromUnderlying(this);
      }

      public EnumSet<?> asEnumSet() {
        return toEnumSet(this);
      }

      protected boolean isEqualTo(com.belnevo.sfxnet.System.Object paramObject) {
        if (paramObject == null)
          return false;
        // Exact class check: only a holder of this class with the same mValue is equal.
        if (!paramObject.getClass().equals(Underlying.class))
          return false;
        return mValue == ((Underlying)paramObject).mValue;
      }

      protected int getHashValue() {
        // Class hash plus mValue; the int addition wraps on overflow.
        return Underlying.class.hashCode() + mValue;
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms_8();
      }

      public com.belnevo.sfxnet.System.Enum copyAsEnum()
      {
        return copy();
      }

      public CloneableValue copyAsValue() {
        return copy();
      }
    }
  }

  static final class PropertyIndices extends com.belnevo.sfxnet.System.Object
  {
    /**
     * Named forms of the indices the class passes to propertyManager as literals; they follow the
     * order of propertyNames.
     */
    public static final int GridFlags = 0;
    public static final int DataCells = 1;
    public static final int DimText = 2;
    public static final int Immediate = 3;
    public static final int Color = 4;
    public static final int BorderColor = 5;
    public static final int TextColor = 6;
    public static final int FontStyle = 7;

    /**
     * The private constructor keeps this holder of constants from being instantiated outside the
     * class.
     */
    private PropertyIndices() {}

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }
}
