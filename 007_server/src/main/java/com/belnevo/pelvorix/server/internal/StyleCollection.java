package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

/**
 * The point labels of the chart's data as the map gallery (007 Maps) handles them: the data's key
 * labels (ChartDataSource.getKeyLabels), read and written by index with the runtime's boxed values.
 * A data set without key labels reads as an empty list.
 */
public class StyleCollection
{
	private final LabelList labels;

	public StyleCollection(LabelList labels) { this.labels = labels; }

	public Int32 getCount() { return new Int32(labels == null ? 0 : labels.getCount()); }
	public String getLabel(Int32 index) { return String.fromJava(labels.getLabel(index.mValue)); }
	public void setLabel(Int32 index, String value) { labels.setLabel(index.mValue, String.toJava(value)); }
	public void setItem(Int32 index, String value) { setLabel(index, value); }
	public String getPointText(Int32 index) { return getLabel(index); }
	public void setPointText(Int32 index, String value) { setLabel(index, value); }
	public void clear() { if (labels != null) labels.clear(); }
	public void reset() { clear(); }
	public void copyTo(String[] array, Int32 index)
	{
		for (int i = 0; i < getCount().mValue; i++)
			array[index.mValue + i] = getLabel(new Int32(i));
	}
}
