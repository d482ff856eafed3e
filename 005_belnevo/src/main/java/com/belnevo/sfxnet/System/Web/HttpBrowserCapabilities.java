package com.belnevo.sfxnet.System.Web;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AssemblyVersion;

/**
 * What a request's User-Agent header tells of the browser: the Internet Explorer version
 * ("MSIE 5.5" gives major 5 and minor 0.5) and the highest ".NET CLR x.y.z" token it lists.
 * A browser that names no MSIE version has version 0.0.
 */
public class HttpBrowserCapabilities extends com.belnevo.sfxnet.System.Object
{
    private final java.lang.String userAgent;
    private int majorVersion = 0;
    private double minorVersion = 0.0D;
    private AssemblyVersion clrVersion = null;

    public HttpBrowserCapabilities(java.lang.String userAgent)
    {
        this.userAgent = userAgent == null ? "" : userAgent;
        java.util.regex.Matcher ie = java.util.regex.Pattern.compile("MSIE (\\d+)\\.(\\d+)").matcher(this.userAgent);
        if (ie.find())
        {
            majorVersion = Integer.parseInt(ie.group(1));
            minorVersion = Double.parseDouble("0." + ie.group(2));
        }
        java.util.regex.Matcher clr = java.util.regex.Pattern.compile("\\.NET CLR (\\d+)\\.(\\d+)\\.(\\d+)").matcher(this.userAgent);
        int bestMajor = 0, bestMinor = 0, bestBuild = 0;
        while (clr.find())
        {
            int major = Integer.parseInt(clr.group(1)), minor = Integer.parseInt(clr.group(2)), build = Integer.parseInt(clr.group(3));
            AssemblyVersion v = new AssemblyVersion(major, minor, build, 0);
            if (clrVersion == null || major > bestMajor || (major == bestMajor && (minor > bestMinor || (minor == bestMinor && build > bestBuild))))
            {
                clrVersion = v;
                bestMajor = major;
                bestMinor = minor;
                bestBuild = build;
            }
        }
    }

    public int getMajorVersion() { return majorVersion; }

    public double getMinorVersion() { return minorVersion; }

    /** Internet Explorer on Windows, the browser the version tests are written for. */
    public boolean isSupportedBrowser() { return userAgent.contains("MSIE") && userAgent.contains("Windows"); }

    public boolean supportsClr() { return clrVersion != null; }

    /** The highest CLR version named, or 0.0.0.0 when none is. */
    public AssemblyVersion getClrVersion() { return clrVersion != null ? clrVersion : new AssemblyVersion(0, 0, 0, 0); }

    public static Assembly GetAssembly()
    {
        return new System_Web();
    }
}
