/*
 * Appends the current word to the buffer, with a separating space unless the buffer is empty, and
 * returns no resource.
 */
package operativa.actions;

import edu.stanford.nlp.ling.TaggedWord;

import operativa.system.Quantity;
import operativa.system.Resource;

public class AddWord implements Action
{
	public Resource execute(TaggedWord word, StringBuilder buffer, Quantity quantity) {
		if(buffer.length()==0) 
			buffer.append(word.word());
		else 
			buffer.append(" " + word.word());
		return null;
	}
}
