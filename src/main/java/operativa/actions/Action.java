/*
 * Step applied to each tagged word: it may edit the shared name buffer and quantity, and may
 * return a resource.
 */
package operativa.actions;

import edu.stanford.nlp.ling.TaggedWord;

import operativa.system.Quantity;
import operativa.system.Resource;

public interface Action
{
	public abstract Resource execute(TaggedWord word, StringBuilder buffer, Quantity quantity);
}
