package operativa.system;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularExpresion
{	
	public boolean hayMatching(String text, String pattern)
   	{
   		// The pattern is taken as a regex and matches as a whole word: whitespace or the end of the
   		// text on each side.
   		Pattern pat = Pattern.compile("(.*\\s)?" + pattern + "(\\s.*)?");			
   		Matcher matcher = pat.matcher(text);			
		return matcher.matches();
   	}
}
