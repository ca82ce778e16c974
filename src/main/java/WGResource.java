/*
 * English strings for the two text keys the wave generator applet looks up by name.
 */
import java.util.ListResourceBundle;

public 	class WGResource extends ListResourceBundle
{
	static final Object[][] contents={
	{"Frequency","Frequency"},
	{"Wave Generator","Wave Generator"},
	};
	public Object[][] getContents(){
		return contents;
	}
}
