package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

/**
 * An assembly's version: major.minor.build.revision, parts left out counting as 0.
 */
public class AssemblyVersion extends com.belnevo.sfxnet.System.Object
{
    private final int[] parts = new int[4];

    /**
     * Reads "1.2.3.4"; fewer parts leave the rest 0, a part that is no number throws
     * FormatException.
     */
    public AssemblyVersion(String version)
    {
        java.lang.String[] items = version.mValue.trim().split("\\.");
        if (items.length > 4)
        {
            throw new FormatException(version);
        }
        for (int i = 0; i < items.length; i++)
        {
            try
            {
                parts[i] = Integer.parseInt(items[i].trim());
            }
            catch (NumberFormatException e)
            {
                throw new FormatException(version);
            }
        }
    }

    public AssemblyVersion(Int32 major, Int32 minor, Int32 build, Int32 revision)
    {
        parts[0] = major.mValue;
        parts[1] = minor.mValue;
        parts[2] = build.mValue;
        parts[3] = revision.mValue;
    }

    public AssemblyVersion(int major, int minor, int build, int revision)
    {
        parts[0] = major;
        parts[1] = minor;
        parts[2] = build;
        parts[3] = revision;
    }

    public Int32 getMajor()
    {
        return new Int32(parts[0]);
    }

    public Int32 getMinor()
    {
        return new Int32(parts[1]);
    }

    public Int32 getBuild()
    {
        return new Int32(parts[2]);
    }

    public Int32 getRevision()
    {
        return new Int32(parts[3]);
    }

    @Override
    public java.lang.String toString()
    {
        return parts[0] + "." + parts[1] + "." + parts[2] + "." + parts[3];
    }

    @Override
    public Boolean equalsBoxed(com.belnevo.sfxnet.System.Object obj)
    {
        return new Boolean(obj instanceof AssemblyVersion && java.util.Arrays.equals(parts, ((AssemblyVersion) obj).parts));
    }

    @Override
    public Int32 getHashCodeValue()
    {
        return new Int32(java.util.Arrays.hashCode(parts));
    }

    /**
     * True when a is a later version than b, comparing major, minor, build and revision in turn.
     */
    public static boolean isGreater(AssemblyVersion a, AssemblyVersion b)
    {
        for (int i = 0; i < 4; i++)
        {
            if (a.parts[i] != b.parts[i])
            {
                return a.parts[i] > b.parts[i];
            }
        }
        return false;
    }

    /**
     * True when both are null or both hold the same version.
     */
    public static Boolean same(AssemblyVersion a, AssemblyVersion b)
    {
        if (a == null || b == null)
        {
            return new Boolean(a == b);
        }
        return a.equalsBoxed(b);
    }

    /** An automatic build number is the days since 1 January 2000 of the build, the revision half the seconds since its midnight. */
    public int getBaseDays() { return getBuild().mValue; }
    public int getSpanUnits() { return getRevision().mValue; }
}
