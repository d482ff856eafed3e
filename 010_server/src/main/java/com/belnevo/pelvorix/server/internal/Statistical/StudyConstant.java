/*
 * Draws a study as one custom grid line per series at the study's value, with color, dash style,
 * width and an optional label. The grid lines are made only when first needed, through
 * ensureGridLines, and resized to match the series count. onSelected adds them to the custom grid
 * lines of the axes and onDeselected takes them off again. Each style setter pushes its change
 * into the lines through applyGridLineStyle, and refreshValue moves each line to its newly
 * calculated value.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.CustomGridLine;
import com.belnevo.pelvorix.server.internal.CustomGridLineCollection;
import com.belnevo.pelvorix.server.internal.CustomGridLineStyles;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.MathHelper;

public final class StudyConstant extends StudyInteractive implements IStatisticsPainter
{
  public StudyConstant()
  {
    // A new constant line is one pixel wide, which differs from the LineWidth default of 2 used
    // when serializing.
    this.lineWidth = new Int32(1);
  }
  
  public StudyConstant(Int32 id)
  {
    super(id);
    this.lineWidth = new Int32(1);
  }
  
  public StudyConstant(StudyType.Underlying kind, Int32 id)
  {
    super(kind, id);
    this.lineWidth = new Int32(1);
  }
  
  private CustomGridLine[] gridLines = (CustomGridLine[]) null;
  
  
  @Override
  public String getTitle()
  {
    return super.getTitle();
  }
  
  @Override
  public void setText(String value)
  {
    super.setText(value);
    // The title is the grid line text, so the lines have to be restyled.
    this.applyGridLineStyle();
  }
  
  private Color color = new Color();
  
  private DashStyle.Underlying lineStyle = new DashStyle.Underlying();
  
  private Int32 lineWidth = new Int32(0);
  
  private Boolean showLabel = new Boolean(false);
  
  @Override
  public Color getBorderColor()
  {
    // An explicit color wins; with no color, a labelled line returns an empty color, and an
    // unlabelled one takes the study color.
    if(this.color.isEmpty().mValue)
      if(this.showLabel.mValue)
        return Color.Empty;
      else
        return this.getStudyColor();
    else
      return this.color;
  }
  
  public void setColor(Color value)
  {
    this.color.set(value);
    this.applyGridLineStyle();
  }
  
  public DashStyle.Underlying getLineStyle()
  {
    return this.lineStyle;
  }
  
  public void setLineStyle(DashStyle.Underlying value)
  {
    this.lineStyle.set(value);
    this.applyGridLineStyle();
  }
  
  public Int32 getLineWidth()
  {
    return this.lineWidth;
  }
  
  public void setLineWidth(Int32 value)
  {
    this.lineWidth.set(value);
    this.applyGridLineStyle();
  }
  
  public Boolean getShowLabel()
  {
    return this.showLabel;
  }
  
  public void setShowLabel(Boolean value)
  {
    this.showLabel.set(value);
    this.applyGridLineStyle();
  }
  
  public Array getGridLines()
  {
    this.ensureGridLines();
    // Asking for the grid lines creates them if they do not exist yet.
    return Array.wrap((Object) this.gridLines);
  }
  
  @Override
  protected void serializeFields(Boolean store, PropertyStore propertyStore)
  {
    super.serializeFields(store.copy(), propertyStore);
    PropertyStore.ColorProperty colorProperty = new PropertyStore.ColorProperty(new String("Color"), this.color);
    propertyStore.exchange(colorProperty).copy();
    this.color.set(colorProperty.value);
    // A store without LineWidth gives 2.
    PropertyStore.IntParameter intParameter = new PropertyStore.IntParameter(new String("LineWidth"), this.lineWidth, new Int32(2));
    propertyStore.exchange(intParameter).copy();
    this.lineWidth.set(intParameter.value);
    // An enum-valued dash style is exchanged through its own call, with Solid as the default.
    this.lineStyle.set((DashStyle.Underlying) propertyStore.exchangeEnum(new String("LineStyle"), (DashStyle.Underlying) this.lineStyle.copy(), (DashStyle.Underlying) DashStyle.Solid.mUnderlyingValue.copy()));
    PropertyStore.BoolParameter boolParameter = new PropertyStore.BoolParameter(new String("ShowLabel"), this.showLabel, new Boolean(false));
    propertyStore.exchange(boolParameter).copy();
    this.showLabel.set(boolParameter.value);
  }
  
  private CustomGridLine createGridLine(Int32 zIndex)
  {
    CustomGridLine line = new CustomGridLine();
    // Each line shows its value with the text outside and far-aligned, centered across the line;
    // the highlight series is what onSelected later uses to pick the axis.
    line.setFlags(CustomGridLineStyles.Underlying.or(CustomGridLineStyles.ShowValue.mUnderlyingValue, CustomGridLineStyles.OutsideText.mUnderlyingValue).mValue);
    line.setAlignment(StringAlignment.Far.mUnderlyingValue.mValue);
    line.setLineAlignment(StringAlignment.Center.mUnderlyingValue.mValue);
    line.getHighlight().setSeries(zIndex.mValue);
    return line;
  }
  
  // Keeps one grid line per series, creating or resizing the array as the series count changes.
  private void ensureGridLines()
  {
    if(Array.equal(this.gridLines, (CustomGridLine[]) null).mValue)
    {
      this.gridLines = new CustomGridLine[this.getSeriesCount().mValue];
      for(Int32 i = new Int32(0); Int32.lessThan(i, this.getSeriesCount()).mValue; Int32.increment(i))
        this.gridLines[i.mValue] = this.createGridLine(i.copy());
      this.applyGridLineStyle();
      // New lines start with no value, so the calculated values are pushed in right away.
      this.refreshValue();
    }
    else if(Int32.notEqual(new Int32(this.gridLines.length), this.getSeriesCount()).mValue)
    {
      CustomGridLine[] tmp = this.gridLines;
      Int32 oldLength = new Int32(tmp.length).copy();
      this.gridLines = new CustomGridLine[this.getSeriesCount().mValue];
      Array.copy(Array.wrap((Object) tmp), new Int32(0), Array.wrap((Object) this.gridLines), new Int32(0), MathHelper.min(this.getSeriesCount().copy(), oldLength.copy()).copy());
      if(Int32.greaterThan(this.getSeriesCount(), oldLength).mValue)
        for(Int32 i2 = oldLength.copy(); Int32.lessThan(i2, this.getSeriesCount()).mValue; Int32.increment(i2))
          this.gridLines[i2.mValue] = this.createGridLine(i2.copy());
      this.applyGridLineStyle();
    }
  }
  
  private void applyGridLineStyle()
  {
    // Before the lines exist, the style is only stored, and it is applied once ensureGridLines
    // creates them.
    if(Array.notEqual(this.gridLines, (CustomGridLine[]) null).mValue)
    {
      CustomGridLine gridLine = (CustomGridLine) null;
      Int32 i = new Int32(0);
      while(true)
      {
        if(!Int32.lessThan(i, this.getSeriesCount()).mValue)
          return;
        gridLine = this.gridLines[i.mValue];
        gridLine.setColor(this.getBorderColor());
        gridLine.setStyle(this.lineStyle.mValue);
        gridLine.setWidth(this.lineWidth.mValue);
        gridLine.setText(String.unbox(this.getTitle()));
        gridLine.setShowText(this.showLabel.mValue);
        Int32.increment(i);
      }
    }
  }
  
  @Override
  public void bindCalculator()
  {
    // Deselecting first takes the lines off the axes while they still match the old binding;
    // reselecting afterwards resizes them to the new series count and adds them back.
    if(this.isSelected().mValue)
      this.onDeselected();
    super.bindCalculator();
    if(this.isSelected().mValue)
      this.onSelected();
  }
  
  @Override
  protected void onSelected()
  {
    if(Statistics.notEqual(this.getStatistics(), (Statistics) null).mValue)
    {
      this.ensureGridLines();
      CustomGridLine[] localLines = this.gridLines;
      for(CustomGridLine gridLine : localLines)
      {
        CustomGridLineCollection customization = this.getAxis(new Int32(gridLine.getHighlight().getSeries())).getCustomGridLines();
        // A line already in the collection keeps its position, so selecting twice does not add it
        // twice.
        Int32 index = new Int32(customization.indexOf(gridLine));
        if(Int32.lessThan(index, new Int32(0)).mValue)
        {
          // An appended line gets the position at the end of the collection, which is the count
          // taken just before adding.
          index.set(new Int32(customization.getCount()));
          customization.Add(gridLine);
        }
        gridLine.setIndex(index.mValue);
      }
    }
  }
  
  @Override
  protected void onDeselected()
  {
    if(Statistics.notEqual(this.getStatistics(), (Statistics) null).mValue && Array.notEqual(this.gridLines, (CustomGridLine[]) null).mValue)
    {
      CustomGridLine[] localLines = this.gridLines;
      for(CustomGridLine gridLine : localLines)
        if(!Axis.equal(gridLine.getAxis(), (Axis) null).mValue)
        {
          CustomGridLineCollection customization = gridLine.getAxis().getCustomGridLines();
          Int32 index = new Int32(customization.indexOf(gridLine));
          if(Int32.greaterOrEqual(index, new Int32(0)).mValue)
          {
            // An index of -1 marks the line as no longer placed in any collection.
            gridLine.setIndex(-1);
            customization.removeAt(index.mValue);
          }
        }
    }
  }
  
  @Override
  protected void refreshValue()
  {
    super.refreshValue();
    // The lines are not created here: they only come into being when they are asked for or
    // selected.
    if(Array.equal(this.gridLines, (CustomGridLine[]) null).mValue)
      return;
    this.ensureGridLines();
    for(Int32 i = new Int32(0); Int32.lessThan(i, this.getSeriesCount()).mValue; Int32.increment(i))
    {
      CustomGridLine gridLine = this.gridLines[i.mValue];
      Double value = this.calculateValue(i.copy()).copy();
      // A NaN value leaves the line at its previous value.
      if(Boolean.not(Double.isNaN(value.copy())).mValue)
      {
        Double lineValue = value;
        gridLine.setValue(lineValue.mValue);
        this.getCalculator().getItemCalculator(i.copy()).getSeries().copy();
      }
    }
  }
  
  public Boolean ShouldSerializeColor()
  {
    // The color is only stored when one has been set.
    return Boolean.not(this.color.isEmpty());
  }
  
  /**
   * The gridLines array is not shared with the source; this study builds its own CustomGridLine
   * objects when they are first needed.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object copyOf)
  {
    super.copyFrom((StudyConstant) copyOf);
    this.gridLines = (CustomGridLine[]) null;
    this.color.set(((StudyConstant) copyOf).color);
    this.lineStyle.set(((StudyConstant) copyOf).lineStyle);
    this.lineWidth.set(((StudyConstant) copyOf).lineWidth);
    this.showLabel.set(((StudyConstant) copyOf).showLabel);
    return this;
  }
  
  @Override
  public void reinitialize()
  {
    super.reinitialize();
    this.resetFields();
  }
  
  @Override
  public void resetFields()
  {
    // The fields are replaced with fresh defaults, so the line width goes to 0 rather than the 1
    // set by the constructors, and the grid lines array is left as it is.
    this.color = new Color();
    this.lineStyle = new DashStyle.Underlying();
    this.lineWidth = new Int32();
    this.showLabel = new Boolean();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Statistical();
  }
}
