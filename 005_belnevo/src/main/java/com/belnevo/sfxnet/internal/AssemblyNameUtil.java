package com.belnevo.sfxnet.internal;

/**
 * Names the assembly a Java class belongs to, in the form Assembly.loadAssembly reads.
 */
public final class AssemblyNameUtil
{
    private static final java.lang.String RUNTIME_PREFIX = "com.belnevo.sfxnet.";

    private AssemblyNameUtil()
    {
    }

    /**
     * The runtime's classes belong to the longest "System..." assembly that their package starts
     * with (mscorlib when none), the server chart's to PelvoRix.WebForms (its version-8 layer's,
     * com.belnevo.server, to PelvoRix.WebForms.8), the desktop chart's to PelvoRix.WinForms; any
     * other class to an assembly named after its package.
     */
    public static java.lang.String fromClassName(java.lang.String className)
    {
        int dot = className.lastIndexOf('.');
        java.lang.String pkg = dot < 0 ? "" : className.substring(0, dot);
        if (pkg.startsWith(RUNTIME_PREFIX))
        {
            java.lang.String ns = pkg.substring(RUNTIME_PREFIX.length());
            while (ns.length() > 0)
            {
                try
                {
                    Class.forName(RUNTIME_PREFIX + "Assemblies." + ns.replace('.', '_'));
                    return ns;
                }
                catch (ClassNotFoundException e)
                {
                    int last = ns.lastIndexOf('.');
                    ns = last < 0 ? "" : ns.substring(0, last);
                }
            }
            return "mscorlib";
        }
        if (pkg.startsWith("com.belnevo.pelvorix.server"))
        {
            return "PelvoRix.WebForms";
        }
        if (pkg.startsWith("com.belnevo.server"))
        {
            return "PelvoRix.WebForms.8";
        }
        if (pkg.startsWith("com.belnevo.pelvorix.desktop"))
        {
            return "PelvoRix.WinForms";
        }
        return pkg;
    }

    /**
     * Maps another product's assembly name to one of this runtime's; this runtime knows none, so
     * the answer is always null (no mapping).
     */
    public static java.lang.String mapAssemblyName(java.lang.String assemblyName)
    {
        return null;
    }
}
