/*
 * Command-line entry that prints the package's specification or implementation version, or else a
 * usage line.
 */
package com.belnevo.pelvorix.server.maps;

public class EntryPoint
{
    private static final String packageName = "com.belnevo.pelvorix.server.maps";

    public static void main(String[] args)
    {
        boolean bShowUsage = true;

        if (args.length >= 1)
        {
            // Each argument is checked without regard to case, so passing both flags prints both
            // lines, and unknown arguments are ignored.
            for (int i = 0; i < args.length; ++i)
            {
                if (args[i].equalsIgnoreCase("-version"))
                {
                    /* Get the Version */
                    bShowUsage = false;
                    // getPackage can return null when the package is not defined for this class
                    // loader; the usage line stays suppressed either way.
                    Package p = Package.getPackage(packageName);
                    if (p != null)
                    {
                        System.out.println("Version : " + p.getSpecificationVersion());
                    }
                }
                else if (args[i].equalsIgnoreCase("-implversion"))
                {
                    /* Get the ImplVersion */
                    bShowUsage = false;
                    Package p = Package.getPackage(packageName);
                    if (p != null)
                    {
                        System.out.println("Implementation Version : " + p.getImplementationVersion());
                    }
                }
            }
        }

        // Still true when there are no arguments or none of them is a recognised flag.
        if (bShowUsage)
            System.out.println("Usage: java -jar pelvorix70.server.maps.jar [-version] [-implversion]");
    }
}
