/*
 * Declares what a chart host provides to server-side chart code: the tag, commands, container
 * flags, settings, painter, bounds model, renderer, default font and palette. It also declares
 * operations for dock state, borders, layout, stream-based group lookup, data point creation and
 * license type lookup. The nested KeyValue and AttachState classes bundle the arguments for
 * getLicenseType and addDockState. The interface itself fixes no call order.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttachOperation;
import com.belnevo.pelvorix.server.internal.Internal.ContainerFlags;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.LicenseTypes;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;

public abstract interface ChartContext
{
  public abstract com.belnevo.sfxnet.System.Object getTag();

  public abstract CommandCollection getCommandCollection();

  public abstract ContainerFlags.Underlying getContainerFlags();

  public abstract LicenseSource getSettings();

  public abstract ChartPainter getOptions();

  public abstract Bounds getModel();

  public abstract String[] getNames();

  public abstract void setNames(String[] names);

  public abstract com.belnevo.sfxnet.System.Boolean isEnabled5();

  public abstract void setEnabled2(com.belnevo.sfxnet.System.Boolean enabled);

  public abstract GraphicsHandle getRenderer();

  public abstract void setModel(Bounds model);

  public abstract Font getDefaultFont();

  /**
   * The AttachState argument carries the attach operation, a start position and two scale factors
   * in one object.
   */
  public abstract com.belnevo.sfxnet.System.Boolean addDockState(ChartContext.AttachState state);

  public abstract void applyBorder(DockablePanel panel, com.belnevo.sfxnet.System.Boolean flag);

  public abstract Color[] getPalette();

  /**
   * Both group methods take a DataStream and return a PersistableContext, so implementers decide
   * how a stream maps to a group.
   */
  public abstract PersistableContext findGroup(DataStream stream);

  public abstract PersistableContext getGroup(DataStream stream);

  public abstract void setBorder(DockablePanel panel);

  public abstract void applyLayout(TextProvider provider, com.belnevo.sfxnet.System.Boolean flag);

  public abstract IGalleryType getGalleryType(Gallery.Underlying gallery);

  /**
   * Builds point attributes from two Int32 values and an arbitrary object value.
   */
  public abstract DataPointAttributes createPoint(Int32 first, Int32 second, com.belnevo.sfxnet.System.Object value);

  public abstract LicenseTypes.Underlying getLicenseType(ChartContext.KeyValue keyValue);

  public abstract void refresh2();

  /**
   * A mutable pair of strings used as the lookup key for getLicenseType. Both fields are public
   * and start as null, so callers can change them after construction.
   */
  public static class KeyValue
  {
    public String key = (String) null;
    public String value = (String) null;

    public KeyValue(String key, String value)
    {
      this.key = key;
      this.value = value;
    }
  }

  public static class AttachState
  {
    /**
     * This field starts as its own instance, and the constructor calls assign on it rather than
     * replacing it. The four numeric fields instead keep the references the caller passes in.
     */
    public AttachOperation.Underlying operation = new AttachOperation.Underlying();
    /**
     * Position and scale default to zero until the constructor sets them.
     */
    public Int32 startX = new Int32(0);
    public Int32 startY = new Int32(0);
    public Double scaleX = new Double(0.0D);
    public Double scaleY = new Double(0.0D);

    public AttachState(AttachOperation.Underlying operation, Int32 startX, Int32 startY, Double scaleX, Double scaleY)
    {
      this.operation.assign(operation);
      this.startX = startX;
      this.startY = startY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
    }
  }

  /**
   * Each GetAssembly call returns a new PelvoRix_WebForms object.
   */
  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }
  }
}
