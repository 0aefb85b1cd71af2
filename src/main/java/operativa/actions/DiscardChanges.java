/*
 * Clears the buffer and resets the quantity to -1, so the pending resource is dropped and none is
 * returned.
 */
package operativa.actions;

import edu.stanford.nlp.ling.TaggedWord;

import operativa.system.Quantity;
import operativa.system.Resource;

public class DiscardChanges implements Action
{
	@Override
	public Resource execute(TaggedWord word, StringBuilder buffer, Quantity quantity) {		
		buffer.setLength(0);
		quantity.defaultValue();
		return null;
	}

}
