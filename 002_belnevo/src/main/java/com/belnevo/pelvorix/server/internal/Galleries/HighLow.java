/*
 * Draws high-low style charts by splitting the series into groups of three or four (left, right,
 * high and low roles) and painting each visible point as several narrowed or shifted items through
 * a bar paint delegate. The one option, the four-series flag, is kept both in a field and in slot
 * 0 of a property manager, and each setter, reset and load stores back the value the manager
 * returns. createGalleryValue answers queries by type code; the mask query reads the ambient, so
 * setAmbient must run first. Persistence goes through read and write, and onLoad and onSave reset
 * or commit the manager's state.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.pelvorix.server.internal.CurveDesign;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.ItemCallback;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MathHelper;

public final class HighLow extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, IGalleryType, IRequiresAmbient, IPersistable, IPropertyManagerContainer
{
  /**
   * Dereferenced by the mask query (type 3) of createGalleryValue, so a null ambient there throws.
   */
  private IAmbient ambient = null;
  /**
   * Filled only by type 7 of createGalleryValue; any data that is not a framework string clears
   * it, and ToString then falls back to the fixed name.
   */
  private String displayName = null;
  /**
   * When true, gallery type 9 uses four series per group instead of three, and its mask name gains
   * the _O suffix.
   */
  private boolean highLowClose4 = false;
  private PropertyManager _pPropertyManager = new PropertyManager();
  private static String[] propertyNames = null; static
  {
    // The position in this array is the property index, matching
    // PropertyIndex.HIGH_LOW_CLOSE_4_SERIES.
    propertyNames = new String[] { "HighLowClose4Series" }; // 0  
  }
  
  public HighLow()
  {
    this._pPropertyManager.registerProperties(propertyNames, new int[0]);
  }
  
  public boolean getHighLowClose4()
  {
    return this.highLowClose4;
  }
  
  public void setHighLowClose4Series(boolean value)
  {
    // The field takes the value setValue returns rather than the argument, so field and manager
    // stay in step.
    this.highLowClose4 = ((Boolean)this._pPropertyManager.setValue(Boolean.valueOf(value), 0)).booleanValue();
  }

 
  
  public com.belnevo.sfxnet.System.Object createGalleryValue(int gallery, int type, com.belnevo.sfxnet.System.Object data, PaintContext renderer)
  {
    com.belnevo.sfxnet.System.Object pValue = null;
    // Type codes not listed here, and type 7, return null.
    switch (type)
    {
    case 0: 
      pValue = new CurveDesign(gallery, this.highLowClose4);break;
    case 7: 
      this.displayName = ((data instanceof com.belnevo.sfxnet.System.String) ? com.belnevo.sfxnet.System.String.toJava((com.belnevo.sfxnet.System.String) data) : null);
      break;
    case 5: 
      pValue = Gallery.Underlying.fromInt(2);
      break;
    case 3:
      // Galleries 16 and 17 map to the OHLC mask; 9 maps to HLC, or HLC_O when the flag is set;
      // any other gallery keeps the default name.
      String pMaskName = "Mask.Default";
      switch (gallery)
      {
      case 16: 
      case 17: 
        pMaskName = "Mask.OHLC";
        break;
      case 9: 
        pMaskName = this.highLowClose4 ? "Mask.HLC_O" : "Mask.HLC";
        break;
      }
      pValue = com.belnevo.sfxnet.System.String.fromJava(this.ambient.getString(pMaskName));
      break;
    }
    return pValue;
  }
  
  public int getItemCount(int GalleryItemId)
  {
    // Yields 3 only for gallery type 9 without the flag, otherwise 4.
    return countPoints(GalleryItemId);
  }
  
  public long getItemId(int i)
  {
    return 530592L;
  }
  
  public void buildLogicalItems(PaintContext renderer, ElementAttributes[] attrs, LogicalItem[][] data)
  {
    // Series come in groups of three when the first series has gallery type 9 without the
    // four-series option, otherwise four.
    // Trailing series that do not fill a whole group are never drawn.
    int pointsGroup = countPoints(attrs[0].galleryType);
    // Example: five series with a pointsGroup of 4 gives span 4 and groupCount 1, so the fifth
    // series is ignored; fewer series than pointsGroup gives groupCount 0 and nothing is drawn.
    int span = MathHelper.min(data.length, pointsGroup);
    int groupCount = data.length / pointsGroup;
    for (int group = 0; group < groupCount; group++)
    {
      // With pointsGroup 4, group 1 uses left 4, right 5, high 6 and low 7; with span 3, high
      // equals right (groupId + 1) and low is groupId + 2.
      int groupId = group * pointsGroup;
      boolean isMask = attrs[groupId].galleryType == 9;
      boolean isHLC_Mask = (attrs[groupId].galleryType == 16) || (isMask);
      int leftid = groupId;
      int rightId = groupId + 1;
      int highId = groupId + span - 2;
      int lowId = groupId + span - 1;
      // Mask groups with the flag read the right role from the same series as high.
      if ((isMask) && (this.highLowClose4)) {
        rightId = highId;
      }
      // With a negative frame count the pairs (left, low) and (right, high) are passed through
      // Utils.swap and read back, changing which series fill each role.
      if (renderer.frameCount < 0)
      {
        Utils.IntPair outerPair = new Utils.IntPair(leftid, lowId);
        Utils.swap(outerPair);
        leftid = outerPair.first;
        lowId = outerPair.second;
        Utils.IntPair innerPair = new Utils.IntPair(rightId, highId);
        Utils.swap(innerPair);
        rightId = innerPair.first;
        highId = innerPair.second;
      }
      ElementAttributes leftElementsAttr = attrs[leftid];
      ElementAttributes rightElementsAttr = attrs[rightId];
      ElementAttributes lowElementsAttr = attrs[lowId];
      ItemCallback adjustFunction = Bar.createPaintDelegate(renderer, 4128768);
      Point3D vect = new Point3D();
      // The two probes against the 3D engine choose which end of each point is painted first
      // (upPlanned) and which side the ticks go to (invertedPlanned).
      boolean upPlanned = renderer.engine3D.hitTestPoint(0, -100, 0, vect);
      boolean invertedPlanned = renderer.engine3D.hitTestPoint(-100, 0, 0, vect);
      for (int j = 0; j < data[groupId].length; j++)
      {
        // A hidden value in any of the four roles skips that point, while an end marker in any
        // role ends this group's loop.
        if ((data[leftid][j].isHidden()) || (data[rightId][j].isHidden()) || (data[highId][j].isHidden()) || (data[lowId][j].isHidden())) {
          continue;
        }
        if ((data[leftid][j].isItemsEndMarker()) || 
          (data[rightId][j].isItemsEndMarker()) || 
          (data[highId][j].isItemsEndMarker()) || 
          (data[lowId][j].isItemsEndMarker())) {
          break;
        }
        int pointIndex = data[groupId][j].index;
        renderer.setScrollPos(groupId, pointIndex);
        // Example: right ratio 0.4 and high ratio 0.7 gives isReverseY true, so minId is right and
        // maxId is high; ratios reversed swap those roles.
        boolean isReverseY = data[highId][j].ratio >= data[rightId][j].ratio;
        int minId;
        int maxId;
        if (isReverseY)
        {
          minId = rightId;
          maxId = highId;
        }
        else
        {
          minId = highId;
          maxId = rightId;
        }
        ElementAttributes itemAttrs = renderer.findItem(leftElementsAttr, pointIndex);
        // The first end segment is the low item cut off at the max item's bottom when upPlanned,
        // otherwise the left item at the min item's bottom; both are narrowed to their middle
        // third.
        if (upPlanned) {
          adjustItem(renderer, itemAttrs, data[lowId][j].cloneItem(), data[maxId][j].bottom, true, adjustFunction);
        } else {
          adjustItem(renderer, itemAttrs, data[leftid][j].cloneItem(), data[minId][j].bottom, true, adjustFunction);
        }
        // Each isInside check that returns true ends the whole point loop for this group, not just
        // this point.
        if (renderer.isInside(leftElementsAttr.sortIndex, pointIndex)) {
          break;
        }
        if (!isMask)
        {
          // The middle item uses the low series' attributes when isReverseY, the right series'
          // otherwise.
          ElementAttributes sideElementsAttr = isReverseY ? lowElementsAttr : rightElementsAttr;
          ElementAttributes sideAttrs = renderer.findItem(sideElementsAttr, pointIndex);
          // Inside this branch isHLC_Mask can only come from gallery 16, since 9 takes the mask
          // branch; the tick drawn before the body and the one after it trade ends depending on
          // invertedPlanned and isReverseY.
          if (isHLC_Mask)
          {
            if (invertedPlanned == isReverseY) {
              adjustItem(renderer, sideAttrs, data[maxId][j].cloneItem(), !isReverseY, adjustFunction);
            } else {
              adjustItem(renderer, sideAttrs, data[minId][j].cloneItem(), isReverseY, adjustFunction);
            }
          }
          adjustItem(renderer, sideAttrs, data[minId][j].cloneItem(), data[maxId][j].bottom, isHLC_Mask, adjustFunction);
          if (isHLC_Mask)
          {
            if (invertedPlanned == isReverseY) {
              adjustItem(renderer, sideAttrs, data[minId][j].cloneItem(), isReverseY, adjustFunction);
            } else {
              adjustItem(renderer, sideAttrs, data[maxId][j].cloneItem(), !isReverseY, adjustFunction);
            }
          }
          if (renderer.isInside(sideElementsAttr.sortIndex, pointIndex)) {
            break;
          }
        }
        else
        {
          // Mask galleries draw only a tick from the high item, moved right by a third of its
          // width.
          adjustItem(renderer, itemAttrs, data[highId][j].cloneItem(), false, adjustFunction);
          if (renderer.isInside(leftElementsAttr.sortIndex, pointIndex)) {
            break;
          }
        }
        // The closing segment mirrors the first, using the other end of the point.
        if (upPlanned)
        {
          adjustItem(renderer, itemAttrs, data[leftid][j].cloneItem(), data[minId][j].bottom, true, adjustFunction);
        }
        else
        {
          adjustItem(renderer, itemAttrs, data[lowId][j].cloneItem(), data[maxId][j].bottom, true, adjustFunction);
        }
        if (renderer.isInside(leftElementsAttr.sortIndex, pointIndex)) {
          break;
        }
      }
    }
  }
  
  public void setAmbient(IAmbient ambient)
  {
    this.ambient = ambient;
  }
  
  private PropertyManager.PropertyState getPropertyState()
  {
    return null;
  }
  
  private int countPoints(int galleryType)
  {
    // Three series per group only for gallery type 9 without the flag.
    if ((galleryType == 9) && (!this.highLowClose4)) {
      return 3;
    }
    return 4;
  }
  
  private void loadState(IPersistReader reader)
  {
    if (0 == 0)
    {
      this._pPropertyManager.beginRead(reader);
      
      // Bit 0 of the style clear means binary persistence.
      boolean isXmlPersist = (reader.getStyle() & 0x2) != 0;
      boolean isBinary = (reader.getStyle() & 0x1) == 0;
      
      boolean isSuccessful = false;
      if (this._pPropertyManager.canRead(reader, 0))
      {
        IPersistReader.BoolValue p = new IPersistReader.BoolValue("HighLowClose4Series", false);
        isSuccessful = reader.read(p);
        boolean val = p.value;
        if (isSuccessful) {
          this.highLowClose4 = ((Boolean)this._pPropertyManager.setValue(Boolean.valueOf(val), 0)).booleanValue();
        }
      }
      // In binary mode a missing or failed read resets the flag to false, so a stale value does
      // not survive a load.
      if ((isBinary) && (!isSuccessful)) {
        resetHighLowClose4();
      }
    }
  }
  
  private void resetPropertyState()
  {
    this._pPropertyManager.reset();
  }
  
  /**
   * Example: left 30, width 90, order 6, pointCount 9 become left 60, width 30, order 9,
   * pointCount 3, the middle third; the delegate then paints the item.
   */
  private void adjustItem(PaintContext renderer, ElementAttributes itemAttrs, LogicalItem item, int edge, boolean updated, ItemCallback function)
  {
    item.top = edge;
    if (updated)
    {
      item.left += item.width / 3;
      item.width /= 3;
      item.order += item.pointCount / 3;
      item.pointCount /= 3;
    }
    function.Invoke(renderer, itemAttrs, item);
  }
  
  /**
   * Example: left 30, width 90 with up true becomes left 0; the clone is then narrowed to left 30,
   * width 30 with top at bottom + 1. The passed item's left stays changed.
   */
  private void adjustItem(PaintContext renderer, ElementAttributes itemAttrs, LogicalItem item, boolean up, ItemCallback function)
  {
    if (up) {
      item.left -= item.width / 3;
    } else {
      item.left += item.width / 3;
    }
    LogicalItem tmpItem = item.cloneItem();
    adjustItem(renderer, itemAttrs, tmpItem, item.bottom + 1, true, function);
  }
  
  private void commitPropertyState()
  {
    this._pPropertyManager.store();
  }
  
  public void resetHighLowClose4()
  {
    // The stored field takes the manager's result, with false given as the reset value.
    this.highLowClose4 = ((Boolean)this._pPropertyManager.resetValue(0, Boolean.valueOf(false))).booleanValue();
  }
  
  private void restoreState(ItemState state)
  {
    // The manager's modified and removed answers are returned through the highlighted and selected
    // fields.
    this._pPropertyManager.visit(state.source, state.level, state.index);
    state.highlighted = this._pPropertyManager.isModified();
    state.selected = this._pPropertyManager.isRemoved();
  }
  
  private void applyState(ChartItem layer, int level, int layerLevel, boolean layerMembers)
  {
    this._pPropertyManager.apply(layer, level, layerLevel);
  }
  
  private void saveState(IPersistWriter writer)
  {
    if (0 == 0)
    {
      this._pPropertyManager.beginWrite(writer);
      boolean isXmlPersist = (writer.getStyle() & 0x2) != 0;
      if (this._pPropertyManager.canWrite(writer, 0)) {
        writer.write("HighLowClose4Series", this.highLowClose4);
      }
    }
  }
  
  private boolean isStateSet()
  {
    return this._pPropertyManager.isSet(0);
  }
  
  public void read(IPersistReader reader)
  {
    loadState(reader);
  }
  
  public void write(IPersistWriter writer)
  {
    saveState(writer);
  }
  
  public void onLoad()
  {
    resetPropertyState();
  }
  
  public void onSave()
  {
    commitPropertyState();
  }
  
  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args)
  {
    // The args' recursive, modified and complete values fill visible, highlighted and selected;
    // after restoreState the last two carry the manager's results back into args.
    ItemState state = new ItemState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
    restoreState(state);
    args.modified = state.highlighted;
    args.complete = state.selected;
  }
  
  public void loadData(ChartItem layer, int level, int layerLevel, boolean layerMembers)
  {
    applyState(layer, level, layerLevel, layerMembers);
  }
  
  @Override
  public String ToString()
  {
    // Falls back to the fixed gallery name when no display name was supplied.
    return this.displayName != null ? this.displayName : "HighLow";
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // The source must be a HighLow or the casts throw; this copy keeps its own manager object and
    // pulls the source's state into it with copyFrom.
    super._shallowCopyFrom((HighLow)source);
    this.ambient = ((HighLow)source).ambient;
    this.displayName = ((HighLow)source).displayName;
    this.highLowClose4 = ((HighLow)source).highLowClose4;
    this._pPropertyManager.copyFrom(((HighLow)source)._pPropertyManager);
    return this;
  }
  
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Replaces the manager with a new instance built without the constructor's property
    // registration.
    createPropertyManager();
  }
  
  public void createPropertyManager()
  {
    this._pPropertyManager = new PropertyManager();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
  
  /**
   * Holds the named index of the flag in the property manager.
   */
  static final class PropertyIndex extends com.belnevo.sfxnet.System.Object
  {
    public static final int HIGH_LOW_CLOSE_4_SERIES = 0;
    
    private PropertyIndex()
    {
    }
    
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }
  
  /**
   * Carries one property-application request into restoreState and its results back out.
   */
  static class ItemState
  {
    public DataItem source = null;
    public int level = 0;
    public int index = 0;
    public boolean visible = false;
    public boolean highlighted = false;
    public boolean selected = false;
    
    private ItemState(DataItem source, int level, int index, boolean visible, boolean highlighted, boolean selected)
    {
      this.source = source;
      this.level = level;
      this.index = index;
      this.visible = visible;
      this.highlighted = highlighted;
      this.selected = selected;
    }
    
    public boolean isHighlighted()
    {
      return this.highlighted;
    }
    
    public boolean isSelected()
    {
      return this.selected;
    }
  }
  
  
}
