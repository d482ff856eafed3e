package com.belnevo.sfxnet.internal;

/**
 * The holder of a form's components that are not controls (.NET's System.ComponentModel.Container
 * as designer-made forms keep it); the form disposes it with itself.
 */
public class Action extends ComponentBase
{
}
