/*
 * Provides an abstract base for chart parts that keep a reference to an owning chart, a text
 * color, grids and a link that is created on first use. A color change goes through repaint, which
 * reaches the chart only while one is attached and the repaint lock counter is zero. Attaching
 * happens through updateChart, reached from onEvent or setValue, which hands the new chart to the
 * grids and to a link that already exists. serializeFields reads the grids, the link and,
 * depending on the store's content flags, the text color, while writeObject and readObject move
 * four fields in one fixed order after a single leading byte.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableObject;
import com.belnevo.sfxnet.internal.NullArgumentException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class ChartElement extends CopyableObject implements HitTestable, DrawListener, ValueHolder, Serializable
{
   private ChartOwner chart = null;
   private ColorHolder textStyle = new ColorHolder();
   private Grids grids = null;
   private Link link = null;
   /**
    * Counter that blocks repaint and requestRepaint2 for as long as it is not zero.
    */
   private Int32 repaintLock = new Int32(0);

   public ChartElement()
   {
      this(null);
   }

   public ChartElement(ChartOwner chartOwner)
   {
      this.chart = chartOwner;
      // The owner is cast to ChartHost2, so a null owner passes, but a non-null owner of another
      // type throws ClassCastException.
      this.grids = new Grids((ChartHost2) chartOwner);
      // The default text style is the AxisLabels element color.
      this.textStyle.set(ElementColor.AxisLabels.mUnderlyingValue);
   }
   
   protected Int32 getRepaintLock()
   {
      return this.repaintLock;
   }
   
   protected void setRepaintLock(Int32 value)
   {
      // Assigns into the existing Int32 instead of replacing it, so a reference returned by
      // getRepaintLock sees the new value.
      this.repaintLock.assign(value);
   }
   
   public ChartOwner getChart()
   {
      return this.chart;
   }
   
   public Color getTextColor()
   {
      // The stored style is resolved against the owning chart, cast to ColorContext, so the color
      // returned can depend on which chart is attached.
      return this.textStyle.resolveColor((ColorContext) this.chart);
   }
   
   public void setTextColor(Color value)
   {
      this.textStyle.setColor(value.copy());
      this.repaint();
   }

   public Grids getGrids()
   {
      return this.grids;
   }
   
   public void setGrids(Grids value)
   {
      // Null is rejected; the new grids are then given the current chart.
      if (Grids.isEqual(value, (Grids)null).mValue) {
         throw new NullArgumentException();
      }

      this.grids = value;
      ChartUtil.applyToContainer(this.grids, this.getChart());
   }

   public Link getLink()
   {
      // The link is created on first access and bound to this element and the current chart, so
      // this getter never returns null.
      if (Link.isEqual((Object)this.link, (Object)(Link)null).mValue) {
         this.link = new Link(this, this.getChart(), new com.belnevo.sfxnet.System.Boolean(false));
      }

      return this.link;
   }
   
   public HitType.Underlying getHitType()
   {
      return HitType.None.mUnderlyingValue;
   }

   public com.belnevo.sfxnet.System.Object getHitTag()
   {
      return null;
   }
   
   /**
    * Replaces the chart, gives it to the grids again and reattaches the link only if it exists; a
    * link created later picks up the chart in getLink.
    */
   protected void updateChart(ChartOwner chartOwner)
   {
      this.chart = chartOwner;
      ChartUtil.applyToContainer(this.grids, this.getChart());
      if (Link.notEqual(this.link, (Link)null).mValue) {
         this.link.attach(this, this.chart);
      }
   }

   public void onEvent(ChartOwner chartOwner)
   {
      this.updateChart(chartOwner);
   }

   public com.belnevo.sfxnet.System.Boolean isActive()
   {
      return com.belnevo.sfxnet.System.Object.notEqual(this.chart, (ChartOwner)null);
   }

   public com.belnevo.sfxnet.System.Object getState()
   {
      return (com.belnevo.sfxnet.System.Object)this.chart;
   }

   public void setValue(com.belnevo.sfxnet.System.Object value)
   {
      (this instanceof DrawListener ? (DrawListener)this : (DrawListener)null).onEvent((ChartHost2)value);
   }
   
   protected void repaint()
   {
      // Both conditions are needed: with no chart, or with the lock at 1, the call does nothing.
      if (com.belnevo.sfxnet.System.Object.notEqual(this.chart, (ChartOwner)null).mValue && Int32.areEqual(this.repaintLock, new Int32(0)).mValue) {
         this.chart.refresh();
      }
   }

   protected void requestRepaint2(RepaintFlags.Underlying repaintFlags)
   {
      if (com.belnevo.sfxnet.System.Object.notEqual(this.chart, (ChartOwner)null).mValue && Int32.areEqual(this.repaintLock, new Int32(0)).mValue) {
         this.chart.requestRepaint2(repaintFlags.copy());
      }
   }
   
   protected void serializeFields(PersistenceHost store)
   {
      // The store index is read as FileContents flags, which decide below whether the text color
      // is loaded.
      FileContents.Underlying fileContents = FileContents.Underlying.fromInt(store.getIndex()).copy();
      this.grids = (Grids)store.readValue(new com.belnevo.sfxnet.System.String("Grids"), this.grids, new com.belnevo.sfxnet.System.String("Grids"), new ObjFlags.Underlying(0));
      this.link = (Link)store.readValue(new com.belnevo.sfxnet.System.String("Link"), this.link, (com.belnevo.sfxnet.System.String)null, new ObjFlags.Underlying(0));
      // The text color is only stored when colors and styles are part of the contents
      if (FileContents.Underlying.areDifferent(FileContents.Underlying.and(fileContents, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
         this.textStyle.loadColor(new com.belnevo.sfxnet.System.String("TextColor"), store);
      }
   }

   public com.belnevo.sfxnet.System.Boolean ShouldSerializeTextColor()
   {
      // True only when a color has been set on the style.
      return com.belnevo.sfxnet.System.Boolean.not(this.textStyle.isColorEmpty());
   }

   public Int32 getHitIndex()
   {
      // Returns -1, built by negating 1.
      return Int32.negate(new Int32(1));
   }
   
   public void setHitInfo(HitTestable.HitResult result)
   {
   }
   
   public com.belnevo.sfxnet.System.String getText(UIString.Underlying uiString)
   {
      return null;
   }
   
   public com.belnevo.sfxnet.System.Object getValue(UIValue.Underlying uiValue)
   {
      switch (uiValue.mValue) {
         case 2:
            // Returns the field directly, so this is null until getLink has been called.
            return this.link;
         case 4:
            return this.getTextColor();
         default:
            return null;
      }
   }

   public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, CommandEventArgs e)
   {
      // The command id comes from the event's start index.
      switch (CommandId.Underlying.fromInt32(e.startIndex).mValue) {
         case 29469:
            // Sets the text color to the chart's fill color at index e.size and keeps the current
            // text color's alpha.
            this.setTextColor(AttributeUtils.withAlpha(Int32.valueOf(this.getTextColor().getAlpha().intValue()), this.getChart().getFillColor(e.size.toInt32()).copy()));
            break;
         case 29523:
            // Flips the visibility of the major grid lines.
            this.getGrids().getMajor().setVisible(com.belnevo.sfxnet.System.Boolean.not(this.getGrids().getMajor().getVisible()));
            break;
         default:
            // Not handled by this element
            e.handled = new com.belnevo.sfxnet.System.Boolean(false);
      }
   }

   /** The command form an element's handleCommand passes on: handled as its arguments (the command id, the chosen item as position and size). */
   public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, CommandEvent e) { OnCommandEvent(sender, new CommandEventArgs(sender, e.commandId, e.subCommand, new Int32(-1), e.subCommand)); }

   public com.belnevo.sfxnet.System.Boolean isHit(Int32 mouseX, Int32 mouseY)
   {
      return new com.belnevo.sfxnet.System.Boolean(false);
   }

   @Override
   public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object chartElement)
   {
      // Chart, grids and link become shared references with the source, while the text style and
      // the lock value are copied into this element's own instances.
      super.copyFrom((ChartElement)chartElement);
      this.chart = ((ChartElement)chartElement).chart;
      this.textStyle.assignFrom(((ChartElement)chartElement).textStyle);
      this.grids = ((ChartElement)chartElement).grids;
      this.link = ((ChartElement)chartElement).link;
      this.repaintLock.assign(((ChartElement)chartElement).repaintLock);
      return this;
   }

   @Override
   public void reset()
   {
      super.reset();
      // Only the text style and the lock are replaced; the fresh ColorHolder lacks the AxisLabels
      // default set by the constructor.
      this.initialize();
   }

   public void initialize()
   {
     this.textStyle = new ColorHolder();
     this.repaintLock = new Int32();
   }

   public static Assembly GetAssembly()
   {
      return new PelvoRix_WinForms();
   }

   // Serializable

   private static final long serialVersionUID = 576930334;

   private void writeObject(ObjectOutputStream out) throws IOException
   {
      // A leading byte, matched by readByte in readObject, comes before the fields, whose order
      // must match the read side; the chart is not written, so a read element stays detached until
      // updateChart.
      out.write(0);
      out.writeObject(this.textStyle);
      out.writeObject(this.grids);
      out.writeObject(this.link);
      out.writeObject(this.repaintLock);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      in.readByte();
      // The values read next replace the text style and lock set here.
      this.initialize();
      this.textStyle = (ColorHolder)in.readObject();
      this.grids = (Grids)in.readObject();
      this.link = (Link)in.readObject();
      this.repaintLock = (Int32)in.readObject();
   }
}
