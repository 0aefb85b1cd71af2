package operativa.system;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.ling.TaggedWord;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;

/**
 * Tokenizes a Spanish text and tags every word, in order, with CoreNLP's Spanish POS tagger.
 */
public class FreelingAnalyzer
{
	/**
	 * A classpath resource; without the Spanish models jar the class fails to initialize.
	 */
	private static final String MODEL = "edu/stanford/nlp/models/pos-tagger/spanish/spanish-distsim.tagger";

	// The model is slow to load, so every analyzer shares one tagger.
	private static final MaxentTagger tagger = new MaxentTagger(MODEL);

	public List<TaggedWord> analyze(String text)
	{
		List<TaggedWord> out = new ArrayList<TaggedWord>();
		// Each sentence is tagged on its own, then all are flattened into one list, so sentence
		// boundaries are lost.
		for (List<HasWord> sentence : MaxentTagger.tokenizeText(new StringReader(text)))
			out.addAll(tagger.tagSentence(sentence));
		return out;
	}
}
