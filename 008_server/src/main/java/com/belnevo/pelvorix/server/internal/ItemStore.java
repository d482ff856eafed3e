/*
 * Declares an indexed store of drawable items, read per canvas and set by index. It has queued
 * insertions and deletions, a flush step, a batch-mode switch and two boolean flags. The nested
 * ItemEntry and ItemRemoval records carry queued work as public fields, and AsObject reports the
 * base assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

public abstract interface ItemStore
{
  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Base();
    }
  }
  
  public static class ItemRemoval
  {
    /**
     * Each record has a single three-argument constructor, so these default LayoutState and
     * Rectangle instances are always replaced by the arguments.
     */
    public LayoutState region = new LayoutState();
    public Rectangle range = new Rectangle();
    /**
     * Stored as given with the region and range, for queueDelete.
     */
    public int count = 0;
    
    public ItemRemoval(LayoutState region, Rectangle range, int count)
    {
      this.region = region;
      this.range = range;
      this.count = count;
    }
  }
  
  public static class ItemEntry
  {
    public Canvas target = null;
    /**
     * Stored as given with the target canvas and rectangle, for queueInsert.
     */
    public int element = 0;
    public Rectangle options = new Rectangle();
    
    public ItemEntry(Canvas target, int element, Rectangle options)
    {
      this.target = target;
      this.element = element;
      this.options = options;
    }
  }
  
  public abstract Drawable getRowStore();
  
  public abstract Object getItem(Canvas canvas, int i);
  
  public abstract void setItem(int i, Object eo);
  
  public abstract void queueInsert(ItemStore.ItemEntry itemEntry);
  
  public abstract void queueDelete(ItemStore.ItemRemoval itemRemoval);
  
  public abstract void flush();
  
  public abstract void setBatchMode(boolean bool);
  
  public abstract void setFlags(boolean bool1, boolean bool2);
}
