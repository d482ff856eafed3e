package com.belnevo.sfxnet.internal;

/**
 * A control made of other controls (.NET's Windows Forms UserControl): the base of the desktop
 * chart's property pages, which lay out their labels, lists and check boxes on it. All its
 * behaviour is RuntimeContext's.
 */
public class BehaviorBase extends RuntimeContext
{
}
