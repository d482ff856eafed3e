package com.belnevo.sfxnet.internal;

/**
 * The URL a web request was made to (.NET's HttpRequest.Url), as far as the server chart reads it.
 */
public final class RequestUrl extends com.belnevo.sfxnet.System.Object
{
    private final WebRequest request;

    public RequestUrl(WebRequest request)
    {
        this.request = request;
    }

    /** The path of the URL, without the query (.NET's Uri.AbsolutePath). */
    public java.lang.String getPath()
    {
        return request.servletRequest.getRequestURI();
    }
}
