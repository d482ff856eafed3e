/*
 * Declares the calls a layout host receives: layout updates with client state, an optional
 * end-of-layout step, attaching an item holder, and adding bounds from a bar paint context. It
 * also defines the two small argument holders that those calls take.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutClientState;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

public interface LayoutHost extends RepaintTarget {
   void updateLayout(LayoutEventArgs args, LayoutClientState.Underlying clientState);

   /** Ends a frame layout after updateLayout(Layout); the layout state has then been applied, so by default nothing is left to do. */
   default void endLayout() { }

   void attach(ItemHolder holder);

   void addBounds(BarPaintContext context);

   public static class ItemHolder {
      public ChartCell cell;

      public ItemHolder(ChartCell cell) {
         // The cell passed in replaces this placeholder at once, so the field holds the caller's
         // object, null included.
         this.cell = new ChartCell();
         this.cell = cell;
      }
   }

   public static class BarPaintContext {
      public PaintBar.Underlying paintBar;
      public BorderOwner parent;
      public Bounds renderContext;

      public BarPaintContext(PaintBar.Underlying paintBar, BorderOwner parent, Bounds renderContext) {
         this.paintBar = new PaintBar.Underlying();
         this.parent = (BorderOwner)null;
         this.renderContext = new Bounds();
         // paintBar goes through assign on a fresh holder, while parent and renderContext keep the
         // caller's own objects.
         this.paintBar.assign(paintBar);
         this.parent = parent;
         this.renderContext = renderContext;
      }
   }

   public static class AsObject {
      public static Assembly GetAssembly() {
         return new PelvoRix_WinForms();
      }
   }
}
