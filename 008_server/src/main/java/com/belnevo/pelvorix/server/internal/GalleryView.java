/*
 * Contract for a gallery view. It exposes the view's tag, commands, bounds, labels, font, colors,
 * layout and renderer, and offers operations to queue inserts and deletes, highlight, select and
 * expand elements, lay out the left and right sides into a DataStream, and create data points. Two
 * small holders travel through it: NamedText goes to queueInsert and Placement goes to
 * queueDelete.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.TextWriter;

public interface GalleryView {
   /**
    * Name and text pair passed to queueInsert, which returns an int.
    */
   public class NamedText {
      public String name = null;
      public String text = null;
      public NamedText(String name, String text) {
         this.name = name;
         this.text = text;
      }
   }
   public class Placement {
      /**
       * Holds a kind code, integer x and y, and double dx and dy, each stored exactly as passed to
       * the constructor.
       */
      public int kind = 0;
      public int x = 0;
      public int y = 0;
      public double dx = 0;
      public double dy = 0;
      public Placement(int kind, int x, int y, double dx, double dy) {
         this.kind = kind;
         this.x = x;
         this.y = y;
         this.dx = dx;
         this.dy = dy;
      }
   }
   public class AsObject {
      public static Assembly GetAssembly() {
         return (Assembly)new PelvoRix_WebForms();
      }
   }
   com.belnevo.sfxnet.System.Object getTag();
   CommandCollection getCommands();
   int getFlags();
   ValidationState getRenderer();
   ChartPainter getLayout();
   Rectangle getBounds();
   String[] getLabels();
   void setLabels(String[] value);
   boolean isActive();
   void setActive(boolean value);
   ChartGraphics getSeriesData();
   void setBounds(Rectangle value);
   Font getFont();
   boolean queueDelete(Placement p);
   void setHighlighted(IVisualElement element, boolean value);
   Color[] getColors();
   ChartPropertyBag layoutLeft(com.belnevo.sfxnet.internal.DataStream sink);
   ChartPropertyBag layoutRight(com.belnevo.sfxnet.internal.DataStream sink);
   void selectItem(IVisualElement element);
   void setExpanded(TargetInfo ti, boolean value);
   IGalleryType getGalleryType(int index);
   /**
    * Takes a band index, an item index and the source data item for the point.
    */
   DataPointAttributes createPoint(int bandIndex, int itemIndex, com.belnevo.sfxnet.System.Object dataItem);
   int queueInsert(NamedText container);
   void refresh();
}
