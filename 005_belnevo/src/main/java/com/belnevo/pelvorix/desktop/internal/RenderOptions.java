package com.belnevo.pelvorix.desktop.internal;

public interface RenderOptions
{
}
