/*
 * Holds the state of one map area: its kind, a bounding box given as left, top, width and height,
 * arrays of Point and PointF, a tag, an owning ValueConverter and a Point. The constructor starts
 * with zero bounds and with null arrays and references. copyFrom and reinitializeFields manage the
 * fields the same way as the other state objects here.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class MapAreaState extends com.belnevo.sfxnet.System.Object
{
   public
   MAPAREA.Underlying mapArea;
   
   public Int32              left;
   public Int32              top;
   public Int32              width;
   public Int32              height;
   public Point                 items[];
   public PointF              rows[];
   public com.belnevo.sfxnet.System.Object  tag;
   public ValueConverter owner;

   public Point                   state;

   @Override
   public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object _val)
   {
      super.copyFrom((MapAreaState) _val);

      mapArea.a(((MapAreaState) _val).mapArea);
      left.assign(((MapAreaState) _val).left);
      top.assign(((MapAreaState) _val).top);
      width.assign(((MapAreaState) _val).width);
      height.assign(((MapAreaState) _val).height);
      // The arrays are not duplicated: after copyFrom both objects share the same items and rows,
      // so changing an element through one shows in the other.
      items = ((MapAreaState) _val).items;
      rows = ((MapAreaState) _val).rows;
      tag = ((MapAreaState) _val).tag;
      owner = ((MapAreaState) _val).owner;
      state.set(((MapAreaState) _val).state);

      return this;
   }

   @Override
   public void reinitializeFields()
   { 
      super.reinitializeFields();

      // Only the kind, bounds and state get new holders; items, rows, tag and owner keep their
      // current values.
      mapArea = new MAPAREA.Underlying();
   
      left = new Int32();
      top = new Int32();
      width = new Int32();
      height = new Int32();
      state = new Point();
   }

   public
   MapAreaState()
   {
      mapArea = new MAPAREA.Underlying();
   
      left = new Int32(0);
      top = new Int32(0);
      width = new Int32(0);
      height = new Int32(0);
      items = (Point[])null;
      rows = (PointF[])null;
      tag = (com.belnevo.sfxnet.System.Object)null;
      owner = (ValueConverter)null;
      state = new Point();
   }
public static Assembly GetAssembly()
{
    return new PelvoRix_WebForms();
}
 }// end of class: MapAreaState
