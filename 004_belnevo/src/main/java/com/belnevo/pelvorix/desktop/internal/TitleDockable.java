/*
 * Specialises Title as a dockable title: it reports Top as its default dock area, refreshes its
 * style whenever the dock area is set, and exposes the PlotAreaOnly bit of its flags as a Boolean
 * property.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A title that is docked to an area of the chart, by default the top.
 */
public class TitleDockable extends Title implements Serializable
{
  /**
   * Constructor.
   */
  public TitleDockable()
  {
    super();
  }

  public TitleDockable(com.belnevo.sfxnet.System.String text)
  {
    this();
    this.setText(text);
  }

  @Override
  protected DockArea.Underlying getDockAreaValue()
  {
    // Top is the dock area this type supplies to Title as its default.
    return DockArea.Top.mUnderlyingValue;
  }

  @Override
  public DockArea.Underlying getDockArea()
  {
    return super.getDockArea();
  }

  @Override
  public void setDockArea(DockArea.Underlying value)
  {
    super.setDockArea(value);
    // Runs after the base stores the new area, so the style is rebuilt from it.
    this.refreshStyle();
  }

  /**
   * Gets a value indicating whether the PlotAreaOnly flag
   * is set on this title.
   */
  public Boolean isPlotAreaOnly()
  {
    // Masks bit 1: flags 5 give 5 & 1 = 1, so true; flags 4 give 0, so false.
    return TitleFlags.Underlying.notEqualTo(TitleFlags.Underlying.bitAnd2(this.getFlags(), TitleFlags.PlotAreaOnly.mUnderlyingValue), new TitleFlags.Underlying(0));
  }

  public void setPlotAreaOnly(Boolean value)
  {
    // Setting ORs in 1; clearing ANDs with the complement of 1, so flags 5 become 4 and every
    // other bit stays; notifyChanged follows either way, even if the bit did not change.
    if (value.mValue)
      this.setFlags(TitleFlags.Underlying.bitOr2(this.getFlags(), TitleFlags.PlotAreaOnly.mUnderlyingValue));
    else
      this.setFlags(TitleFlags.Underlying.bitAnd2(this.getFlags(), TitleFlags.Underlying.bitNot(TitleFlags.PlotAreaOnly.mUnderlyingValue)));
    this.notifyChanged();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.write(0);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    int on = 0;
    in.readByte();
  }

  private static final long serialVersionUID = -1816253386L;
}
