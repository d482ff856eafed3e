package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Type;

import org.junit.jupiter.api.Test;

/** LicenseManager asks the provider a type names, and refuses when it grants nothing. */
class LicenseTest
{
    static final License GRANTED = new License() { };

    /** Grants a licence only to instances that say they hold one. */
    public static class Provider extends LicenseProvider
    {
        @Override
        public License GetLicense(LicenseContext context, Type type, java.lang.Object instance, Boolean allowExceptions)
        {
            return instance instanceof Licensed && ((Licensed) instance).holdsLicence ? GRANTED : null;
        }
    }

    @LicenseProviderType(Provider.class)
    public static class Licensed
    {
        final boolean holdsLicence;

        Licensed(boolean holdsLicence)
        {
            this.holdsLicence = holdsLicence;
        }
    }

    /** Inherits the provider of its base. */
    public static class Derived extends Licensed
    {
        Derived()
        {
            super(false);
        }
    }

    @Test
    void refusedLicenceThrowsAndGrantedOneComesBack()
    {
        assertSame(GRANTED, LicenseManager.validate(Type.of(Licensed.class), new Licensed(true)));
        assertThrows(LicenseException.class, () -> LicenseManager.validate(Type.of(Licensed.class), new Licensed(false)));
        assertThrows(LicenseException.class, () -> LicenseManager.validate(Type.of(Derived.class), new Derived()));
        // a type that names no provider needs no licence
        assertNull(LicenseManager.validate(Type.of(String.class), "text"));
        assertEquals(LicenseUsageMode.Runtime.mUnderlyingValue.mValue, LicenseManager.getCurrentContext().getUsageMode().mValue);
    }
}
