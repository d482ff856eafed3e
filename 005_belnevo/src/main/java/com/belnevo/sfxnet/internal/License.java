package com.belnevo.sfxnet.internal;

/**
 * A licence granted to a licensed type by its LicenseProvider. The products' own licence classes
 * implement it; LicenseManager hands it back from validate.
 */
public interface License
{
}
