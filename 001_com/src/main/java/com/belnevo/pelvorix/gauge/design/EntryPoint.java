/*
 * Prints version details for this package when run from the command line. Arguments are scanned
 * case-insensitively; each recognized flag prints one line, and the usage line prints only when no
 * flag matched.
 */
package com.belnevo.pelvorix.gauge.design;

/**
 * Command-line entry point; prints the package version information.
 * <br>java -jar pelvorix.gauge.design.jar [-version] [-implversion]
 */
public class EntryPoint
{
  public static void main(String[] args)
  {
    // Stays true when there are no arguments or only unrecognized ones, which triggers the usage
    // line.
    boolean showUsage = true;
    if (args.length >= 1)
    {
      // Every argument is checked, so repeating a flag prints its line again, and unknown
      // arguments are skipped without error.
      for(int i=0; i<args.length; i++)
      {
        if (args[i].equalsIgnoreCase("-version"))
        {
          showUsage = false;
          {
            // Nothing prints if the lookup returns null. If the version attribute itself is null,
            // string concatenation prints "null".
            Package packageDefinitionTitle = Package.getPackage("com.belnevo.pelvorix.gauge.design");
            if (packageDefinitionTitle != null)
            {
              System.out.println("Version : " + packageDefinitionTitle.getSpecificationVersion());
            }
          }
        }
        else
        if (args[i].equalsIgnoreCase("-implversion"))
        {
          showUsage = false;
          {
            Package packageDefinitionTitle = Package.getPackage("com.belnevo.pelvorix.gauge.design");
            if (packageDefinitionTitle != null)
            {
              System.out.println("Implementation Version : " + packageDefinitionTitle.getImplementationVersion());
            }
          }
        }
      }
    }

    if (showUsage)
    {
      System.out.println("Usage: java -jar pelvorix.gauge.design.jar [-version] [-implversion]");
    }
  }

}
