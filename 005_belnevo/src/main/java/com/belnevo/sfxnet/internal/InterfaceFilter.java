package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;

/**
 * Decides whether an interface is taken, given the caller's criteria.
 */
public interface InterfaceFilter
{
    Boolean matches(Object filterCriteria);
}
