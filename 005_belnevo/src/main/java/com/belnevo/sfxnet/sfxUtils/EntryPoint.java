package com.belnevo.sfxnet.sfxUtils;

/**
 * Start of a product jar: prints the version of the package a subclass names, for -version and
 * -implversion, or the usage line naming the subclass's jar. A subclass sets packageName and
 * jarName when it loads (static block) or in its constructor; one with a constructor gives itself
 * a main that makes an instance first.
 */
public class EntryPoint
{
    protected static String packageName;
    protected static String jarName;

    public static void main(String[] args)
    {
        new EntryPoint().run(args);
    }

    /**
     * Every argument is scanned, so both switches may be given and unknown ones are ignored; usage
     * prints only if neither appears. With no package information a switch prints nothing; a
     * missing manifest attribute prints as null.
     */
    protected void run(String[] args)
    {
        boolean isSwitchRecognized = false;
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].equalsIgnoreCase("-version"))
            {
                isSwitchRecognized = true;
                Package pkg = Package.getPackage(packageName);
                if (pkg != null)
                {
                    System.out.println("Version : " + pkg.getSpecificationVersion());
                }
            }
            else if (args[i].equalsIgnoreCase("-implversion"))
            {
                isSwitchRecognized = true;
                Package pkg = Package.getPackage(packageName);
                if (pkg != null)
                {
                    System.out.println("Implementation Version : " + pkg.getImplementationVersion());
                }
            }
        }
        if (!isSwitchRecognized)
        {
            System.out.println("Usage: java -jar " + jarName + " [-version] [-implversion]");
        }
    }
}
