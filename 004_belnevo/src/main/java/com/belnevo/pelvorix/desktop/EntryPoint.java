/*
 * Handles command-line use of the jar: it scans the arguments for recognised flags, prints
 * specification, implementation or client versions, or runs license activation for a serial number
 * and license type. Arguments are matched case-insensitively, and a usage line is printed when
 * none of them was recognised.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.LicenseActivation;

/**
 * The entry point to the .jar.
 *
 */
public class EntryPoint {

   private static final String packageName = "com.belnevo.pelvorix.desktop";

   static public void main(String[] args) {

      // Stays false if every argument is unrecognised, which is what triggers the usage text.
      boolean wasUsed = false;

      if (args.length >= 1) {
         for (int i = 0; i < args.length; i++) {
            if (args[i].equalsIgnoreCase("-version")) {

               wasUsed = true;
               // A version getter on Package yields null when the manifest does not give that
               // version, so "null" may be printed.
               Package cp = Package.getPackage(packageName);
               if (cp != null)
                  System.out.println("Version : " + cp.getSpecificationVersion());

            } else if (args.length >= 2 && args[i].equalsIgnoreCase("-setup")) {
               wasUsed = true;
               String licenseType;
               String serialNumber = null;
               // For "-setup S T" at index 0, length 3 is greater than 0 + 2, so S and T are used;
               // "-setup S" alone has length 2 and gets the missing-argument message.
               if (args.length > i + 2 && args[i + 1] != null && args[i + 2] != null) {
                  serialNumber = args[i + 1];
                  licenseType = args[i + 2];

                  LicenseActivation licenseActivation = new LicenseActivation(serialNumber);
                  if (licenseActivation.isLicensed()) {
                     // A null unlock key prints nothing, so activation may end with no output.
                     String strUnlockKey = licenseActivation.activate(licenseType, false);
                     if (strUnlockKey != null) {
                        System.out.println(strUnlockKey + "nochk2");
                     }
                  } else {
                     System.out.println("Invalid serial number");
                  }
               } else {
                  System.out.println("Missing serial number or License type!");
               }
               // Ends the scan after -setup whatever the outcome, so flags after it are not
               // processed.
               break;
            } else if (args[i].equalsIgnoreCase("-implversion")) {
               wasUsed = true;
               Package cp = Package.getPackage(packageName);
               if (cp != null)
                  System.out.println("Implementation Version : " + cp.getImplementationVersion());
            } else if (args[i].equalsIgnoreCase("-clientversion")) {
               wasUsed = true;
               // Asks the client assembly wrapper for its version and prints the raw value.
               System.out.println("Client DLL version : " + new PelvoRix_WinForms().getClientVersion().mValue);
            }
         }
      }

      if (!wasUsed) {
         System.out.println("Usage: java -jar pelvorix70.desktop.jar [-version] [-setup serialNumber licenseType] [-implversion] [-clientversion]");
      }

   }

}
