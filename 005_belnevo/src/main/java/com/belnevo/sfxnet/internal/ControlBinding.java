package com.belnevo.sfxnet.internal;

/**
 * A binding made through a control's bindings collection.
 */
public class ControlBinding extends Binding
{
}
