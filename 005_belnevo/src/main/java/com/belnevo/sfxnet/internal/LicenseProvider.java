package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Type;

/**
 * Grants or refuses licences for the types that name it in their LicenseProviderType.
 */
public abstract class LicenseProvider extends com.belnevo.sfxnet.System.Object
{
    /**
     * The licence for the instance of the type, or null when none can be granted; with
     * allowExceptions the provider may throw LicenseException instead.
     */
    public abstract License GetLicense(LicenseContext context, Type type, java.lang.Object instance, Boolean allowExceptions);
}
