/*
 * Normalizes Spanish text with Lucene's SpanishAnalyzer, using a stop-word list read from the
 * classpath file /files/stop.txt. The constructor loads the list before building the analyzer, so
 * the stop set is fixed for each instance. preProccesing returns the analyzer's terms joined by
 * spaces.
 */
package operativa.system;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.analysis.CharArraySet;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.es.SpanishAnalyzer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;

public class LuceneAnalyzer 
{

	private SpanishAnalyzer spanishAnalyzer;
	private List<String> stopword = new ArrayList<String>();
	
	/**
	 * Reads one stop word per line; if reading fails, the trace is printed and the words read so
	 * far are kept.
	 */
	private void loadStopWords()
	{
		try
		{
			BufferedReader file = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/files/stop.txt")));
			String line;
			while((line=file.readLine())!=null)
				stopword.add(line);
			file.close();
		}
		catch (Exception e) {
			 e.printStackTrace();
		}
	}
	
	public LuceneAnalyzer()
	{
		loadStopWords();
		// The true flag makes stop-word matching ignore case.
		spanishAnalyzer = new SpanishAnalyzer(new CharArraySet(stopword, true));
	}
	
	public String preProccesing(String mesagge)
	{	
		StringBuffer result = new StringBuffer();
		TokenStream tokenStream = spanishAnalyzer.tokenStream(null, mesagge);
		CharTermAttribute charTermAttribute = tokenStream.addAttribute(CharTermAttribute.class);
		
		try {
			// The TokenStream contract needs reset before incrementToken and end then close
			// afterwards; because each term is followed by a space, a nonempty result ends with
			// one.
			tokenStream.reset();
			while (tokenStream.incrementToken()) {
				String term = charTermAttribute.toString();
				result.append(term + " ");
			}
			tokenStream.end();
			tokenStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}	
	return result.toString();	
	}
}
