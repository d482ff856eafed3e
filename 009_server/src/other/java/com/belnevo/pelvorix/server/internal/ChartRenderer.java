/*
 * Declares what a chart renderer exposes: enabled and dirty state, placement, item count, matching
 * and collecting ChartBase items, applying options, accepting labels, attempting to render a chart
 * and sizing text. The nested RenderOptions, LabelInfo and TextStyle bundle the arguments of
 * apply, accepts and prepareText, and AsObject supplies the assembly accessor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
* Interface for chart renderers.
*/ 
public interface ChartRenderer extends ChartComponent
{
  public Boolean isEnabled();

  public Boolean isDirty();

  public ILayoutNode getPlacement();

  public Int32 getCount();

  public Boolean matches(ChartBase pItem);

  public void apply(ChartRenderer.RenderOptions pOptions);

  public Boolean accepts(ChartRenderer.LabelInfo pInfo);

  public void addItem(ChartBase pItem);

  public Boolean tryRender(Chart pChart, Int32 pTextLineFormatHeight, RenderInfo pRenderInfo);

  public com.belnevo.sfxnet.internal.Size prepareText(ChartRenderer.TextStyle pStyle);

  /**
  * Provides render option settings.
  */ 
  public static class RenderOptions
  {
    public ChartBase item = (ChartBase) null;

    public Boolean fillEnabled = new Boolean(false);

    public Boolean strokeEnabled = new Boolean(false);

    public Boolean clipEnabled = new Boolean(false);

    public RenderOptions(ChartBase pItem, Boolean pFillEnabled, Boolean pStrokeEnabled, Boolean pClipEnabled)
    {
      super();
      item = pItem;
      fillEnabled.setBool(pFillEnabled);
      strokeEnabled.setBool(pStrokeEnabled);
      // fillEnabled and strokeEnabled are copied into this object's own Booleans, while
      // clipEnabled keeps the caller's reference, so later changes to that object show through
      // here.
      clipEnabled = pClipEnabled;
    }

  }

  /**
  * Provides element`s text label.
  */ 
  public static class LabelInfo
  {
    public ChartBase item = (ChartBase) null;

    public Boolean flag = new Boolean(false);

    public String label = (String) null;

    public String tooltip = (String) null;

    public ChartMarker style = (ChartMarker) null;

    public Int32 level = new Int32(0);

    public LabelInfo(ChartBase pItem, Boolean pFlag, String pLabel, String pTooltip, ChartMarker pStyle, Int32 pLevel)
    {
      super();
      item = pItem;
      flag.setBool(pFlag);
      label = pLabel;
      tooltip = pTooltip;
      style = pStyle;
      // flag is copied, but level and every other field keep the caller's objects.
      level = pLevel;
    }

  }

  /**
  * Provides text style settings
  */ 
  public static class TextStyle
  {
    public Canvas owner = (Canvas) null;

    public Font font = (Font) null;

    public Boolean wrap = new Boolean(false);

    public com.belnevo.sfxnet.internal.Size layout = new com.belnevo.sfxnet.internal.Size();

    public TextStyle(Canvas pOwner, Font pFont, Boolean pWrap, com.belnevo.sfxnet.internal.Size pLayout)
    {
      super();
      owner = pOwner;
      font = pFont;
      wrap = pWrap;
      // All four fields keep the caller's references, with wrap and layout replacing the instances
      // created at declaration.
      layout = pLayout;
    }

  }

  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      // Returns a new PelvoRix_WebForms object on each call.
      return new PelvoRix_WebForms();
    }
  }

}
