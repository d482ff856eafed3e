/*
 * Product entry point that sets the inherited package and jar names, reports a fixed product id
 * and checks license keys for a marker.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ProductEntryPoint;

public class EntryPoint extends ProductEntryPoint {
   static {
      packageName = "com.belnevo.pelvorix.server";
      jarFileName = "belnevo.pelvorix80.server.jar";
   }
   
   private final String productGuid = "650cbc9e-8430-4355-9760-e23fae03ee99";
   private final String licenseMarker = "CJF8";
   
   protected String getProductId() {
      return productGuid;
   }
   
   protected boolean isMarkerMissing(String licKey) {
      // True when the marker substring appears nowhere in the key.
      return licKey.indexOf(licenseMarker) == -1;
   }
}
