/*
 * Command-line entry that checks each argument, ignoring case, for -version or -implversion and
 * prints the specification or implementation version from this package's manifest data, in the
 * order the switches are given.
 */
package com.belnevo.sfxnet;

public class EntryPoint {

    private static final String PACKAGE_NAME = "com.belnevo.sfxnet";

	public static void main(String[] args) {

        boolean isSwitchRecognized = false;
        if (args.length >= 1) {
            for (int i = 0; i < args.length; i++) {
                if (args[i].equalsIgnoreCase("-version")) {
                    isSwitchRecognized = true;
                    Package pkg = Package.getPackage(PACKAGE_NAME);
                    if (pkg != null) {
                        System.out.println("Version : " + pkg.getSpecificationVersion());
                    }
                }
                else if (args[i].equalsIgnoreCase("-implversion")) {
                    isSwitchRecognized = true;
                    Package pkg = Package.getPackage(PACKAGE_NAME);
                    if (pkg != null) {
                        System.out.println("Implementation Version : " + pkg.getImplementationVersion());
                    }
                }
            }
        }
        // Usage is printed only when no argument matched, including when there are none; unknown
        // arguments next to a recognised switch are ignored.
        if (!isSwitchRecognized) {
            System.out.println("Usage: java -jar belnevo.sfxnet.jar [-version] [-implversion]");
        }

	}
}
