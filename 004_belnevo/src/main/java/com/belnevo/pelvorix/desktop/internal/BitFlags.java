/*
 * Holds sixteen single-bit int masks, Bit0 through Bit15, where BitN equals 1 << N.
 */
package com.belnevo.pelvorix.desktop.internal;

/**
 * Defines single-bit mask values.
 */
class BitFlags 
{
	/**
	 * Least significant bit.
	 */
	public static int Bit0 = 0x1;

	/**
	 * The fields are static but not final, so an assignment changes the mask for every user; for
	 * example, Bit10 is 0x400, that is 1024.
	 */
	public static int Bit1 = 0x2;

	public static int Bit2 = 0x4;

	public static int Bit3 = 0x8;

	public static int Bit4 = 0x10;

	public static int Bit5 = 0x20;

	public static int Bit6 = 0x40;

	public static int Bit7 = 0x80;

	public static int Bit8 = 0x100;

	public static int Bit9 = 0x200;

	public static int Bit10 = 0x400;

	public static int Bit11 = 0x800;

	public static int Bit12 = 0x1000;

	public static int Bit13 = 0x2000;

	public static int Bit14 = 0x4000;

	public static int Bit15 = 0x8000;
}
