/*
 * Command-line entry that either prints version information or runs license setup, depending on
 * the flags given. Flags are matched case-insensitively and processed left to right, so several
 * may be combined in one run. When no flag is recognized, including when there are no arguments,
 * it prints a usage line instead.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.LicenseClient;

public class EntryPoint {
    private static final String PACKAGE_NAME = "com.belnevo.pelvorix.server";

    public static void main(String[] args) {
        // Set by every recognized flag, so the usage line appears only when nothing matched.
        boolean shouQuit = false;
        
        if (args.length >= 1) {
            for (int i = 0; i < args.length; i++) {
                if (args[i].equalsIgnoreCase("-version")) {
                    shouQuit = true;
                    // Reads the version from the package's manifest attributes, and a missing
                    // entry prints as null.
                    Package pckg = Package.getPackage(PACKAGE_NAME);
                    if (pckg != null){
                        System.out.println("Version : " + pckg.getSpecificationVersion());
                    }
                } else if (args.length >= 2 && args[i].equalsIgnoreCase("-setup")) {
                    shouQuit = true;
                    
                    if(args.length <= i + 2 || args[i+1] == null || args[i+2] == null){
                        System.out.println("Missing serial number or License type!");
                        break;
                    }
                    
                    String serialNumber = args[i+1];
                    String licenseName = args[i+2];
                    
                    LicenseClient licenseClient = new LicenseClient(serialNumber);
                    // Activation is attempted only when the client reports an evaluation serial;
                    // any other serial is reported as invalid.
                    if(licenseClient.isEvaluation()){
                        String message = licenseClient.activate(licenseName, false);
                        if (message != null){
                            System.out.println(message+"nochk2");
                        }
                    } else {
                        System.out.println("Invalid serial number");
                    }
                    break;
                } else if (args[i].equalsIgnoreCase("-implversion")) {
                    shouQuit = true;
                    Package pckg = Package.getPackage(PACKAGE_NAME);
                    if (pckg != null){
                        System.out.println("Implementation Version : " + pckg.getImplementationVersion());
                    }
                } else if (args[i].equalsIgnoreCase("-clientversion")) {
                    shouQuit = true;
                    PelvoRix_WebForms dllVersion = new PelvoRix_WebForms();
                    System.out.println("Client DLL version : " + dllVersion.getVersion());
                }
            }
        }
        
        if(!shouQuit){
            System.out.println("Usage: java -jar pelvorix70.server.jar [-version] [-setup serialNumber licenseType] [-implversion] [-clientversion]");
        }
    }
}
