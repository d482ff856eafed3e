/*
 * Abstract colored element that keeps its own color, a transparency byte held apart from that
 * color, a flag telling whether the color was set explicitly, and an optional tooltip. getColor
 * resolves the color in a fixed order. First comes the parent's color, when a parent exists and no
 * own color was set. Next comes the gauge's palette color, when the own color is empty and a
 * mapping target is defined. Last comes the own color. computeEffectiveColor then applies the
 * transparency as alpha to that result, and how the color is persisted depends on the serializer's
 * User flag.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.ColorSource;
import com.belnevo.pelvorix.gauge.desktop.internal.ColorNames;
import com.belnevo.pelvorix.gauge.desktop.internal.CharacterRenderable;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BaseColorable
  extends BaseViewable
  implements ColorSource, CharacterRenderable, Serializable
{
  private static final short MAX_VALUE = 255;
  /**
   * Transparency used whenever no color is set; 255 is also the default of the persisted
   * Transparency property.
   */
  private static final Byte OPAQUE = new Byte((short)255);
  private Color color = new Color();
  private Byte transparency = new Byte((short)0);
  private Boolean colorSet = new Boolean(false);
  private String toolTip = (String)null;
  private static final long serialVersionUID = -432324144L;
  
  public BaseColorable(Color initialColor)
  {
    // A non-empty color counts as set and supplies the starting transparency from its alpha. An
    // empty color leaves the element unset and fully opaque.
    if (Color.opInequality(initialColor.copy(), Color.Empty.copy()).mValue)
    {
      this.color.assign(initialColor);
      this.transparency.assign(initialColor.getAlpha());
      this.colorSet = new Boolean(true);
    }
    else
    {
      this.transparency.assign(OPAQUE);
      this.colorSet = new Boolean(false);
    }
  }
  
  public BaseColorable()
  {
    this(Color.Empty);
  }
  
  public String getToolTipText()
  {
    // Order of choice: the explicit tooltip, then the subclass default, then String.Empty.
    if (String.valueNotEquals(this.toolTip, (String)null).mValue) {
      return this.toolTip;
    }
    if (String.valueNotEquals(getDefaultToolTip(), (String)null).mValue) {
      return getDefaultToolTip();
    }
    return String.Empty;
  }
  
  public void setToolTip(String text)
  {
    this.toolTip = text;
  }
  
  public String getDisplayName()
  {
    return ColorNames.getDisplayName(this);
  }

  /** The text the element is shown by in lists and traces; by default its display name. */
  public String describe()
  {
    return getDisplayName();
  }
  
  protected String getDefaultToolTip()
  {
    return String.Empty;
  }
  
  public Color getColor()
  {
    if (isParentColorDefined().mValue) {
      return getParentColorable().getColor();
    }
    // Palette colors need a gauge; without one, the own color, possibly empty, is returned.
    if ((isPaletteColored().mValue) && (BaseGauge.opInequality(getGauge(), (BaseGauge)null).mValue)) {
      return getGauge().getMappedColor(getPaletteMappingTarget().cloneUnderlying());
    }
    return this.color;
  }
  
  public void setColor(Color newColor)
  {
    // A non-empty color sets the flag and takes over its alpha as transparency, while an empty
    // color clears the flag and resets transparency to 255. Example: a color with alpha 128 leaves
    // transparency at 128 until setTransparency changes it.
    if (Boolean.not(newColor.isEmpty()).mValue)
    {
      this.colorSet = new Boolean(true);
      this.color.assign(newColor);
      this.transparency.assign(newColor.getAlpha());
    }
    else
    {
      this.colorSet = new Boolean(false);
      this.color.assign(Color.Empty);
      this.transparency.assign(OPAQUE);
    }
    invalidateGauge();
  }
  
  public Color getEffectiveColor()
  {
    return computeEffectiveColor();
  }
  
  // ColorSource under the name its callers use.
  public Color getBaseColor() { return computeEffectiveColor(); }
  
  public Color computeEffectiveColor()
  {
    // The transparency byte, not the resolved color's own alpha, decides the result's alpha.
    // Example: transparency 100 with a palette color of alpha 255 yields alpha 100 with the
    // palette color's RGB.
    return Color.fromArgb(Int32.fromByte(getTransparency().copy()), getColor().copy());
  }
  
  public Byte getAlpha()
  {
    return computeEffectiveColor().getAlpha();
  }
  
  public Byte getTransparency()
  {
    return this.transparency;
  }
  
  public void setTransparency(Byte value)
  {
    // Changes only the alpha used by computeEffectiveColor; the stored color keeps its own alpha.
    this.transparency.assign(value);
    invalidateGauge();
  }
  
  public ColorSource getParentColorable()
  {
    // No parent at this level, so isParentColorDefined stays false unless a subclass returns one.
    return (ColorSource)null;
  }
  
  public PaletteMappingTarget.Underlying getPaletteMappingTarget()
  {
    return PaletteMappingTarget.Default.mUnderlyingValue;
  }
  
  @Override
  protected void persistProperties(Boolean saving, ObjectSerializer persister)
  {
    super.persistProperties(saving.copy(), persister);
    ObjectSerializer.StringProperty toolTipProperty = new ObjectSerializer.StringProperty(new String("ToolTip"), this.toolTip);
    persister.persist(toolTipProperty).copy();
    this.toolTip = toolTipProperty.stringValue;
    // With the User flag, the color is written only when it was set explicitly, and a color
    // reported found while loading marks it as set. Without the flag, the color is always
    // persisted together with its ModifiedColor flag, default false.
    if (PersFlags.Underlying.notEqual(PersFlags.Underlying.and(persister.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
      if ((Boolean.not(saving).mValue) || (Boolean.and(saving, this.colorSet).mValue))
      {
        ObjectSerializer.ColorProperty colorProperty = new ObjectSerializer.ColorProperty(new String("Color"), this.color);
        com.belnevo.sfxnet.System.Boolean persisted = persister.persist(colorProperty).copy();
        this.color.assign(colorProperty.colorValue);
        com.belnevo.sfxnet.System.Boolean colorRead = persisted.copy();
        if ((Boolean.not(saving).mValue) && (colorRead.mValue)) {
          this.colorSet = new Boolean(true);
        }
      }
    } else {
      ObjectSerializer.ColorProperty colorProperty = new ObjectSerializer.ColorProperty(new String("Color"), this.color);
      persister.persist(colorProperty).copy();
      this.color.assign(colorProperty.colorValue);
      ObjectSerializer.BooleanProperty modifiedProperty = new ObjectSerializer.BooleanProperty(new String("ModifiedColor"), this.colorSet, new Boolean(false));
      persister.persist(modifiedProperty).copy();
      this.colorSet.assign(modifiedProperty.booleanValue);
    }
    // Transparency travels as an Int32 with default 255. On load it goes through setTransparency,
    // which also invalidates the gauge.
    Int32 transparencyValue = Int32.fromByte(getTransparency()).copy();
    ObjectSerializer.Int32Property transparencyProperty = new ObjectSerializer.Int32Property(new String("Transparency"), transparencyValue, new Int32(255));
    persister.persist(transparencyProperty).copy();
    transparencyValue.assign(transparencyProperty.int32Value);
    if (Boolean.not(saving).mValue) {
      setTransparency(Byte.fromInt32(transparencyValue));
    }
  }
  
  public Boolean ShouldSerializeColor()
  {
    return this.colorSet;
  }
  
  public void resetColor()
  {
    // Unlike setColor with an empty color, this leaves the transparency unchanged.
    this.color.assign(Color.Empty);
    this.colorSet = new Boolean(false);
    invalidateGauge();
  }
  
  public Boolean isPaletteColored()
  {
    // True only with no parent color in effect, an empty own color and a mapping target other than
    // NotDefined.
    return new Boolean((Boolean.not(isParentColorDefined()).mValue) && (Color.opEquality(this.color.copy(), Color.Empty.copy()).mValue) && (PaletteMappingTarget.Underlying.valueNotEquals(getPaletteMappingTarget(), PaletteMappingTarget.NotDefined.mUnderlyingValue).mValue));
  }
  
  public Boolean isParentColorDefined()
  {
    // A parent's color applies only while no own color was set explicitly.
    return new Boolean((Object.notEqual(getParentColorable(), (ColorSource)null).mValue) && (Boolean.not(this.colorSet).mValue));
  }
  
  @Override
  public Object copyFrom(Object source)
  {
    super.copyFrom((BaseColorable)source);
    this.color.assign(((BaseColorable)source).color);
    this.transparency.assign(((BaseColorable)source).transparency);
    this.colorSet.assign(((BaseColorable)source).colorSet);
    // The tooltip string is shared by reference with the source.
    this.toolTip = ((BaseColorable)source).toolTip;
    return this;
  }
  
  @Override
  public void reset()
  {
    super.reset();
    initFields();
  }
  
  @Override
  public void initFields()
  {
    // Color, transparency and flag get default-constructed objects; the tooltip is kept.
    this.color = new Color();
    this.transparency = new Byte();
    this.colorSet = new Boolean();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Gauge();
  }
  
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // format version
    stream.write(1);
    // Written in the order readObject reads them back.
    stream.writeObject(this.color);
    stream.writeObject(this.transparency);
    stream.writeObject(this.colorSet);
    stream.writeObject(this.toolTip);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    byte minVersion = 0;
    // The format byte is read, but its value does not change what is read next.
    byte version = stream.readByte();
    initFields();
    this.color = ((Color)stream.readObject());
    this.transparency = ((Byte)stream.readObject());
    this.colorSet = ((Boolean)stream.readObject());
    this.toolTip = ((String)stream.readObject());
  }
}
