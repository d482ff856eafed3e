package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

/**
 * What a data wizard hands a version-7 gallery to check the chart's data against it (the map
 * gallery's validateData, the map extension's "DataWizard" command): how many date, label, text
 * and numeric columns the data has and how random data is made. The gallery answers whether the
 * data fits, a message and a hint, and the mode it would use.
 */
public class PositionBuffer
{
	/** The column counts of the data being checked. */
	public static class DataInfo
	{
		private final int dates, labels, texts, numerics;

		public DataInfo(int dates, int labels, int texts, int numerics)
		{
			this.dates = dates;
			this.labels = labels;
			this.texts = texts;
			this.numerics = numerics;
		}

		public Int32 getDateCount() { return new Int32(dates); }
		public Int32 getLabelCount() { return new Int32(labels); }
		public Int32 getTextCount() { return new Int32(texts); }
		public Int32 getNumericCount() { return new Int32(numerics); }
	}

	private final DataInfo dataInfo;
	private final RandomDataStyles.Underlying randomDataStyle;
	private Boolean valid = new Boolean(true);
	private Boolean custom = new Boolean(true);
	private String message = null;
	private String hint = null;
	private String mode = null;

	public PositionBuffer(DataInfo dataInfo, RandomDataStyles.Underlying randomDataStyle)
	{
		this.dataInfo = dataInfo;
		this.randomDataStyle = randomDataStyle;
	}

	public DataInfo getDataInfo() { return dataInfo; }
	public RandomDataStyles.Underlying getRandomDataStyle() { return randomDataStyle; }
	public Boolean isValid() { return valid; }
	public void setValid(Boolean value) { valid = value; }
	public void setCustom(Boolean value) { custom = value; }
	public String getMessage() { return message; }
	public void setMessage(String value) { message = value; }
	public String getHint() { return hint; }
	public void setHint(String value) { hint = value; }
	public String getMode() { return mode; }
	public void setMode(String value) { mode = value; }
}
