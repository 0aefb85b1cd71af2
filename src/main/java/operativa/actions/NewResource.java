/*
 * Turns the uppercased buffer into a valid resource with the current quantity (-1 if none was
 * set), then clears the buffer and quantity so the next resource starts empty.
 */
package operativa.actions;

import edu.stanford.nlp.ling.TaggedWord;

import operativa.system.Quantity;
import operativa.system.Resource;

public class NewResource implements Action
{
	@Override
	public Resource execute(TaggedWord word, StringBuilder buffer, Quantity quantity) {				
		Resource out = new Resource(buffer.toString().toUpperCase(), true);
		out.setCant(quantity.getValue());
		buffer.setLength(0);
		quantity.defaultValue();
		return out;
	}

}
