/*
 * Returns an invalid resource named by the uppercased current word, leaving the buffer and
 * quantity untouched.
 */
package operativa.actions;

import edu.stanford.nlp.ling.TaggedWord;

import operativa.system.Quantity;
import operativa.system.Resource;

public class AddFalseResource implements Action
{
	public Resource execute(TaggedWord word, StringBuilder buffer, Quantity quantity) {
		return new Resource(word.word().toUpperCase(), false);
	}
}
