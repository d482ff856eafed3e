/*
 * Single-bit masks for bits 0 to 15, where each value is 1 shifted left by its bit number; for
 * example Bit10 is 1 << 10 = 1024. The fields are static but not final.
 */
package com.belnevo.pelvorix.server.internal;

class BitMasks
{
	public static int Bit0 = 1;
	public static int Bit1 = 2;
	public static int Bit2 = 4;
	public static int Bit3 = 8;
	public static int Bit4 = 16;
	public static int Bit5 = 32;
	public static int Bit6 = 64;
	public static int Bit7 = 128;
	public static int Bit8 = 256;
	public static int Bit9 = 512;
	public static int Bit10 = 1024;
	public static int Bit11 = 2048;
	public static int Bit12 = 4096;
	public static int Bit13 = 8192;
	public static int Bit14 = 16384;
	public static int Bit15 = 32768;
}
