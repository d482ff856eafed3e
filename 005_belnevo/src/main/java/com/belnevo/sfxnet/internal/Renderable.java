package com.belnevo.sfxnet.internal;

/**
 * An object that holds resources it releases when it is disposed: the chart disposes its
 * attributes, engine, cursor controller, scale renderer and axis collections through it.
 */
public interface Renderable extends Disposable
{
}
