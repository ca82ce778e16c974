/*
 * Japanese strings for the same two keys, chosen when the default locale is Japanese.
 */
import java.util.ListResourceBundle;

public 	class WGResource_ja extends ListResourceBundle
{
	static final Object[][] contents={
	{"Frequency","周波数"},
	{"Wave Generator","音の発生"}
	};
	public Object[][] getContents(){
		return contents;
	}
}
