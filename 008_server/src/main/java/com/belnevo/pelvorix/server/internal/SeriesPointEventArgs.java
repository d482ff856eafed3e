/*
 * Event payload for a series point. It carries the sending graphics object, the series and point
 * indices and a Point value, plus a handled flag that handlers can set.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.System.Drawing.Point;

public final class SeriesPointEventArgs extends EventArgs {
   private ChartGraphics sender = null;
   private int series = 0;
   private int point = 0;
   private Point pointData = new Point();
   private boolean handled = false;
   public SeriesPointEventArgs(ChartGraphics sender, int series, int point, Point pointData) {
      this.sender = sender;
      this.series = series;
      this.point = point;
      // Filled with copyFrom into this object's own Point rather than keeping the caller's
      // reference.
      this.pointData.copyFrom(pointData);
   }
   public final int getSeries() {
      return this.series;
   }
   public final int getPoint() {
      return this.point;
   }
   public final ChartGraphics getSender() {
      return this.sender;
   }
   /**
    * Returns the internal Point itself, so any change a caller makes to it alters these args.
    */
   public final Point getPointData() {
      return this.pointData;
   }
   public final boolean isHandled() {
      return this.handled;
   }
   /**
    * Set by a handler to report that it dealt with the event; apart from isHandled and assign,
    * nothing here reads it.
    */
   public final void setHandled(boolean value) {
      this.handled = value;
   }
   @Override
   public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value) {
      super.assign((SeriesPointEventArgs)value);
      this.sender = ((SeriesPointEventArgs)value).sender;
      this.series = ((SeriesPointEventArgs)value).series;
      this.point = ((SeriesPointEventArgs)value).point;
      this.pointData.copyFrom(((SeriesPointEventArgs)value).pointData);
      this.handled = ((SeriesPointEventArgs)value).handled;
      return this;
   }
   @Override
   public void reinitialize() {
      super.reinitialize();
      this.resetPointData();
   }
   /**
    * Replaces pointData with a fresh Point; the sender, both indices and the handled flag are left
    * as they are.
    */
   public void resetPointData() {
      this.pointData = new Point();
   }
   public static Assembly GetAssembly() {
      return (Assembly)new PelvoRix_WebForms();
   }
}
