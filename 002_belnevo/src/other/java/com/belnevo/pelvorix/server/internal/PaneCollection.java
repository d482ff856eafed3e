/*
 * Holds the chart's panes, stops the first pane from being removed or lost, and drives per-pane
 * layout, axis drawing, rendering, hit testing and adornments. Layout runs in two passes: first
 * the visible panes are measured and their proportions summed, then each pane receives the
 * remaining space and proportion and hands back the offsets the next pane starts from. Rendering
 * and hit testing walk the panes through RectanglePaneEnumerator, which gives every pane the same
 * starting rectangles and writes the merged result back to the caller's array when the walk ends.
 * The persistence hooks address a pane by a single index and grow the collection on demand.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.ICollectionEditable;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.RequiresAmbientCollection;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ExecutionContext;
import com.belnevo.sfxnet.internal.InvalidResourceException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.NotSupportedException;

public final class PaneCollection extends RequiresAmbientCollection implements ICollectionEditable, IListPersist 
{
  public PaneCollection(IAmbient ambient) 
  {
    this(ambient, true);
  }


  public PaneCollection(IAmbient ambient, boolean create) 
  {
    super(ambient, true, 4143);
    if (create)
    {
      // By default the collection starts with one pane bound to the same ambient.
      addItem(new Pane(getAmbient()));
    }
  }


  public void drawPanes(ChartElementBase member, IGraphicsEx gr, int aw, Rectangle rect)
  {
    // temp gathers the result while each pane paints into its own copy of the untouched input, so
    // one pane's changes do not feed into the next.
    Rectangle temp = rect.copy();

    IEnumerator enumerator = ((IEnumerable) this).getTypedEnumerator();
    while (enumerator.moveNext())
    {
      Pane pane = (Pane) enumerator.getCurrent();
      Rectangle rx = rect.copy();
      pane.paintAxes(member, gr, aw, rx);
      temp.setX(MathHelper.combine(temp.getX(), rx.getX()));
      temp.setY(MathHelper.combine(temp.getY(), rx.getY()));
      temp.setWidth(MathHelper.combine(temp.getWidth(), rx.getWidth()));
      temp.setHeight(MathHelper.combine(temp.getHeight(), rx.getHeight()));
    }

    // The caller's rectangle is updated in place only after every pane has painted.
    Utils.assignRectangle(rect, temp);
  }

  public void beginEdit()
  {
    IEnumerable<SeriesAttributes> seriesList = ((Chart) getAmbient()).getSeriesList();

    IEnumerator enumerator = seriesList.getTypedEnumerator();
    while (enumerator.moveNext())
    {
      SeriesAttributes s = (SeriesAttributes) enumerator.getCurrent();
      // Any series whose pane is not in this collection is detached by clearing its pane.
      if (this.indexOf(s.getPane()) == -1)
      {
        s.setPane((Pane) null);
      }
    }

  }


  @Override
  protected void commitChanges()
  {
    // The first pane is taken before the base commit and added back after it.
    Pane first = (Pane) this.getItem(0);
    super.commitChanges();
    super.addItem(first);
  }


  protected void insertPane(int index, Pane pane)
  {
    // A pane whose index is 0 replaces slot 0 instead of being inserted, unless the collection is
    // empty.
    if ((pane != null) && (pane.getIndex() == 0) && (this.getCount() != 0))
    {
      super.setItem(0, pane);
    }

    else
    {
      super.insertItem(index, pane);
    }
  }


  @Override
  protected void insertItem(int index, Object object)
  {
    // Overridden inserts go through insertPane, so the index-0 rule applies to them too.
    insertPane(index, (Pane) object);
  }


  @Override
  protected void removeItem(int index)
  {
    // A request to remove index 0 is ignored without error.
    if (index != 0)
    {
      super.removeItem(index);
    }
  }


  private IEnumerable<Pane> enumeratePanes(Rectangle[] region)
  {
    // The value -2 marks the enumerator as not yet enumerated, so the first getTypedEnumerator
    // call in the same context version reuses this object.
    RectanglePaneEnumerator enumerator = new RectanglePaneEnumerator(-2);
    enumerator.owner = this;
    enumerator.rectangles = region;
    return enumerator;
  }


  public IHitTestElement hitTest(PaintMark mark, Rectangle[] region, int x, int y, boolean anywhere)
  {
    IEnumerator enumerator = enumeratePanes(region).getTypedEnumerator();
    while (enumerator.moveNext())
    {
      Pane p = (Pane) enumerator.getCurrent();
      // The first pane in collection order that reports a hit wins, and later panes are not asked.
      IHitTestElement result = p.hitTest(mark, region, x, y, anywhere);

      if (result != null)
      {
        return result;
      }
    }

    return null;
  }


  public int renderPanes(PaintMark mark, final Rectangle[] region, final int priority)
  {
    int result = 0;

    IEnumerator enumerator = enumeratePanes(region).getTypedEnumerator();
    while (enumerator.moveNext())
    {
      // Each pane's result is OR-ed in, so a bit set by any pane stays set.
      result |= ((Pane) enumerator.getCurrent()).paintContent(mark, region, priority);
    }

    return result;
  }


  public void applyAdornment(PaintMark mark, IAdornment adornment, boolean show)
  {
    IEnumerator enumerator = ((IEnumerable) this).getTypedEnumerator();
    while (enumerator.moveNext())
    {
      ((Pane) enumerator.getCurrent()).applyAdornment(mark, adornment, show);
    }
  }


  public void layoutPanes(ChartElementBase member, IGraphicsEx gr, int aw, int width, boolean calcOnly)
  {
    int spaceSum = 0;
    double pt = 0;
    boolean first = true;
    IEnumerator enumerator = ((IEnumerable) this).getTypedEnumerator();
    while (enumerator.moveNext())
    {
      Pane pane = (Pane) enumerator.getCurrent();
      // Only visible panes count; first is true just for the first visible pane measured.
      if (pane.isVisible())
      {
        pane.updateTitleLayout(member);
        int size = pane.measureAxisSize(gr, first);
        spaceSum += size;
        double p = pane.getProportion();
        pt += p;
        first = false;
      }
    }

    // For example, width 300 with visible axis sizes 20 and 30 and proportions 1 and 2 gives
    // spaceSum 50, space 250 and pt 3.
    int space = width - spaceSum;
    int cpos = 0;
    int count = spaceSum;

    // With no width, every pane, visible or not, has its offsets reset instead of being laid out.
    if (width <= 0)
    {
      enumerator = ((IEnumerable) this).getTypedEnumerator();
      while (enumerator.moveNext())
      {
        ((Pane) enumerator.getCurrent()).resetOffsets();
      }
    }

    else
    {
      double rpt = pt;
      enumerator = ((IEnumerable) this).getTypedEnumerator();
      while (enumerator.moveNext())
      {
        Pane pane = (Pane) enumerator.getCurrent();
        if (pane.isVisible())
        {
          // In the example the first pane gets a remaining proportion of 3 and the second 2. cpos
          // and count start at 0 and spaceSum, then follow the offsets each pane writes back.
          Pane.PaneLayout state = new Pane.PaneLayout(space, rpt, pt, cpos, count);
          pane.collectState(state);
          //Compute remaining proportion.
          rpt = rpt - pane.getProportion();
          cpos = state.startOffset;
          count = state.endOffset;
        }
      }
    }

    // Overlay painting runs for every pane, visible or not, whether or not layout ran.
    enumerator = ((IEnumerable) this).getTypedEnumerator();
    while (enumerator.moveNext())
    {
      ((Pane) enumerator.getCurrent()).paintOverlay(member, gr, aw, width, calcOnly);
    }
  }


  @Override
  public void fillPersistValues(PersistGetArgs args)
  {
    // There is one index per pane, taken from the pane's getIndex; a null source leaves the index
    // at 0.
    args.indexes = new int[1];
    args.result = args.source;

    if (com.belnevo.sfxnet.System.Object.op_Inequality(args.source, null))
    {
      args.indexes[0] = ((Pane) args.source).getIndex();
    }

  }


  @Override
  public int getPersistNames(PersistNamesArgs args) 
  {
    args.names = new String[] {"index"};
    return 1;
  }
    
    
  @Override
  public com.belnevo.sfxnet.System.Object getPaneAt(int[] indexes)
  {
    com.belnevo.sfxnet.System.Object result;
    int id = indexes[0];
    // Requests past the end add new panes until the index exists: with 1 pane, index 3 adds three.
    while (id >= this.getCount())
    {
      this.addItem(new Pane());
    }
    
    result = (com.belnevo.sfxnet.System.Object) this.getItem(id);
    return result;
  }
  
  
  @Override
  public void setPaneAt(int[] indexes, com.belnevo.sfxnet.System.Object propertyValue) 
  {
    int id = indexes[0];
    // An index past the end appends a single pane at the end, whatever the gap.
    if (id >= this.getCount())
    {
      this.addItem((Pane) propertyValue);
    }
    else
    {
      this.replaceItem(id, (Pane) propertyValue);
    }
  }
  
  
  @Override
  public String ToString() {
    return "Panes";
  }


  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

    
  // Walks the panes; each pane starts from the original rectangles and the
  // rectangles it leaves behind are merged into savedRects, which are written
  // back when the walk ends.
  static final class RectanglePaneEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerable<Pane>, IEnumerator<Pane>,
      com.belnevo.sfxnet.System.Collections.IEnumerable, com.belnevo.sfxnet.System.Collections.IEnumerator, Disposable
  {
    public RectanglePaneEnumerator(int newState)
    {
      state = newState;
      // getTypedEnumerator compares the context version taken here to decide whether this object
      // may be reused.
      version = ExecutionContext.current().version();
    }
    
    
    // -2: not yet enumerated, 0: fresh, 1: running, 2: a pane was returned, -1: finished
    private int state = 0;
    private Pane current = null;
    public Rectangle[] rectangles = null;
    public PaneCollection owner = null;
    public IEnumerator<Pane> source = null;
    private int version = 0;
    public Rectangle[] clipRects = null;
    public Rectangle[] savedRects = null;
    public Pane currentPane = null;
    public Rectangle[] targetRects = null;
    
    
    public Pane getCurrentPane()
    {
      return this.current;
    }
    
    
    public com.belnevo.sfxnet.System.Object getCurrentObject()
    {
      return this.current;
    }
    
    
    private void disposeSource()
    {
      // Marks the enumerator finished first, so moveNext returns false from then on even without a
      // source.
      state = -1;
      if(source != null)
      {
        source.dispose();
      }
    }
    
    
    public IEnumerator<Pane> getTypedEnumerator()
    {
      RectanglePaneEnumerator result = null;
      // Reuse happens only once, because state leaves -2; a later request gets a fresh enumerator
      // that shares owner.
      if (ExecutionContext.current().version() == version && state == -2)
      {
        state = 0;
        result = this;
      }
      
      else
      {
        result = new RectanglePaneEnumerator(0);
        result.owner = owner;
      }
      
      // Both paths target the caller's array, so a fresh enumerator also writes back into it.
      result.targetRects = rectangles;
      return result;
    }
    
    
    public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator()
    {
      return getTypedEnumerator();
    }
    
    
    public boolean moveNext()
    {
      try
      {
        switch (state)
        {
          case 0:
            // Set to finished before setup, so a failure partway leaves the enumerator stopped.
            state = -1;
            // clipRects keeps the original rectangles, and savedRects starts from them and gathers
            // the merged result.
            clipRects = Rectangle.createArray(targetRects.length);
            savedRects = Rectangle.createArray(targetRects.length);
            Array.wrap(targetRects).copyTo(Array.wrap(clipRects), 0);
            Array.wrap(targetRects).copyTo(Array.wrap(savedRects), 0);
            source = owner.getTypedEnumerator();
            state = 1;
            break;
          case 2:
            state = 1;
            // Runs on the call after a pane was returned, so whatever that pane changed in
            // targetRects is merged in before the next pane starts.
            RectangleHelper.growToFit(savedRects, targetRects);
            break;
          default:
            return false;
        }

        if(!source.moveNext())
        {
          // At the end of the panes the source is disposed and the caller's array receives the
          // merged rectangles.
          disposeSource();
          Array.wrap(savedRects).copyTo(Array.wrap(targetRects), 0);
          return false;
        }
        
        currentPane = (Pane) source.getCurrent();
        // The caller's array is reset to the originals before the pane is handed out.
        Array.wrap(clipRects).copyTo(Array.wrap(targetRects), 0);
        current = currentPane;
        state = 2;
        return true;
      }
      
      catch(InvalidResourceException e)
      {
        // Releases the owner's enumerator before the exception propagates.
        dispose();
        throw e;
      }
    }
    
    
    public void reset()
    {
      // The walk cannot be restarted; a new enumeration has to come from getTypedEnumerator.
      throw new NotSupportedException();
    }
    
    
    public void dispose()
    {
      // Only states 1 and 2 hold an open source; the other states have nothing to release.
      switch (state)
      {
        case 1:
        case 2:
          disposeSource();
          break;
      }    
    }
    
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
      // The arrays and the source enumerator are assigned by reference, so the copy shares them
      // with the original.
      super._shallowCopyFrom(((RectanglePaneEnumerator)source));
      
      this.state = ((RectanglePaneEnumerator)source).state;
      this.current = ((RectanglePaneEnumerator)source).current;
      this.rectangles = ((RectanglePaneEnumerator)source).rectangles;
      this.owner = ((RectanglePaneEnumerator)source).owner;
      this.source = ((RectanglePaneEnumerator)source).source;
      this.version = ((RectanglePaneEnumerator)source).version;
      this.clipRects = ((RectanglePaneEnumerator)source).clipRects;
      this.savedRects = ((RectanglePaneEnumerator)source).savedRects;
      this.currentPane = ((RectanglePaneEnumerator)source).currentPane;
      this.targetRects = ((RectanglePaneEnumerator)source).targetRects;
      return this;
    }
    
    
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }


    /**
     * Returns the same pane as getCurrentPane, for callers that use the untyped interface.
     */
    public Object getCurrent()
    {
      return getCurrentPane();
    }
  }
}
