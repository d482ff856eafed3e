/*
 * Wraps a servlet Cookie and hands out its name and value as System strings, read from the cookie
 * on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import javax.servlet.http.Cookie;

/**
 * A cookie of the current request, over the servlet's cookie.
 */
public class HttpCookie extends com.belnevo.sfxnet.System.Object
{
    private final Cookie cookie;

    public HttpCookie(Cookie cookie)
    {
        this.cookie = cookie;
    }

    public String getName()
    {
        return new String(cookie.getName());
    }

    public String getValue()
    {
        // A cookie without a value gives null, not a String around null.
        return cookie.getValue() == null ? null : new String(cookie.getValue());
    }
}
