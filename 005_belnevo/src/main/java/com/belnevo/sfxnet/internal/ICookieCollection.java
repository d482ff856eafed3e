package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * The cookies of a request, found by name.
 */
public interface ICookieCollection
{
    HttpCookie getCookie(String name);
}
