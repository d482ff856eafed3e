package com.belnevo.pelvorix.server.internal.DataProviders;

import com.belnevo.pelvorix.server.internal.AssemblyProvider2;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * The settings of a crosstab over another data source, as the API's CrosstabDataProvider reads and
 * writes them (ported from the desktop's internal CrosstabDataProvider). The crosstab transform
 * itself is not here: no reader of the server core asks this provider for rows.
 */
public class CrosstabDataProvider extends com.belnevo.sfxnet.System.Object implements AssemblyProvider2
{
	private CultureInfo culture = (CultureInfo)null;
	private String dateFormat = (String)null;
	private AssemblyProvider2 dataSource = (AssemblyProvider2)null;
	private String nullColumnHeading = (String)null;
	private String separator = (String)null;
	private RowHeadingSettings.Underlying rowHeadingSettings = new RowHeadingSettings.Underlying();

	public CrosstabDataProvider()
	{
		// A fixed culture makes number parsing and formatting independent of the machine's locale
		// until setCulture is called.
		this.culture = new CultureInfo(new String("en-US"));
		this.rowHeadingSettings.assign(RowHeadingSettings.Auto.mUnderlyingValue);
	}

	public CrosstabDataProvider(AssemblyProvider2 dataSource)
	{
		this();
		setDataSource(dataSource);
	}

	public String getDateFormat() { return this.dateFormat; }

	public void setDateFormat(String dateFormat) { this.dateFormat = dateFormat; }

	public CultureInfo getCulture() { return this.culture; }

	public void setCulture(CultureInfo culture) { this.culture = culture; }

	public RowHeadingSettings.Underlying getRowHeadingSettings() { return this.rowHeadingSettings; }

	public void setRowHeadingSettings(RowHeadingSettings.Underlying value) { this.rowHeadingSettings.assign(value); }

	/** The heading of the column that gathers rows whose column key is null (the desktop's otherLabel). */
	public String getNullColumnHeading() { return this.nullColumnHeading; }

	public void setNullColumnHeading(String value) { this.nullColumnHeading = value; }

	/** The text put between the parts of a heading made of several fields. */
	public String getSeparator() { return this.separator; }

	public void setSeparator(String value) { this.separator = value; }

	public AssemblyProvider2 getDataSource() { return this.dataSource; }

	public void setDataSource(AssemblyProvider2 value) { this.dataSource = value; }

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
