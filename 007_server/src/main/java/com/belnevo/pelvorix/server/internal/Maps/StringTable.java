/*
 * Holds seventeen key-to-message pairs of map display labels and map/data binding messages, which
 * the ResourceBundleBase parent reads through getContents. createContents builds the table on the
 * first getContents call, and it is then kept in a static cache, so every later call from any
 * instance returns that same array.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class StringTable extends ResourceBundleBase {
   /**
    * Builds the table only while the shared cache is still null. The cached array itself is
    * returned, so a caller that changes it also changes what every later lookup sees.
    */
   protected synchronized Object[][] getContents() {
      if (StringTable.contentsCache == null) {
         StringTable.contentsCache = this.createContents(StringTable.this.getClass().getClassLoader());
      }

      return StringTable.contentsCache;
   }

   protected Object[][] createContents(ClassLoader loader) {
      // Each row is a [key, message] pair. The first size must equal the number of rows filled
      // below (17), or the extra rows would stay [null, null].
      Object[][] contents = new Object[17][2];
      contents[0][0] = "less_det";
      contents[0][1] = new com.belnevo.sfxnet.System.String("Less Detailed");
      contents[1][0] = "more_det";
      contents[1][1] = new com.belnevo.sfxnet.System.String("More Detailed");
      contents[2][0] = "drill_down";
      contents[2][1] = new com.belnevo.sfxnet.System.String("Drill Down");
      contents[3][0] = "drill_down_to";
      contents[3][1] = new com.belnevo.sfxnet.System.String("Drill Down to ");
      contents[4][0] = "cancel_drill_down";
      contents[4][1] = new com.belnevo.sfxnet.System.String("Cancel Drill Down");
      contents[5][0] = "zoom";
      contents[5][1] = new com.belnevo.sfxnet.System.String("Zoom In/Out");
      contents[6][0] = "zoom_to";
      contents[6][1] = new com.belnevo.sfxnet.System.String("Zoom to");
      contents[7][0] = "zoom_out";
      contents[7][1] = new com.belnevo.sfxnet.System.String("Zoom Out");
      contents[8][0] = "det_level";
      contents[8][1] = new com.belnevo.sfxnet.System.String("Detail Level");
      contents[9][0] = "IncompleteLink";
      contents[9][1] = new com.belnevo.sfxnet.System.String("The link between your Map and Data is incomplete.");
      contents[10][0] = "NoDates";
      contents[10][1] = new com.belnevo.sfxnet.System.String("No Dates Allowed");
      contents[11][0] = "RemoveAllDates";
      contents[11][1] = new com.belnevo.sfxnet.System.String("Please remove all Dates");
      contents[12][0] = "NotEnoughNumerics";
      contents[12][1] = new com.belnevo.sfxnet.System.String("Not enough numeric fields");
      contents[13][0] = "PleaseAddOneNumeric";
      contents[13][1] = new com.belnevo.sfxnet.System.String("Please add ONE numeric field");
      contents[14][0] = "MissingLabel";
      contents[14][1] = new com.belnevo.sfxnet.System.String("Missing label field");
      contents[15][0] = "PleaseAddLabel";
      contents[15][1] = new com.belnevo.sfxnet.System.String("Please add ONE integral or string field");
      contents[16][0] = "NoXFromValues";
      contents[16][1] = new com.belnevo.sfxnet.System.String("XValues or FromValues not allowed");
      return contents;
   }

   /**
    * Static, so one table serves all StringTable instances; null means the table has not been
    * built yet.
    */
   private static Object[][] contentsCache = null;
}
