/*
 * Implements the scatter gallery type. It reports a dimension of 1 and a constant capability mask
 * for every surface. It answers configure code 7 with the point attributes from
 * Chart.findPointAttributes. In processPoint it only adds padding for stacked models before
 * setting its two result codes.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Scatter extends com.belnevo.sfxnet.System.Object implements IGalleryType {

   @Override
   public void release()
   {
   }

   @Override
   public int getDimension(int surfaceIndex) {
      return 1;
   }

   @Override
   public long getCapabilities(int surfaceIndex) {
      return 5728L;
   }

   @Override
   public com.belnevo.sfxnet.System.Object configure(int surfaceIndex, int code, com.belnevo.sfxnet.System.Object data, ChartModelBase model) {
      switch (code) {
      case 7:
         return Chart.findPointAttributes(1, data);
      }
      // Every code other than 7 falls through to null.
      return null;
   }

   @Override
   public void processPoint(IGalleryType.ProcessPointArgs args) {
      // The context of a version-7 gallery message is the paint model.
      ChartModelBase item = (ChartModelBase) args.context;
      // Padding is applied only for stacked models, at row 0, using the appearance x, y and z.
      if (item.isStacked && item.rowIndex == 0)
         item.applyPadding(item.appearance.x, item.appearance.y, item.appearance.z);

      args.firstResult = new Int32(0);
      args.secondResult = new Int32(1);
   }

   @Override
   public com.belnevo.sfxnet.System.String getName() {
      return new com.belnevo.sfxnet.System.String("Scatter");
   }

   public static Assembly GetAssembly()
   {
      return new PelvoRix_WebForms();
   }
}
