package com.belnevo.sfxnet.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the LicenseProvider that licenses the annotated type (and its subclasses).
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LicenseProviderType
{
    Class<? extends LicenseProvider> value();
}
