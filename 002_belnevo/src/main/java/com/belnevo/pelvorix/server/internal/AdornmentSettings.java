package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.GraphicsPath;

/**
 * Value-style settings of one adornment paint pass: the graphics drawn on, the state of the
 * adornment being painted, the adornments at either end of the pass, the outline a border leaves
 * for the background to fill, the bounds and the paint flags. Copies share the graphics, the
 * adornments and the outline.
 */
public final class AdornmentSettings extends CloneableValue
{
  public IGraphicsEx graphics = null;
  public AdornmentState style = new AdornmentState();
  public IAdornment startAdornment = null;
  public IAdornment endAdornment = null;
  public GraphicsPath outline = null;
  public Rectangle bounds = new Rectangle();
  public Rectangle outerBounds = new Rectangle();
  public Rectangle paintBounds = new Rectangle();
  public int flags = 0;

  public AdornmentSettings()
  {
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((AdornmentSettings)source);
    this.graphics = ((AdornmentSettings)source).graphics;
    this.style.assign(((AdornmentSettings)source).style);
    this.startAdornment = ((AdornmentSettings)source).startAdornment;
    this.endAdornment = ((AdornmentSettings)source).endAdornment;
    this.outline = ((AdornmentSettings)source).outline;
    this.bounds.setTo(((AdornmentSettings)source).bounds);
    this.outerBounds.setTo(((AdornmentSettings)source).outerBounds);
    this.paintBounds.setTo(((AdornmentSettings)source).paintBounds);
    this.flags = ((AdornmentSettings)source).flags;
    return this;
  }

  /**
   * The value fields become new objects, so a copy made by memberwise clone stops sharing them.
   */
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    this.style = new AdornmentState();
    this.bounds = new Rectangle();
    this.outerBounds = new Rectangle();
    this.paintBounds = new Rectangle();
  }

  /** A copy of these settings with its own state and rectangles. */
  public AdornmentSettings duplicate()
  {
    AdornmentSettings copy = new AdornmentSettings();
    copy._shallowCopyFrom(this);
    return copy;
  }

  /** A copy of the default (freshly made) settings this call is made on. */
  public AdornmentSettings getDefaultSettings()
  {
    return duplicate();
  }

  public CloneableValue cloneBase()
  {
    return duplicate();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }
}
