package com.belnevo.desktop.internal;

/**
 * Marks a licence that the licence check has read and judged.
 */
public interface LicenseInfo
{
}
