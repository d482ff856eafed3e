/*
 * Command-line entry that prints version information for this package. Each argument is matched
 * case-insensitively: -version prints the specification version and -implversion the
 * implementation version, both read from the Package object, in argument order and repeated if a
 * flag repeats. Other arguments are ignored, and the usage line appears only when neither flag is
 * given.
 */
package com.belnevo.pelvorix.server.statistical;

public class EntryPoint
{
  private final static String packageName = "com.belnevo.pelvorix.server.statistical";

  public static void main(String[] args)
  {
    boolean printedValues = false;
    Package package2;

    if (args.length >= 1)
    {
      for (int i = 0; i < args.length; i++)
      {
        if (args[i].equalsIgnoreCase("-version"))
        {
          // The flag counts as handled even when the package lookup returns null, so the usage
          // line is then suppressed and nothing is printed for that flag.
          printedValues = true;
          package2 = Package.getPackage(packageName);
          if (package2 != null)
          {
            System.out.println("Version : " + package2.getSpecificationVersion());
          }
        }
        else if (args[i].equalsIgnoreCase("-implversion"))
        {
          printedValues = true;
          package2 = Package.getPackage(packageName);
          if (package2 != null)
          {
            System.out.println("Implementation Version : " + package2.getImplementationVersion());
          }
        }
      }
    }

    if (!printedValues)
    {
      System.out.println("Usage: java -jar " + String.valueOf("pelvorix70.server.statistical") + ".jar [-version] [-implversion]");
    }
  }
}
