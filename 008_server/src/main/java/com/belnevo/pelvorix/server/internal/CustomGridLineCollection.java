/*
 * Holds the custom grid lines of one axis and passes calls on to each of them. setAxis and
 * initItem give each line the axis, draw and drawUntil draw the lines in order, and
 * addEntry(RenderArgs) grows a rectangle by the room each line's outside text needs. For legend
 * rows, beginIteration sets up a cursor in the view state's item, and each handleRequest steps it
 * to one line and fills style and text from that line.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TextBlock;

public final class CustomGridLineCollection
  extends LabelAwareCollection
  implements ItemRenderer, AttributesSource
{
  private Axis axis = null;
  
  /**
   * Input and output of addEntry: context and axis choose each line's text side, flagMask picks
   * which sides count, textMeasurer measures, and bounds accumulates the result.
   */
  public static class RenderArgs
  {
    public LayoutElement context = null;
    public Axis axis = null;
    public int flagMask = 0;
    public com.belnevo.sfxnet.System.Drawing.Rectangle bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
    public Canvas textMeasurer = null;
    
    public RenderArgs(LayoutElement context, Axis axis, int flagMask, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, Canvas textMeasurer)
    {
      this.context = context;
      this.axis = axis;
      this.flagMask = flagMask;
      this.bounds = bounds;
      this.textMeasurer = textMeasurer;
    }
  }
  
  public CustomGridLineCollection()
  {
    this(null, null);
  }
  
  public CustomGridLineCollection(ChartHost host, Axis axis)
  {
    super(host, true, 4128);
    this.axis = axis;
  }
  
  public Axis getAxis()
  {
    return this.axis;
  }
  
  /**
   * Lines already held get the new axis at once; lines added later get it in initItem.
   */
  public void setAxis(Axis newAxis)
  {
    this.axis = newAxis;
    
    com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this).getEnumerator();
    while (enumerator.moveNext().mValue) {
      ((CustomGridLine)enumerator.getCurrent()).setAxis(newAxis);
    }
  }
  
  public boolean isVisible()
  {
    // Visible whenever the collection holds at least one line.
    return getCount() != 0;
  }
  
  public boolean isEnabled()
  {
    return false;
  }
  
  public LabelList getLayout()
  {
    return this;
  }
  
  public CustomGridLine getItemCustomGridLine(int index)
  {
    return (CustomGridLine)super.getItem(index);
  }
  
  @Override
  protected com.belnevo.sfxnet.System.Object createItem()
  {
    return new CustomGridLine();
  }
  
  public void setOwner(ChartHost owner) { bindContext(owner); }

  @Override
  public void bindContext(ChartHost host)
  {
    super.setHost(host);
  }
  
  public void draw(ChartView view, Axis axis, boolean front)
  {
    com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this).getEnumerator();
    while (enumerator.moveNext().mValue) {
      ((CustomGridLine)enumerator.getCurrent()).draw(view, axis, front);
    }
  }
  
  /**
   * For each non-null line whose text side matches flagMask, measures its display text and sizes
   * an empty rectangle on that side by text width plus 4, so text 30 wide gives 34. It then merges
   * X, Y, width and height into args.bounds one by one through MathUtil.merge.
   */
  public void addEntry(RenderArgs args)
  {
    com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this).getEnumerator();
    while (enumerator.moveNext().mValue)
    {
      CustomGridLine line = (CustomGridLine)enumerator.getCurrent();
      if (line != null)
      {
        int side = line.getTextSide(args.context, args.axis);
        if ((side & args.flagMask) != 0)
        {
          com.belnevo.sfxnet.System.Drawing.Rectangle lineBounds = new com.belnevo.sfxnet.System.Drawing.Rectangle(0, 0, 0, 0);
          TextBlock textSize = args.textMeasurer.measureString(line.getDisplayText(args.axis), line.getFont()).round().toTextBlock();
          
          ChartRenderHelper.ResizeArgs resizeArgs = new ChartRenderHelper.ResizeArgs(lineBounds, side, textSize.getWidth() + 4);
          
          ChartRenderHelper.applyResize(resizeArgs);
          lineBounds.set(resizeArgs.bounds);
          
          args.bounds.setX(com.belnevo.sfxnet.internal.MathUtil.merge(args.bounds.getX(), lineBounds.getX()));
          args.bounds.setY(com.belnevo.sfxnet.internal.MathUtil.merge(args.bounds.getY(), lineBounds.getY()));
          args.bounds.setWidth(com.belnevo.sfxnet.internal.MathUtil.merge(args.bounds.getWidth(), lineBounds.getWidth()));
          args.bounds.setHeight(com.belnevo.sfxnet.internal.MathUtil.merge(args.bounds.getHeight(), lineBounds.getHeight()));
        }
      }
    }
  }
  
  // Draws lines until the view reports a hit and returns the line that was hit
  public ChartElement3 drawUntil(ChartView view, Axis axis, boolean front)
  {
    com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this).getEnumerator();
    while (enumerator.moveNext().mValue)
    {
      CustomGridLine line = (CustomGridLine)enumerator.getCurrent();
      
      line.draw(view, axis, front);
      if (view.isHitFound()) {
        return line;
      }
    }
    // Reached only when no line reported a hit; after a hit, the lines that follow are not drawn.
    return null;
  }
  
  @Override
  public void initItem(java.lang.Object item, int index)
  {
    // Base initialization runs first, then the line gets the collection's axis, which may be null.
    super.initItem(item, index);
    ((CustomGridLine)item).setAxis(this.axis);
  }
  
  public void addAll(CustomGridLine[] lines)
  {
    super.addRange(lines);
  }
  
  public void Add(CustomGridLine line)
  {
    super.Add(line);
  }
  
  public void insertAt(int index, String text)
  {
    super.insertItem(index, com.belnevo.sfxnet.System.String.valueOf(text));
  }
  
  public void insertAll(CustomGridLine[] lines, int index)
  {
    super.insertRange((com.belnevo.sfxnet.System.Object[])lines, index);
  }
  
  public void removeItem(CustomGridLine line)
  {
    super.remove(line);
  }
  
  public int getIndex() { return getLabelCount(); }

  public int getLabelCount()
  {
    return ((LabelList)this).getLineCount();
  }
  
  public boolean setItem(ChartModelBase model)
  {
    return true;
  }
  
  public void addEntry(ItemRenderer.ViewState state) { beginIteration(state); }

  /**
   * The cursor runs from 0 up to count-1 with step 1, or from count-1 down to 0 with step -1 when
   * firstFlag is set. marginLeft starts one step before the first index because handleRequest
   * steps before reading. Three lines with firstFlag clear give hover 0, press 2, drag 1,
   * marginLeft -1, so requests yield 0, 1, 2; with firstFlag set, marginLeft 3 yields 2, 1, 0.
   */
  public void beginIteration(ItemRenderer.ViewState state)
  {
    state.item.hoverIndex = 0;
    state.item.pressIndex = (getCount() - 1);
    if (state.firstFlag)
    {
      ChartRenderHelper.IntPair pair = new ChartRenderHelper.IntPair(state.item.hoverIndex, state.item.pressIndex);
      
      ChartRenderHelper.swapInts(pair);
      state.item.hoverIndex = pair.firstValue;
      state.item.pressIndex = pair.secondValue;
    }
    state.item.dragIndex = (state.firstFlag ? -1 : 1);
    state.item.marginLeft = (state.item.hoverIndex - state.item.dragIndex);
  }
  
  public void removeItem(ChartModelBase model) { releaseItem(model); }

  public void releaseItem(ChartModelBase model) {}
  
  /**
   * Clears the outputs first, so a false return leaves text, style and count at null, null and -1.
   */
  public boolean handleRequest(ItemRenderer.Request request)
  {
    request.text2 = null;request.text1 = request.text2;
    request.style = null;
    request.count = -1;
    // Stops once the cursor has reached the end index set by beginIteration.
    if (request.item.marginLeft == request.item.pressIndex) {
      return false;
    }
    request.item.marginLeft += request.item.dragIndex;
    request.count = request.item.marginLeft;
    
    CustomGridLine line = getItemCustomGridLine(request.item.marginLeft);
    
    request.item.styleSource.markerShape = 0;
    request.item.styleSource.fillColor.set(line.getColor());
    request.item.styleSource.lineInfo.width = new com.belnevo.sfxnet.System.Int16((short)line.getWidth());
    request.item.styleSource.lineInfo.dashStyle = new com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying(line.getStyle());
    request.item.timestamp |= 0x42;
    // Highlight series and point are copied only when columnWidth is non-zero.
    if (request.item.columnWidth != 0)
    {
      ConditionalHighlightAttributes attributes = line.getHighlight();
      request.item.setHighlightPoint(attributes.getSeries(), attributes.getPoint(), false);
    }
    request.item.setEnabled(false);
    request.text2 = line.getText();
    request.style = line;
    return true;
  }
  
  public TextBlock findIndex(ItemRenderer.TextInfo info) { return measureLabel(info); }

  /**
   * Resets the output size to empty, measures through LabelList.addEntry, and passes clipText back
   * in info.bold.
   */
  public TextBlock measureLabel(ItemRenderer.TextInfo info)
  {
    info.size.set(TextBlock.Empty);
    
    LabelList.LabelStyle labelStyle = new LabelList.LabelStyle(info.graphics, info.font, false, info.bold);
    
    TextBlock textSize = ((LabelList)this).addEntry(labelStyle).copy();
    info.bold = labelStyle.clipText;
    return textSize;
  }
  
  public boolean handleClick(Chart chart, int index, ModeArgs modeArgs)
  {
    // Delegates to the line at index, which sets its style info and returns true.
    return ((ChartFilter)getItemCustomGridLine(index)).accept(chart, null, modeArgs);
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
  {
    // The source must be a CustomGridLineCollection; the axis reference is shared, and the lines'
    // own axes are not reset here.
    super.assign((com.belnevo.sfxnet.System.Object)(CustomGridLineCollection)source);
    this.axis = ((CustomGridLineCollection)source).axis;
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
