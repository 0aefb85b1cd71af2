/*
 * Finds which known resource names appear in a text: the text is normalized by LuceneAnalyzer, and
 * each key's stem is searched for as a whole word, yielding a valid resource named by that key.
 */
package operativa.system;

import java.util.ArrayList;
import java.util.List;

public class MatchingClasifier implements Clasifier
{	
	private RegularExpresion regex = new RegularExpresion();
	private ResourceHashMap resources = new ResourceHashMap();

	@Override
	public List<Resource> clasify(String text) 
	{
		List<Resource> result = new ArrayList<Resource>();
		// A new analyzer is built on each call, which reloads the stop-word file every time.
		LuceneAnalyzer analyzer = new LuceneAnalyzer();
		String text_upd = analyzer.preProccesing(text);
		
		for(String s : resources.getKeys())
		{
			// Word boundaries come from spaces or the ends of the text.
			if(regex.hayMatching(text_upd, resources.getStemm(s)))
				result.add(new Resource(s, true));			
		}
		
		return result;
	}
}
