/*
 * Supplies a Spanish key-to-text table to the ResourceBundleBase machinery, building it once and
 * then serving the cached copy. getContents is the entry point: on its first call it has
 * buildContents create a two-column array, passing the class's own loader, and later calls return
 * that same array. buildContents picks one of two expiry messages from a local flag and then lists
 * key/value rows. Some values hold {0} or {1} placeholders or %-style codes such as %l and %v,
 * which are left unexpanded here.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

/**
 * Spanish string table served through ResourceSet.
 */
public class CfxStrings_es extends ResourceBundleBase {

	/**
	 * Static, so a single table is shared by every instance of this class. It stays null until the
	 * first getContents call fills it.
	 */
	private static Object[][] cachedContents;

	/**
	 * Returns the same array object on every call after the first, not a copy, so a change made to
	 * a row by any caller is seen by all.
	 */
	protected synchronized Object[][] getContents() {
		// The table is built lazily, and only while the cache is still null; later calls skip
		// buildContents entirely.
		if (cachedContents == null)
			cachedContents = buildContents(getClass().getClassLoader());

		return cachedContents;
	}

	/**
	 * Creates a fresh array on each call. Each row is {key, value}: the key is a plain Java string
	 * literal, while each value is wrapped in the imported String type, which shadows
	 * java.lang.String in this file.
	 */
	protected Object[][] buildContents(ClassLoader classLoader) {
		// 0 selects the trial expiry message instead of the beta one
		int betaBuild = 0;
		// Starts from the beta wording so that the check below only has to overwrite it in one
		// case.
		String expiredMessage = new String("Chart FX for Java BETA has Expired");
		// With betaBuild set to 0 just above, this test is true, so the trial wording replaces the
		// beta wording and is the text stored under LicExpired.
		if (betaBuild == 0)
			expiredMessage = new String("Chart FX for Java Trial has Expired");

		// The filter values are pipe-separated segments that alternate between a description and a
		// pattern. ExportFilter has ten segments, forming five pairs from *.cfx through *.emf, and
		// ImportFilter has six segments, forming three pairs. In Mask.Percentage, %% stands for a
		// literal percent sign following the %p code.
		return new Object[][] {
		{ "NoData", new String("No hay datos disponibles") }, 
		{ "LicExpired", expiredMessage }, 
		{ "LicInvalid", new String("La licencia de PelvoRix es inválida") }, 
		{ "LicMissing", new String("No se consigue el tag de la licencia.") }, 
		{ "LicDownloading", new String("Bajando la licencia ...") }, 
		{ "LicFailed", new String("Error descargando la licencia") }, 
		{ "LicError", new String("Licencia Inválida. ({0}). Por favor contacte Soporte de Acme Corp") }, 
		{ "DataDownloading", new String("Descargando el gráfico...") }, 
		{ "DataFailed", new String("Error descargando el gráfico") }, 
		{ "DevStudioMsg", new String("Please contact {0} for additional licensing information.") }, 
		{ "DevStudioUse", new String("Not for production use.") }, 
		{ "DevStudioLink", new String("Please point your browser to {0} for more information.") }, 
		{ "Mask.Percentage", new String("%s\n%l\n%v de %t\n(%p%%)") }, 
		{ "Mask.OHLC", new String("%l\nOpen: %v2\nHigh: %v4  - Low: %v1\nClose: %v3") }, 
		{ "Mask.HLC", new String("%l\nHigh: %v3 - Low: %v1\nClose %v2") }, 
		{ "Mask.HLC_O", new String("%l\nHigh: %v4 - Low: %v1\nClose %v3") }, 
		{ "Mask.Ini", new String("%s\n%l\nDe %i a\n%v") }, 
		{ "Mask.XY", new String("%s\n%l\nX: %x, Y: %v") }, 
		{ "Mask.Between", new String("%s\n%l - %l\n%v - %v") }, 
		{ "Mask.Default", new String("%s\n%l\n%v") }, 
		{ "LegMask.Series", new String("Serie #{0}") }, 
		{ "LegMask.Values", new String("Valor #{0}") }, 
		{ "CFX61B0", new String("Un archivo temporal en {0} no se pudo crear") }, 
		{ "XAxis", new String("Eje X") }, 
		{ "YAxis", new String("Eje Y") }, 
		{ "General", new String("General") }, 
		{ "Series", new String("Series") }, 
		{ "Chart", new String("Area del gráfico") }, 
		{ "Draw", new String("Area de dibujo") }, 
		{ "AllSeries", new String("Todas las Series") }, 
		{ "Auto", new String("Auto") }, 
		{ "None", new String("Ninguno") }, 
		{ "Raised", new String("Levantado") }, 
		{ "Light", new String("Claro") }, 
		{ "Dark", new String("Oscuro") }, 
		{ "Opposite", new String("Opuesto") }, 
		{ "Shadow", new String("Sombra") }, 
		{ "Number", new String("Número") }, 
		{ "Currency", new String("Moneda") }, 
		{ "Scientific", new String("Científico") }, 
		{ "Percentage", new String("Porcentaje") }, 
		{ "Date", new String("Fecha Corta") }, 
		{ "LongDate", new String("Fecha Larga") }, 
		{ "Time", new String("Hora") }, 
		{ "DateTime", new String("Fecha-Hora") }, 
		{ "Label0", new String("Horizontal") }, 
		{ "Label1", new String("Vertical") }, 
		{ "Label2", new String("45 grados") }, 
		{ "Inside", new String("Adentro") }, 
		{ "Outside", new String("Afuera") }, 
		{ "Cross", new String("A través") }, 
		{ "ExportFilter", new String("Archivo de PelvoRix (*.cfx)|*.cfx|Archivo de Text (sólo datos)|*.txt|Archivo XML (sólo propiedades)|*.xml|Archivo de Imagen (*.bmp)|*.bmp|Archivo Metafile (*.emf)|*.emf") }, 
		{ "ImportFilter", new String("Archivo de PelvoRix (*.cfx)|*.cfx|Archivo de Text (sólo datos)|*.txt|Archivo XML (sólo propiedades)|*.xml") }, 
		{ "NoPermission", new String("La aplicación no tiene suficientes permisos para ejecutar esta operación") }, 
		{ "Title", new String("Título") }, 
		{ "InvalidFileFormat", new String("Invalid File Format. The file you are trying to import is not a valid Chart FX file.") }, 
		{ "MinPiePercentage", new String("Otros") }, 
		{ "ErrSerializeClass", new String("No se puede crear clase serializada: {0}") }, 
		{ "Serial", new String("Número de Serial: {0}") }, 
		{ "ErrGallerySeriesCount", new String("Tipo de gráfico no es compatible con el número de series") }, 
		{ "ErrInvalidSeries", new String("La series debe ser agregada a la colección de series antes de invocar este método") }, 
		{ "ErrRead", new String("Ha ocurrido un error leyendo el archivo") }, 
		{ "ErrWrite", new String("Ha ocurrido un error escribiendo el archivo") }, 
		{ "ErrNoDataSource", new String("Un DataSource debe ser asignado antes de invocar este método") }, 
		{ "ChangeGlobalProp", new String("Cambiar la propiedad {0} para \"All Series\" ocasionará la pérdida\nde los cambios individuales para cada serie, así como de algunos atributos del gráfico.\n\n¿Desea proceder?") }, 
		{ "Warning", new String("Aviso...") }, 
		{ "ErrAttrCode", new String("AttributeCode de serie/punto es desconocido") }, 
		{ "ErrSteps", new String("Espaciado debe ser un número positivo") }, 
		{ "GalleryInconsistency", new String("El tipo de gráficos actualmente seleccionado ({0}) es inconsistente con el número de series en sus datos ({1})") }, 
		{ "FrameworkNeeded", new String("[Chart FX: El cliente activo de .NET requiere Internet Explorer y el .NET Framework 2.0 ó superior instalado en el computador cliente.]") }, 
		{ "IENeeded", new String("[Chart FX: ActiveX client requires Internet Explorer and Windows in the client computer.]") }, 
		{ "StandBy", new String("Descargando el control de Chart FX, por favor espere...") }, 
		{ "Border", new String("Borde") }, 
		{ "Line", new String("Línea") }, 
		{ "InvalidFileVersion", new String("Invalid File Version. The version of the file you are trying to read is greater than the version of this control.\nA possible cause for this problem is that the server control's version is greater than the client control version (if using the IE Client).") } };
	}
}
