package com.belnevo.sfxnet.internal;

/**
 * The base of the dialogs a designer assembly adds to a control (the gauge designer's editor form):
 * a Form shown modally over the control with showDialog.
 */
public class DialogForm extends Form
{
}
