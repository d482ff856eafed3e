/*
 * Declares what a chart's owning control must supply to its parts, on top of ChartTextFormatter
 * and RepaintTarget. It covers state queries, culture, font, per-index fill and border colors,
 * localized text, command lookup, selection and highlight tests, axis linking, and the update,
 * change and repaint calls. AxisBinding carries an index with its pair of axes into addBounds, and
 * AsObject gives the assembly object.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

public abstract interface ChartOwner
  extends ChartTextFormatter, RepaintTarget
{
  public abstract com.belnevo.sfxnet.System.Boolean isVisible();
  
  public abstract CultureInfo getCulture();
  
  public abstract com.belnevo.sfxnet.System.Boolean isEnabled();
  
  public abstract com.belnevo.sfxnet.System.Boolean isLocked();
  
  public abstract com.belnevo.sfxnet.System.Boolean isReady();
  
  public abstract HighlightAttributes getStore();
  
  public abstract RenderState getScaleInfo();
  
  public abstract RenderState getLayout();
  
  public abstract ChartHost3[] getSeries();
  
  /**
   * Colors are looked up by an Int32 index; the interface sets no bound on it, so each
   * implementation decides which indices it accepts.
   */
  public abstract Color getFillColor(Int32 index);
  
  public abstract Color getBorderColor(Int32 index);
  public abstract Color getColor(com.belnevo.pelvorix.desktop.internal.Internal.ElementColor.Underlying element);
  public abstract com.belnevo.sfxnet.System.Drawing.Font getFont();
  
  public abstract com.belnevo.sfxnet.System.String localize(com.belnevo.sfxnet.System.String text);
  
  public abstract CommandItem2 findCommand(CommandId.Underlying commandId);
  
  public abstract com.belnevo.sfxnet.System.Boolean isSelected(Int32 index);
  
  public abstract com.belnevo.sfxnet.System.Boolean isHighlighted(Int32 index);
  
  /**
   * Receives an AxisBinding that ties one index to one horizontal and one vertical axis.
   */
  public abstract void addBounds(AxisBinding binding);
  
  public abstract void selectItem(Int32 index);
  
  public abstract void linkAxes(Axis first, Axis second);
  
  public abstract com.belnevo.sfxnet.System.Boolean matchItem(com.belnevo.sfxnet.System.Object item, Int32 index);
  
  public abstract void handleEvent(BorderOwner context);
  
  public abstract void requestRepaint2(RepaintFlags.Underlying flags);
  
  public abstract void beginUpdate();
  
  public abstract void endUpdate();
  
  public abstract void notifyChange(BorderOwner context, com.belnevo.sfxnet.System.Boolean flag, Bounds renderContext);
  
  public abstract void refresh();
  
  public static class AxisBinding
  {
    public Int32 index = new Int32(0);
    public AxisX xAxis = null;
    public AxisY yAxis = null;
    
    public AxisBinding(Int32 index, AxisX xAxis, AxisY yAxis)
    {
      // The index value is copied into the binding's own Int32, so later changes to the caller's
      // Int32 do not reach it. The two axes keep the caller's references.
      this.index.set(index);
      this.xAxis = xAxis;
      this.yAxis = yAxis;
    }
  }
  
  public static class AsObject
  {
    /**
     * Returns a new PelvoRix_WinForms object on every call.
     */
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms();
    }
  }
}
