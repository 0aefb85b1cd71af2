/*
 * Ignores the word and returns no resource, leaving the buffer and quantity unchanged.
 */
package operativa.actions;

import edu.stanford.nlp.ling.TaggedWord;

import operativa.system.Quantity;
import operativa.system.Resource;

public class NoAction implements Action
{
	public Resource execute(TaggedWord word, StringBuilder buffer, Quantity quantity) {	
		return null;
	}
}
